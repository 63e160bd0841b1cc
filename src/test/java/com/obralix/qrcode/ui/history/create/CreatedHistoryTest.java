/*
 * Checks the list of created codes in `CreatedQRHistoryActivity` against rows inserted straight
 * into the repository. `start` sets the `repo` and `list` fields that the helpers read, so it must
 * run first in each test. The first test checks newest-first order, deleting one row and clearing
 * all, each confirmed by the positive button. The second opens a stored code and checks that the
 * details screen treats it as already saved.
 */
package com.obralix.qrcode.ui.history.create;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obralix.qrcode.TestSupport;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.local.db.QRCodeRepository;
import com.obralix.qrcode.data.models.CreatedQRCode;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.details.generate.DetailsEnCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreatedHistoryTest {
    @Before
    public void reset() {
        TestSupport.reset();
    }

    private QRCodeRepository repo;
    private RecyclerView list;

    /**
     * Each text becomes a `QR_TEXT` code whose title and raw text are the text itself. The 5 ms
     * sleep keeps the inserts apart in time, so the newest-first order cannot tie.
     */
    private CreatedQRHistoryActivity start(String... texts) throws InterruptedException {
        repo = DataManager.getInstance().getRepository();
        for (String text : texts) {
            CreatedQRCode code = new CreatedQRCode();
            code.setType("QR_TEXT");
            code.setTitle(text);
            code.setRawText(text);
            repo.insertCreatedQRCode(code);
            Thread.sleep(5);
        }
        CreatedQRHistoryActivity activity = Robolectric.buildActivity(CreatedQRHistoryActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_created_qr_code);
        TestSupport.idle(100);
        return activity;
    }

    /**
     * Needs the row to be laid out; otherwise the view holder is null and this throws.
     */
    private View row(int i, int id) {
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private String title(int i) {
        return ((TextView) row(i, R.id.tv_title_item)).getText().toString();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(100);
    }

    // The created history lists newest first, deletes one row after confirming, then clears all.
    @Test
    public void listsNewestFirstDeletesOneAndAll() throws Exception {
        // Inserted as first, second, third, so the list shows third, second, first.
        CreatedQRHistoryActivity activity = start("first", "second", "third");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("third", title(0));
        assertEquals("first", title(2));

        row(0, R.id.iv_delete_item).performClick();
        confirm();
        assertEquals(2, repo.getCreatedQRCodes().size());
        // The repository also returns newest first, so after deleting "third", "second" is at
        // index 0.
        assertEquals("second", repo.getCreatedQRCodes().get(0).getTitle());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("second", title(0));

        // The toolbar delete removes every row after one confirmation and shows the empty view.
        activity.findViewById(R.id.btn_delete_created_qr).performClick();
        confirm();
        assertTrue(repo.getCreatedQRCodes().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_empty).getVisibility());
    }

    // Opening a stored code shows its details as an existing code (Edit shown, Save hidden, back closes at once).
    @Test
    public void opensStoredCodeWithEdit() throws Exception {
        CreatedQRHistoryActivity activity = start("open me");
        // A row tap starts `DetailsEnCodeActivity` and does not open it in place, so the test
        // builds it from the started intent.
        row(0, R.id.ll_details_item).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        DetailsEnCodeActivity details = Robolectric.buildActivity(DetailsEnCodeActivity.class, intent).setup().get();
        assertEquals("open me", ((TextView) details.findViewById(R.id.tv_qr_content_encode)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_edit_qr_code).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btn_action_qr_save).getVisibility());
        // A stored code has nothing unsaved, so back finishes at once with no save-or-discard
        // dialog.
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }
}

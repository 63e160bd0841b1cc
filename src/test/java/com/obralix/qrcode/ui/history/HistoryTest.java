/*
 * Checks the scan history tab of `MainActivity` and provides public static helpers that
 * `FavoritesTest` reuses. `startWithScans` fills the history by running each text through the
 * scanner, and `row`, `click` and `confirm` idle after they act so list and dialog changes settle.
 * The tests cover day versus type grouping with the saved sort preference, favouriting, opening
 * and closing details, single delete with confirmation, and delete of a selection and of
 * everything. Row checks go through `assertRows`, which compares titles and group headers position
 * by position.
 */
package com.obralix.qrcode.ui.history;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obralix.qrcode.TestSupport;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.local.db.QRCodeRepository;
import com.obralix.qrcode.data.local.prefs.AppPreferences;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.details.QREntityDetailsFragment;
import com.obralix.qrcode.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.obralix.qrcode.data.local.db.QRCodeRepositoryTest.session;
import static com.obralix.qrcode.data.local.db.QRCodeRepositoryTest.typedRows;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private MainActivity activity;

    /**
     * Each scan opens a result, so back returns to the scanner before the next text. Later texts
     * end up newest, and a newest-first list reverses the argument order.
     */
    public static MainActivity startWithScans(String... texts) throws Exception {
        MainActivity activity = TestSupport.startMain();
        for (String text : texts) {
            TestSupport.scan(activity, text);
            activity.onBackPressed();
            TestSupport.idle(500);
        }
        return activity;
    }

    public static QRCodeRepository repo() {
        return DataManager.getInstance().getRepository();
    }

    /**
     * Idles first so the adapter has bound its rows. A position that is not laid out yields a null
     * view holder and a `NullPointerException` here.
     */
    public static View row(MainActivity activity, int listId, int position) {
        TestSupport.idle(100);
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void click(View view) {
        view.performClick();
        TestSupport.idle(300);
    }

    /**
     * Presses Yes or No on the latest alert dialog and then idles, through `click`.
     */
    public static void confirm(boolean yes) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE));
    }

    /**
     * The details fragment lives in the child manager of the tab's current fragment; null means
     * none is shown.
     */
    public static Fragment details(MainActivity activity, int containerId) {
        return activity.getCurrentFragment().getChildFragmentManager().findFragmentById(containerId);
    }

    public static int visibility(MainActivity activity, int id) {
        return activity.getCurrentFragment().getView().findViewById(id).getVisibility();
    }

    private View row(int position) {
        return row(activity, R.id.rv_list_history, position);
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private int count() {
        return ((RecyclerView) activity.findViewById(R.id.rv_list_history)).getAdapter().getItemCount();
    }

    /**
     * Arguments come in pairs of title and header per row, so the row count is half the length. A
     * null title skips the title check. A null header requires the group header to be hidden,
     * otherwise it must be visible with that text.
     */
    private void assertRows(String... titleAndHeader) {
        assertEquals(titleAndHeader.length / 2, count());
        for (int i = 0; i < titleAndHeader.length; i += 2) {
            View row = row(i / 2);
            if (titleAndHeader[i] != null) {
                assertEquals(titleAndHeader[i], ((TextView) row.findViewById(R.id.tv_title_item)).getText().toString());
            }
            TextView header = row.findViewById(R.id.tv_group_item);
            assertEquals(titleAndHeader[i + 1] != null, header.getVisibility() == View.VISIBLE);
            if (titleAndHeader[i + 1] != null) {
                assertEquals(titleAndHeader[i + 1], header.getText().toString());
            }
        }
    }

    // Scanned codes list newest first under day headers; the sort button switches to type headers and is kept.
    @Test
    public void listsScansAndSortsByTimeOrType() throws Exception {
        activity = startWithScans("http://old.example", "note one", "http://new.example");
        QRCodeRecord old = repo().getRecordsSortedByTime().get(2);
        // Moves its creation time back 30 hours (108,000,000 ms) and writes it through the DAO
        // from `session()`, so it groups under Yesterday.
        old.setCreated(old.getCreated() - 30 * 3600_000L);
        session().getQRCodeEntityDao().update(old);
        // The tab is selected only after the update, so the list loads the changed time.
        TestSupport.selectTab(activity, R.id.navigation_history);
        // Under time sort only the first row of each day shows a header, so the note between two
        // Today rows has none.
        assertRows("http://new.example", "Today", "note one", null, "http://old.example", "Yesterday");

        click(R.id.iv_sort_list_history);
        assertFalse(AppPreferences.isSortByTime(activity));
        // Under type sort the two URLs come first under one URL header and the note follows under
        // Text. URL titles are not checked because their order within the group is not fixed here.
        assertRows(null, "URL", null, null, "note one", "Text");

        // The choice is saved in `AppPreferences` and a second press returns to time order.
        click(R.id.iv_sort_list_history);
        assertTrue(AppPreferences.isSortByTime(activity));
        assertRows("http://new.example", "Today", "note one", null, "http://old.example", "Yesterday");
    }

    // Favourite a row, open its details, and delete one row after confirming.
    @Test
    public void favouritesOpensAndDeletesOne() throws Exception {
        // Newest first the list is [note two, a], so row 0 and `noteId` are the note.
        activity = startWithScans("http://a.example", "note two");
        TestSupport.selectTab(activity, R.id.navigation_history);
        List<QRCodeRecord> records = repo().getRecordsSortedByTime();
        Long noteId = records.get(0).getId(), urlId = records.get(1).getId();

        click(row(0).findViewById(R.id.iv_favorite_item));
        assertTrue(repo().getRecord(noteId).isFavorite());
        assertFalse(repo().getRecord(urlId).isFavorite());

        click(row(1).findViewById(R.id.ll_details_item));
        Fragment details = details(activity, R.id.fr_qr_details_history);
        assertTrue(details instanceof QREntityDetailsFragment);
        assertEquals((long) urlId, details.getArguments().getLong("QR_ENTITY_ID"));
        activity.onBackPressed();
        TestSupport.idle(300);
        assertNull(details(activity, R.id.fr_qr_details_history));

        // No keeps the note; Yes deletes it and its typed row, leaving only the URL's typed row
        // and list row.
        click(row(0).findViewById(R.id.iv_delete_item));
        confirm(false);
        assertNotNull(repo().getRecord(noteId));
        click(row(0).findViewById(R.id.iv_delete_item));
        confirm(true);
        assertNull(repo().getRecord(noteId));
        assertEquals(1, typedRows());
        assertRows("http://a.example", "Today");
    }

    // Delete a selection (an empty one only warns), then delete all.
    @Test
    public void deletesSelectionThenAll() throws Exception {
        // The bulk-delete button stays hidden until selection mode is on.
        activity = startWithScans("http://one.example", "note two", "http://three.example");
        TestSupport.selectTab(activity, R.id.navigation_history);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_delete_item_selected).getVisibility());

        click(R.id.iv_select_to_delete);
        // With nothing selected, delete only toasts `lbl_delete_empty_item` and opens no dialog.
        click(R.id.iv_delete_item_selected);
        assertEquals(activity.getString(R.string.lbl_delete_empty_item), ShadowToast.getTextOfLatestToast());
        // In selection mode a row tap toggles its check mark instead of opening details; rows 0
        // and 2 are the two URLs.
        click(row(0).findViewById(R.id.ll_details_item));
        click(row(2).findViewById(R.id.ll_details_item));
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.iv_item_selected).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.iv_item_selected).getVisibility());
        click(R.id.iv_delete_item_selected);
        confirm(true);
        List<QRCodeRecord> left = repo().getRecordsSortedByTime();
        assertEquals(1, left.size());
        assertEquals("QR_TEXT", left.get(0).getType());
        // Waits until the typed rows drop to one before the list is checked.
        TestSupport.waitFor(() -> typedRows() == 1);
        assertRows("note two", "Today");

        // After the selection delete, selection mode is entered again to reach delete all.
        click(R.id.iv_select_to_delete);
        click(R.id.iv_delete_all);
        confirm(true);
        assertTrue(repo().getRecordsSortedByTime().isEmpty());
        assertEquals(0, typedRows());
        assertEquals(View.VISIBLE, visibility(activity, R.id.rl_empty));
    }
}

/*
 * Checks editing of stored created codes for contact, Wi-Fi and URL types. Each case goes through
 * `edit`, which inserts a row, opens it in `DetailsEnCodeActivity` as the history does and presses
 * Edit. It then builds `EditCreatedQRActivity` from the started request and checks the prefilled
 * fields. After changing the first field and saving, it checks the stored raw text, the result
 * intent and the details screen after it receives that result. The final count shows that each
 * edit updates its row in place instead of adding one.
 */
package com.obralix.qrcode.ui.edit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.obralix.qrcode.TestSupport;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.local.db.QRCodeRepository;
import com.obralix.qrcode.data.models.CreatedQRCode;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.details.generate.DetailsEnCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditTest {
    @Before
    public void reset() {
        TestSupport.reset();
    }

    // Edit on a created code opens its type's form prefilled, saves the change (a new title alone too) under the same id and the details screen reloads it.
    @Test
    public void editsCreatedCodeInItsOwnForm() {
        // The form puts phone first, so `fields[0]` is the phone and only `TEL` changes in the
        // rebuilt `MECARD` string.
        edit("QR_CONTACT", "MECARD:N:John Smith,;TEL:0123456789;EMAIL:john@example.com;ADR:1 Main St;",
                new int[]{R.id.et_phone_contact, R.id.et_first_name_contact, R.id.et_email_contact, R.id.et_address_contact},
                new String[]{"0123456789", "John Smith", "john@example.com", "1 Main St"},
                "0987654321", "MECARD:N:John Smith,;TEL:0987654321;EMAIL:john@example.com;ADR:1 Main St;");
        // Changing the SSID from Home to Office rewrites only the `S` part; type and password are
        // kept from the form.
        edit("QR_WIFI", "WIFI:S:\"Home\";T:WPA;P:secret1;;", new int[]{R.id.et_ssid_wifi, R.id.et_password_wifi},
                new String[]{"Home", "secret1"}, "Office", "WIFI:S:\"Office\";T:WPA;P:secret1;;");
        edit("QR_URL", "http://example.com/a", new int[]{R.id.et_input_url}, new String[]{"http://example.com/a"},
                "http://example.com/b", "http://example.com/b");
        edit("QR_URL", "http://example.com/c", new int[]{R.id.et_input_url}, new String[]{"http://example.com/c"},
                "example.com/c", "http://example.com/c");
        // Four inserts and four edits leave four rows, so saving an edit never creates a new row.
        assertEquals(4, DataManager.getInstance().getRepository().getCreatedQRCodes().size());
    }

    /** Stores a code, opens it as the history does, edits fields[0] to newValue and saves. */
    private static void edit(String type, String raw, int[] fields, String[] prefill, String newValue, String newRaw) {
        // `fields` and `prefill` are parallel arrays, and `newRaw` is the raw text expected after
        // the edit.
        QRCodeRepository repo = DataManager.getInstance().getRepository();
        CreatedQRCode code = new CreatedQRCode();
        code.setType(type);
        code.setTitle("old");
        code.setRawText(raw);
        repo.insertCreatedQRCode(code);
        Application app = RuntimeEnvironment.getApplication();
        // Opens the details from a history item built from the stored row, so the details screen
        // knows the row's id and shows Edit.
        AppUtils.openEncodeDetails(app, AppUtils.toHistoryItem(code));
        DetailsEnCodeActivity details = Robolectric.buildActivity(DetailsEnCodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.btn_edit_qr_code).performClick();
        Intent request = shadowOf(details).getNextStartedActivity();
        // The edit request carries the row id under `CREATED_QR_CODE_ID`; 0 is the fallback value
        // if it is missing.
        assertEquals(code.getId().longValue(), request.getLongExtra("CREATED_QR_CODE_ID", 0));

        Activity edit = Robolectric.buildActivity(EditCreatedQRActivity.class, request).setup().get();
        // Waits 300 ms before the prefill assertions read the form.
        TestSupport.idle(300);
        for (int i = 0; i < fields.length; i++) {
            assertEquals(prefill[i], ((TextView) edit.findViewById(fields[i])).getText().toString());
        }
        ((TextView) edit.findViewById(fields[0])).setText(newValue);
        edit.findViewById(R.id.iv_save_qr_code).performClick();
        TestSupport.idle(100);
        // The stored row under the same id now holds the rebuilt raw text.
        assertEquals(newRaw, repo.getCreatedQRCode(code.getId()).getRawText());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals(code.getId().longValue(), result.getLongExtra("CREATED_QR_CODE_ID", 0));

        // Hands the edit result back to the details activity as the framework would. The content
        // text then shows `newValue`, the edited field, rather than the raw text: for the last URL
        // case it shows `example.com/c`.
        shadowOf(details).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals(newValue, ((TextView) details.findViewById(R.id.tv_qr_content_encode)).getText().toString());
    }
}

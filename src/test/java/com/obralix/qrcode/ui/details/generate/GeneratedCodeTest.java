/*
 * Checks the screen that shows a generated code through an activity opened the way the app opens
 * it. `open` grants storage permissions, sends the record through `AppUtils.openEncodeDetails` and
 * builds `DetailsEnCodeActivity` from the intent that call starts. The first test decodes the
 * shown bitmap with ZXing, saves the code, shares it and opens the created history. It checks the
 * PNG and JPEG files on external storage and the created-code rows in the repository. The second
 * test covers the save-or-discard dialog shown when an unsaved code is left. `TestSupport.reset()`
 * runs before each test, so the created list starts empty.
 */
package com.obralix.qrcode.ui.details.generate;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obralix.qrcode.TestSupport;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.models.CreatedQRCode;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.history.create.CreatedQRHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GeneratedCodeTest {
    /**
     * Long enough that the saved PNG name is cut short. The expected name is the first 50
     * characters of this URL with every '/' removed, while the shared JPEG name keeps the whole
     * URL without slashes.
     */
    private static final String URL = "https://example.com/generated-code/0123456789abcdefghij";

    @Before
    public void reset() {
        TestSupport.reset();
    }

    /**
     * Goes through the same launcher the app uses rather than building an intent by hand, so the
     * extras match what `DetailsEnCodeActivity` reads. The record's type is `QR_URL` and both its
     * text fields are the payload.
     */
    private static DetailsEnCodeActivity open(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        // Save and share write files under external storage; without these grants the file
        // assertions would have nothing to find.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        AppUtils.openEncodeDetails(app, AppUtils.createRecord(payload, "QR_URL", payload));
        // `openEncodeDetails` only records the start on the shadow application, so the intent is
        // taken from there and handed to Robolectric to build the activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(DetailsEnCodeActivity.class, intent).setup().get();
    }

    /**
     * Each click is followed by `TestSupport.idle(100)` before returning, so callers assert only
     * after that call.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle(100);
    }

    /**
     * `button` is one of the `DialogInterface.BUTTON_*` constants, pressed on whichever alert
     * dialog was shown last.
     */
    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        TestSupport.idle(100);
    }

    /**
     * Saved codes go to `Pictures/QRCode/<name>.png` in the public external directory.
     */
    private static File png(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QRCode/" + name + ".png");
    }

    /**
     * Reads the repository again on each call, so every assertion sees the current rows rather
     * than an earlier list.
     */
    private static List<CreatedQRCode> created() {
        return DataManager.getInstance().getRepository().getCreatedQRCodes();
    }

    // A generated code is shown as a QR image, saved as PNG and created row once (then offered for edit), shared, and leads to the created history.
    @Test
    public void rendersSavesSharesAndOpensHistory() throws Exception {
        DetailsEnCodeActivity activity = open(URL);
        // Assumes the `ImageView` holds a `BitmapDrawable`; any other drawable makes this cast
        // throw.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qr_encode)).getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Decoding the rendered pixels back to the URL proves the image encodes the payload, not
        // just that some image was set.
        assertEquals(URL, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText());

        // One Save both writes the PNG and inserts exactly one created row of type `QR_URL` with
        // the full URL as raw text.
        click(activity, R.id.btn_action_qr_save);
        assertTrue(png("https:example.comgenerated-code0123456789abcde").length() > 0);
        assertEquals(1, created().size());
        assertEquals(URL, created().get(0).getRawText());
        assertEquals("QR_URL", created().get(0).getType());
        // After saving, the screen switches to the stored-code state: Edit appears and Save is
        // hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_edit_qr_code).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_action_qr_save).getVisibility());
        // A second activity with the same payload still shows Save. Pressing it only toasts
        // `lbl_exists` and adds no second row.
        activity = open(URL);
        click(activity, R.id.btn_action_qr_save);
        assertEquals(activity.getString(R.string.lbl_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(1, created().size());

        click(activity, R.id.btn_action_qr_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "temp/https:example.comgenerated-code0123456789abcdefghij.jpeg").length() > 0);

        click(activity, R.id.btn_open_created_qr_history);
        assertEquals(CreatedQRHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // Leaving an unsaved code asks to save or discard; Discard closes without saving, Save saves then closes.
    @Test
    public void leavingUnsavedCodeAsksSaveOrDiscard() {
        // Close on a code that was never saved raises the dialog; the negative button discards it.
        DetailsEnCodeActivity activity = open("discard me");
        click(activity, R.id.btn_close_qr_encode);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertTrue(created().isEmpty());
        // Discard must leave no PNG and no created row.
        assertFalse(png("discard me").exists());

        // The back key raises the same dialog as the close button; the positive button saves and
        // then finishes.
        activity = open("save me");
        activity.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // `get(0)` is the only row, since the discarded code stored nothing.
        assertEquals("save me", created().get(0).getRawText());
        assertTrue(png("save me").exists());
    }
}

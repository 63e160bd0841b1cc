/*
 * Robolectric tests that drive MainActivity through a live camera scan and a gallery pick, then
 * check that each decoded code is saved in the repository history with the right type and shown in
 * the scan fragment's details view. For the gallery cases, PNGs are generated into the app's cache
 * directory and handed back to the activity as the result of its image-pick request. A picture
 * with no code must show the failure toast and save nothing.
 */
package com.obralix.qrcode.ui.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obralix.qrcode.TestSupport;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * Asks the repository again on every call, so each assertion sees the records saved up to that
     * moment.
     */
    private static List<QRCodeRecord> records() {
        return DataManager.getInstance().getRepository().getRecordsSortedByTime();
    }

    // A live camera scan becomes a history record and is shown in the details view.
    @Test
    public void liveScanIsSavedAndShown() throws Exception {
        MainActivity activity = TestSupport.startMain();
        TestSupport.scan(activity, "https://example.com/live");
        // Exactly one record: a scan that saved twice would fail here.
        assertEquals(1, records().size());
        // A plain https text is classified as QR_URL.
        assertEquals("QR_URL", records().get(0).getType());
        ScanFragment fragment = TestSupport.scanFragment(activity);
        assertTrue(fragment.detailsShown);
        TextView content = fragment.detailsView.findViewById(R.id.tv_qr_details_content);
        assertEquals("https://example.com/live", content.getText().toString());
        // The first argument is the failure message, so a mismatch prints every text in the
        // details view; the row joins the URL label and the value with a newline.
        assertTrue(TestSupport.texts(fragment.detailsView), TestSupport.texts(fragment.detailsView).contains(activity.getString(R.string.lbl_url) + "\nhttps://example.com/live"));
    }

    /**
     * Clicks the gallery button, checks that an ACTION_PICK on external images was started with
     * request code 1001, and answers that same intent with RESULT_OK and the file's URI, as a
     * gallery app would.
     */
    private static void pick(MainActivity activity, File image) {
        activity.findViewById(R.id.btn_scan_gallery).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started.intent.getData());
        assertEquals(1001, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /**
     * Writes a 300 by 300 PNG: a QR code of text, or, when text is null, an empty BitMatrix that
     * gives an all-white picture with nothing to decode.
     */
    private static File png(String name, String text) throws Exception {
        int size = 300;
        BitMatrix matrix = text == null ? new BitMatrix(size) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        // Set modules become black (0) and unset ones white (0xffffff), so the code is dark on
        // light.
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    // Scanning a picture picked in the gallery saves and shows its code; a picture with no code shows the failure toast.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPickIsDecodedSavedAndShown() throws Exception {
        // Granted before the activity starts, so a check for this permission made before the pick
        // passes without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = TestSupport.startMain();
        String failed = activity.getString(R.string.msg_scanning_failed);

        pick(activity, png("blank.png", null));
        // The failure shows up only as a toast, so the test waits for that exact text rather than
        // asserting at once.
        TestSupport.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(records().isEmpty());

        pick(activity, png("code.png", "WIFI:S:Home;T:WPA;P:secret;;"));
        TestSupport.waitFor(() -> records().size() == 1);
        // After the record appears, another 100 passes before the view checks, so the details view
        // can be updated.
        TestSupport.idle(100);
        assertEquals("QR_WIFI", records().get(0).getType());
        ScanFragment fragment = TestSupport.scanFragment(activity);
        assertTrue(fragment.detailsShown);
        // For a WIFI: payload, the content line shows the S field, Home, and the P field, secret,
        // appears elsewhere in the view.
        assertEquals("Home", ((TextView) fragment.detailsView.findViewById(R.id.tv_qr_details_content)).getText().toString());
        assertTrue(TestSupport.texts(fragment.detailsView).contains("secret"));
    }
}

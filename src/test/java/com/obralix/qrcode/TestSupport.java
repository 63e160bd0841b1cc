package com.obralix.qrcode;

import android.Manifest;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.create.list.ListCreateFragment;
import com.obralix.qrcode.ui.create.root.RootCreateFragment;
import com.obralix.qrcode.ui.main.MainActivity;
import com.obralix.qrcode.ui.scan.ScanFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: start the app as a user would, scan, wait. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Clears what the sandbox keeps from an earlier test: ButterKnife's click guard, which a test
     * ending right after a click leaves off, and the create tab's singletons.
     */
    public static void reset() {
        // Static state outlives a single test in the same sandbox, so a click guard left off would
        // swallow the next test's first click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // These singletons would otherwise still point at fragments of an earlier, destroyed
        // activity.
        RootCreateFragment.instance = null;
        ListCreateFragment.instance = null;
    }

    /** The controller of the activity that startMain started, to recreate it. */
    public static ActivityController<MainActivity> mainController;

    /** Starts MainActivity with the camera granted and lets the splash and the ad delay pass. */
    public static MainActivity startMain() {
        reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // setup() runs create, start, post-create, resume and visible before the activity is
        // returned.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = mainController.get();
        idle(2500);
        return activity;
    }

    public static void selectTab(MainActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        idle(500);
    }

    /** A camera result: the text drawn as a QR code and decoded again by ZXing. */
    public static BarcodeResult qrResult(String text) throws Exception {
        // 240 px square. QRCodeWriter scales the code to this size, quiet zone included.
        int size = 240;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // matrix.get takes x first; pixels is row-major, so y * size + x. Set modules
                // become opaque black, the rest opaque white.
                pixels[y * size + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)));
        // Decoding again yields a full ZXing Result with format and raw bytes, like a camera hit.
        // No source image is attached.
        return new BarcodeResult(new QRCodeReader().decode(bitmap), null);
    }

    /** Hands a live-camera result to the callback the scan screen gave the barcode view. */
    public static void scan(MainActivity activity, String text) throws Exception {
        DecoratedBarcodeView view = activity.findViewById(R.id.barcode_scanner_view);
        // Reads the private field "callback" by reflection, so the scan screen must already have
        // started decoding, and a rename in the library breaks this.
        BarcodeCallback callback = ReflectionHelpers.getField(view.getBarcodeView(), "callback");
        callback.barcodeResult(qrResult(text));
        idle(300);
    }

    public static ScanFragment scanFragment(MainActivity activity) {
        // The tag must match the one MainActivity uses when it adds the scan screen.
        return (ScanFragment) activity.getSupportFragmentManager().findFragmentByTag("FR_SCAN");
    }

    /** Every text shown under the view, one per line, in layout order. */
    public static String texts(View view) {
        // Button and EditText are TextViews too. Children of a TextView are not visited, and
        // hidden views are included.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** Runs the main looper's tasks due within the next ms milliseconds. */
    public static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Waits for work on other threads (Rx io, Volley), running main-looper tasks meanwhile. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 s, before the assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Runs main-looper tasks that are already due, so callbacks posted from other threads
            // complete.
            idle(0);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}

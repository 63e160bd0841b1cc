/*
 * Checks the scan details panel of ScanFragment and the product lookup against a local
 * ReplacementServer. Scans go in through TestSupport or by calling the scanner's private callback.
 * The resulting details view is then clicked, and the started Intents, repository rows and visible
 * views are checked. Product lookups read the barcode API address from system properties, which
 * each test points either at a socket that never answers or at the replacement server. Each scan
 * must be closed before the next, so the scanner is running again.
 */
package com.obralix.qrcode.ui.details;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obralix.qrcode.BaseApplication;
import com.obralix.qrcode.TestSupport;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.local.db.QRCodeRepository;
import com.obralix.qrcode.data.models.DaoSession;
import com.obralix.qrcode.data.models.Product;
import com.obralix.qrcode.data.network.ProductSearcher;
import com.obralix.qrcode.data.network.SearchListener;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.main.MainActivity;
import com.obralix.qrcode.ui.scan.ScanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    private MainActivity activity;

    private ScanFragment fragment() {
        return TestSupport.scanFragment(activity);
    }

    private void click(int id) {
        // Clicks inside the scan fragment's details view, then runs the main looper so that the
        // handler's work is done.
        fragment().detailsView.findViewById(id).performClick();
        TestSupport.idle(0);
    }

    /**
     * The order matters: scan, press the action, read the started intent, then close and idle 300
     * ms. The next scan in the same test needs the scanner to have resumed.
     */
    private Intent actionOf(String text) throws Exception {
        TestSupport.scan(activity, text);
        click(R.id.btn_action_qr_entity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        click(R.id.btn_close_qr_details);
        TestSupport.idle(300);
        return intent;
    }

    private static QRCodeRepository repository() {
        return DataManager.getInstance().getRepository();
    }

    // The title names the type, favourite persists, the URL action opens the link, share sends the raw text, close resumes the scanner.
    @Test
    public void favouriteOpenShareClose() throws Exception {
        activity = TestSupport.startMain();
        TestSupport.scan(activity, "https://example.com/d");
        assertEquals(activity.getString(R.string.lbl_url), ((TextView) fragment().detailsView.findViewById(R.id.tv_title_qr_details)).getText().toString());
        // The newest record by time is the one the scan just stored.
        Long id = repository().getRecordsSortedByTime().get(0).getId();

        click(R.id.btn_qr_details_favorite);
        ((DaoSession) ReflectionHelpers.getField(DataManager.getInstance(), "appSession")).clearDaoCaches();
        assertTrue(repository().getRecord(id).isFavorite());
        assertEquals(View.VISIBLE, fragment().detailsView.findViewById(R.id.iv_qr_details_favorite).getVisibility());

        click(R.id.btn_action_qr_entity);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://example.com/d"), open.getData());

        click(R.id.btn_share_qr_details);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://example.com/d", share.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.btn_close_qr_details);
        TestSupport.idle(300);
        assertFalse(fragment().detailsShown);
    }

    // Each type's action button starts that type's intent with the scanned values.
    @Test
    public void typeActionsStartTheirIntents() throws Exception {
        // The permissions are granted before the activity starts, so the call, contact and
        // calendar actions launch their intents.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        activity = TestSupport.startMain();

        Intent call = actionOf("tel:+1-555-0100");
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dashes in the scanned number are removed from the dialled URI.
        assertEquals(Uri.parse("tel:+15550100"), call.getData());

        // The map action writes the coordinates with six decimals.
        assertEquals(Uri.parse("geo:48.850000,2.350000"), actionOf("geo:48.85,2.35").getData());

        Intent sms = actionOf("SMSTO:+15551234:hello");
        assertEquals(Uri.parse("smsto:+15551234"), sms.getData());
        assertEquals("hello", sms.getStringExtra("sms_body"));

        Intent mail = actionOf("MATMSG:TO:a@b.com;SUB:Hi;BODY:Yo;;");
        assertEquals(Uri.parse("mailto:a@b.com"), mail.getData());
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Yo", mail.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, actionOf("WIFI:S:Net;T:WPA;P:pw;;").getAction());

        // "N:Lee,Ann" becomes "Ann Lee", and ORG is passed as the company extra.
        Intent contact = actionOf("MECARD:N:Lee,Ann;TEL:+15550002;EMAIL:ann@x.com;ORG:Acme;;");
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, contact.getType());
        assertEquals("Ann Lee", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+15550002", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("ann@x.com", contact.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertEquals("Acme", contact.getStringExtra(ContactsContract.Intents.Insert.COMPANY));

        Intent event = actionOf("BEGIN:VEVENT\nSUMMARY:Party\nLOCATION:Hall\nDTSTART:20300101T100000Z\nDTEND:20300101T120000Z\nEND:VEVENT");
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getData());
        // These millis are the UTC instants of the Z-suffixed DTSTART and DTEND.
        assertEquals(1893492000000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(1893499200000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertEquals("Party", event.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Hall", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
    }

    // A lookup that times out after 10 s reports an error, and the same searcher still answers its next lookup.
    @Test
    public void searcherAnswersAfterTimeout() throws Exception {
        ReplacementServer server = new ReplacementServer();
        server.start(0);
        // A loopback socket with a backlog of 1 that is never accepted from. The connection can be
        // queued but no reply ever comes, so the first lookup can only end by timing out.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            List<String> answers = new ArrayList<>();
            ProductSearcher searcher = new ProductSearcher(new SearchListener() {
                @Override
                public void onSuccess(Product product) {
                    answers.add(product.getName());
                }

                @Override
                public void onError() {
                    answers.add("error");
                }
            });
            // Points the searcher's barcode API at the silent socket. The later setAppProperties
            // call switches it to the replacement server, and the second search shows that the
            // address is read again for each search.
            System.setProperty("qrcode.barcodeApi", "http://127.0.0.1:" + silent.getLocalPort() + "/barcode_api.php?barcode=");
            searcher.search("2001234567893");
            // Runs the looper for the 10 s timeout, after which only the error callback has fired.
            TestSupport.idle(10000);
            assertEquals(Arrays.asList("error"), answers);
            server.setAppProperties();
            searcher.search("2001234567893");
            // The second answer arrives from a network thread, so the test waits rather than
            // idling a fixed time.
            TestSupport.waitFor(() -> answers.size() == 2);
            assertEquals("Sample Sparkling Water 500 ml", answers.get(1));
        } finally {
            server.stop();
        }
    }

    private void scanProduct(String barcode) {
        DecoratedBarcodeView view = activity.findViewById(R.id.barcode_scanner_view);
        // Takes the scanner's private callback and feeds it an EAN_13 result directly, the same
        // path a camera decode would take.
        BarcodeCallback callback = ReflectionHelpers.getField(view.getBarcodeView(), "callback");
        callback.barcodeResult(new BarcodeResult(new Result(barcode, null, null, BarcodeFormat.EAN_13), null));
    }

    // A product barcode is looked up on the server; found shows and caches it, not found offers register/search and falls back to a web search 2 s later.
    @Test
    public void productLookup() throws Exception {
        ReplacementServer server = new ReplacementServer();
        server.start(0);
        server.setAppProperties();
        try {
            activity = TestSupport.startMain();
            scanProduct("2001234567893");
            // The lookup answers on another thread, so the test waits until the product row is
            // cached in the repository.
            TestSupport.waitFor(() -> repository().findSearchProduct("2001234567893") != null);
            TestSupport.idle(0);
            assertEquals("Sample Sparkling Water 500 ml", repository().findSearchProduct("2001234567893").getName());
            String shown = TestSupport.texts(fragment().detailsView);
            assertTrue(shown, shown.contains(activity.getString(R.string.lbl_product_name) + "\nSample Sparkling Water 500 ml"));
            assertEquals(View.GONE, fragment().detailsView.findViewById(R.id.ll_qr_register_product).getVisibility());
            // Idles past the 2 s fallback. No web search starts for a product that was found.
            TestSupport.idle(2100);
            assertNull(shadowOf(activity).getNextStartedActivity());
            click(R.id.btn_close_qr_details);
            TestSupport.idle(300);

            AtomicBoolean answered = new AtomicBoolean();
            // compareAndSet(false, …) flips the flag to true on the first REQUEST_FINISHED event
            // and leaves it true after that.
            BaseApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> answered.compareAndSet(false, event == RequestQueue.RequestEvent.REQUEST_FINISHED));
            scanProduct("4006381333931");
            TestSupport.waitFor(answered::get);
            assertEquals(View.VISIBLE, fragment().detailsView.findViewById(R.id.ll_qr_register_product).getVisibility());
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Before the 2 s mark nothing has started. After it, the fallback opens a web search
            // for the barcode, and nothing is cached for an unknown product.
            TestSupport.idle(2000);
            Intent search = shadowOf(activity).getNextStartedActivity();
            assertEquals(Uri.parse("https://www.google.com.vn/search?q=4006381333931"), search.getData());
            assertNull(repository().findSearchProduct("4006381333931"));
        } finally {
            server.stop();
        }
    }
}

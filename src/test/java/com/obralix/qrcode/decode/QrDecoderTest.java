/*
 * Checks that QrDecoder turns raw scan text into a QRCodeRecord with the right type key, title and
 * detail rows for every supported payload kind. The first test feeds each row of a table through
 * decode, compares the result with rows, stores each record, clears the DAO caches and reloads it
 * from the database. The second test checks that a rejected MATMSG yields null. The helpers share
 * one Robolectric application context for resolving string labels.
 */
package com.obralix.qrcode.decode;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.local.db.QRCodeRepository;
import com.obralix.qrcode.data.models.DaoSession;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.details.model.DetailsItem;
import com.utility.UtilsLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class QrDecoderTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds a ZXing Result that has only the text and the barcode format, with no raw bytes and
     * no result points. It wraps it in a BarcodeResult whose second argument is null, and passes
     * it through the QrDecoder singleton as a live scan would.
     */
    private static QRCodeRecord decode(String text, BarcodeFormat format) {
        return QrDecoder.getInstance().decodeResult(new BarcodeResult(new Result(text, null, null, format), null));
    }

    /**
     * Flattens each DetailsItem into "title=content" in the order getDetailRows returns them, so
     * the whole list can be compared with a single assertEquals.
     */
    private List<String> rows(QRCodeRecord record) {
        List<String> out = new ArrayList<>();
        for (DetailsItem item : QrDecoder.getInstance().getDetailRows(app, record)) out.add(item.title + "=" + item.content);
        return out;
    }

    /**
     * Builds an expected row in the same "title=content" form as rows, with the label resolved
     * from the string resource.
     */
    private String row(int label, String value) {
        return app.getString(label) + "=" + value;
    }

    // Each type's parse gives its type key, title and detail rows, and they survive a reload from the database.
    @Test
    public void eachTypeParsesStoresAndReloads() {
        // Date pattern for the expected begin and end rows of the event case, formatted with the
        // same UtilsLib call.
        String when = "MMMM dd, yyyy, hh:mm:ss a";
        // Each row holds the raw text, the expected type key, the expected title and the expected
        // detail rows. Titles are derived, not copied. "N:Lee,Ann" gives "Ann Lee", a geo URI
        // gives "lat,lon", and the GS1 string gives the (01) product id. The event millis equal
        // the Z-suffixed DTSTART and DTEND in UTC. 1893492000000 is 2030-01-01 10:00 UTC, and the
        // end time adds 7,200,000 ms, two hours.
        Object[][] table = {
                {"https://example.com/a?b=1", "QR_URL", "https://example.com/a?b=1", new String[]{row(R.string.lbl_url, "https://example.com/a?b=1")}},
                {"mailto:a@b.com?subject=Hi&body=Yo", "QR_EMAIL", "a@b.com", new String[]{row(R.string.lbl_to, "a@b.com"), row(R.string.lbl_subject, "Hi"), row(R.string.lbl_message, "Yo")}},
                {"smtp:e@f.com:Hi:Yo", "QR_EMAIL", "e@f.com", new String[]{row(R.string.lbl_to, "e@f.com"), row(R.string.lbl_subject, "Hi"), row(R.string.lbl_message, "Yo")}},
                {"MATMSG:TO:c@d.com;SUB:S;BODY:B;;", "QR_EMAIL", "c@d.com", new String[]{row(R.string.lbl_to, "c@d.com"), row(R.string.lbl_subject, "S"), row(R.string.lbl_message, "B")}},
                {"tel:+15550001", "QR_TELEPHONE", "+15550001", new String[]{row(R.string.lbl_telephone, "+15550001")}},
                {"\uFEFFTel:0123456", "QR_TELEPHONE", "0123456", new String[]{row(R.string.lbl_telephone, "0123456")}},
                {"MECARD:N:Lee,Ann;TEL:+15550002;EMAIL:ann@x.com;ADR:1 Main St;ORG:Acme;;", "QR_CONTACT", "Ann Lee", new String[]{row(R.string.lbl_name, "Ann Lee"), row(R.string.lbl_telephone, "+15550002"), row(R.string.lbl_email, "ann@x.com"), row(R.string.lbl_address, "1 Main St")}},
                {"SMSTO:+15551234:hello", "QR_MESSAGE", "+15551234", new String[]{row(R.string.lbl_number, "+15551234"), row(R.string.lbl_body, "hello")}},
                {"geo:48.85,2.35,30?q=Paris", "QR_LOCATION", "48.85,2.35", new String[]{row(R.string.lbl_latitude, "48.85"), row(R.string.lbl_longitude, "2.35"), row(R.string.lbl_altitude, "30.0"), row(R.string.lbl_query, "Paris")}},
                {"WIFI:S:Net;T:WPA;P:pw;;", "QR_WIFI", "Net", new String[]{row(R.string.lbl_ssid, "Net"), row(R.string.lbl_password, "pw"), row(R.string.lbl_network_encryption, "WPA"), row(R.string.lbl_hidden, app.getString(R.string.lbl_no))}},
                {"2001234567893", "QR_PRODUCT", "2001234567893", new String[]{row(R.string.lbl_product_id, "2001234567893"), row(R.string.lbl_url, "https://www.google.com.vn/search?q=2001234567893")}},
                {"(01)00012345678905(15)201231(3103)001750(3922)1299", "QR_PRODUCT", "00012345678905", new String[]{row(R.string.lbl_product_id, "00012345678905"), row(R.string.lbl_url, "https://www.google.com.vn/search?q=00012345678905"), row(R.string.lbl_best_before_date, "201231"), row(R.string.lbl_weight, "001750 KG"), row(R.string.lbl_price, "1299 ")}},
                {"BEGIN:VEVENT\nSUMMARY:Party\nLOCATION:Hall\nDESCRIPTION:Fun\nDTSTART:20300101T100000Z\nDTEND:20300101T120000Z\nEND:VEVENT", "QR_EVENT", "Party", new String[]{row(R.string.lbl_title, "Party"), row(R.string.lbl_description, "Fun"), row(R.string.lbl_location, "Hall"), row(R.string.lbl_begin_time, UtilsLib.getDateTime(1893492000000L, when)), row(R.string.lbl_end_time, UtilsLib.getDateTime(1893499200000L, when))}},
                {"just some text", "QR_TEXT", "just some text", new String[]{row(R.string.lbl_text, "just some text")}},
        };
        QRCodeRepository repository = DataManager.getInstance().getRepository();
        List<Long> ids = new ArrayList<>();
        for (Object[] c : table) {
            String text = (String) c[0];
            // The format steers the product parsing. "(01)…" is sent as RSS_EXPANDED with GS1
            // application identifiers, "2001234567893" as EAN_13, and everything else as QR_CODE.
            BarcodeFormat format = text.startsWith("(01)") ? BarcodeFormat.RSS_EXPANDED : text.startsWith("2001") ? BarcodeFormat.EAN_13 : BarcodeFormat.QR_CODE;
            QRCodeRecord record = decode(text, format);
            assertEquals(text, c[1], record.getType());
            assertEquals(text, c[2], record.getTitle());
            assertEquals(text, Arrays.asList((String[]) c[3]), rows(record));
            // Inserting assigns the record's id, and the ids are kept in table order so the reload
            // loop can pair index i with table row i.
            repository.insertRecord(record);
            ids.add(record.getId());
        }
        ((DaoSession) ReflectionHelpers.getField(DataManager.getInstance(), "appSession")).clearDaoCaches();
        for (int i = 0; i < table.length; i++) {
            QRCodeRecord reloaded = repository.getRecord(ids.get(i));
            assertEquals(table[i][1], reloaded.getType());
            // Only the type and the detail rows are rechecked after the reload. The raw text is
            // the assertion message.
            assertEquals((String) table[i][0], Arrays.asList((String[]) table[i][3]), rows(reloaded));
        }
    }

    // A MATMSG that its own parser rejects (byte-order mark before the prefix) gives no record.
    @Test
    public void rejectedEmailGivesNoRecord() {
        // The same MATMSG body parses when it stands alone, as in the table. A byte-order mark in
        // front of the prefix makes decodeResult return null rather than fall back to text. A
        // "Tel:" payload with the same mark still parses, as the table shows.
        assertNull(decode("\uFEFFMATMSG:TO:a@b.com;SUB:S;;", BarcodeFormat.QR_CODE));
    }
}

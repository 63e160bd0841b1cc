/*
 * Drives CreatePresenter's create methods with a fake CreateView and checks which validation key,
 * or which generated item, each input produces. setUp installs a view that records each callback
 * as a string in calls. call clears that list, runs one create method and requires exactly one
 * callback, so each input must end in exactly one error or one result. The assertions also fix the
 * order in which fields are validated.
 */
package com.obralix.qrcode.ui.create;

import com.obralix.qrcode.data.models.qr.QRHistoryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CreatePresenterTest {
    /**
     * Callback log. A result is recorded as "type|rawText|title" and an error as its key alone.
     */
    private final List<String> calls = new ArrayList<>();
    private final CreatePresenter p = new CreatePresenter(null);

    @Before
    public void setUp() {
        p.setView(new CreateView() {
            @Override
            public void showQrResult(QRHistoryItem item) {
                calls.add(item.type + "|" + item.rawText + "|" + item.title);
            }

            @Override
            public void showError(String key) {
                calls.add(key);
            }
        });
    }

    /**
     * Fails unless the action produced exactly one callback, so a create method that reported both
     * an error and a result, or nothing, is caught here.
     */
    private String call(Runnable action) {
        calls.clear();
        action.run();
        assertEquals(calls.toString(), 1, calls.size());
        return calls.get(0);
    }

    // Contact: first name, address, phone (6-13 chars, not only letters), e-mail, in that order.
    @Test
    public void contact() {
        // Checks run in order: first name, address, phone, e-mail. The last name may be empty.
        // "12345" is too short at 5 characters, 14 digits is too long, and letters alone are
        // refused. 13 digits pass, and a contact's title is its phone number.
        assertEquals("FIRST_NAME", call(() -> p.createContactQr("", "", "", "", "")));
        assertEquals("ADDRESS", call(() -> p.createContactQr("Ann", "", "", "", "")));
        assertEquals("PHONE", call(() -> p.createContactQr("Ann", "", "Main", "12345", "")));
        assertEquals("PHONE", call(() -> p.createContactQr("Ann", "", "Main", "abcdefg", "")));
        assertEquals("PHONE", call(() -> p.createContactQr("Ann", "", "Main", "12345678901234", "")));
        assertEquals("EMAIL", call(() -> p.createContactQr("Ann", "", "Main", "123456", "ann@")));
        // The MECARD name is written "first,last" and ends with one ";". The title is the phone
        // number.
        assertEquals("QR_CONTACT|MECARD:N:Ann,Lee;TEL:1234567890123;EMAIL:a@x.io;ADR:Main;|1234567890123",
                call(() -> p.createContactQr("Ann", "Lee", "Main", "1234567890123", "a@x.io")));
    }

    // E-mail, SMS and telephone: address/phone first, then subject and message must not be blank.
    @Test
    public void emailSmsPhone() {
        // "a@" fails the address check. A subject or message of only spaces counts as blank.
        // "INPUT_MASSAGE" is the key exactly as the presenter reports it.
        assertEquals("EMAIL", call(() -> p.createEmailQr("a@", "", "")));
        assertEquals("SUBJECT", call(() -> p.createEmailQr("a@x.io", " ", "")));
        assertEquals("INPUT_MASSAGE", call(() -> p.createEmailQr("a@x.io", "Hi", " ")));
        assertEquals("QR_EMAIL|MATMSG:TO:a@x.io;SUB:Hi;BODY:Yo;|a@x.io", call(() -> p.createEmailQr("a@x.io", "Hi", "Yo")));
        assertEquals("PHONE", call(() -> p.createSmsQr("12345", "")));
        assertEquals("INPUT_MASSAGE", call(() -> p.createSmsQr("123456", "  ")));
        // The SMS payload uses a lowercase "smsto:" prefix, and its title is the number.
        assertEquals("QR_MESSAGE|smsto:123456:Hi|123456", call(() -> p.createSmsQr("123456", "Hi")));
        assertEquals("PHONE", call(() -> p.createPhoneQr("abcdef")));
        // "abcdef" is refused even though it has 6 characters. The phone number keeps its spaces
        // in both the payload and the title.
        assertEquals("QR_TELEPHONE|tel:+1 555 01|+1 555 01", call(() -> p.createPhoneQr("+1 555 01")));
    }

    // Text must not be blank; a URL must be a web address and gets http:// unless it has a scheme.
    @Test
    public void textAndUrl() {
        assertEquals("TEXT", call(() -> p.createTextQr(" \n")));
        assertEquals("QR_TEXT|Note|Note", call(() -> p.createTextQr("Note")));
        assertEquals("URL", call(() -> p.createUrlQr("not a url")));
        assertEquals("URL", call(() -> p.createUrlQr("")));
        assertEquals("QR_URL|http://example.com/a|example.com/a", call(() -> p.createUrlQr("example.com/a")));
        assertEquals("QR_URL|https://example.com|https://example.com", call(() -> p.createUrlQr("https://example.com")));
        assertEquals("QR_URL|http://example.com| example.com", call(() -> p.createUrlQr(" example.com")));
    }

    // Wi-Fi needs an SSID and a password; location needs numeric coordinates and a query.
    @Test
    public void wifiAndLocation() {
        assertEquals("ID_WIFI", call(() -> p.createWifiQr(" ", "pw", "WPA")));
        assertEquals("PASSWORD_WIFI", call(() -> p.createWifiQr("Home", " ", "WPA")));
        // The payload quotes the SSID and passes the encryption name through unchanged, while the
        // title shows the bare SSID.
        assertEquals("QR_WIFI|WIFI:S:\"Home\";T:WEP;P:pw;;|Home", call(() -> p.createWifiQr("Home", "pw", "WEP")));
        // Latitude is checked before longitude, and longitude before the query. "north", "",
        // "1.2.3" and "-" all fail the numeric check.
        assertEquals("LATITUDE_LOCATON", call(() -> p.createLocationQr("north", "2", "Home")));
        assertEquals("LATITUDE_LOCATON", call(() -> p.createLocationQr("", "2", "Home")));
        assertEquals("LONGITUDE_LOCATON", call(() -> p.createLocationQr("1.5", "1.2.3", "Home")));
        assertEquals("LONGITUDE_LOCATON", call(() -> p.createLocationQr("1.5", "-", "Home")));
        assertEquals("QUERY_LOCATON", call(() -> p.createLocationQr("1.5", "2", " ")));
        // Coordinates are parsed as numbers and then written back out. " -33.5" becomes -33.5 and
        // ".25" becomes 0.25. The title is the query.
        assertEquals("QR_LOCATION|geo:-33.5,0.25?q=Home|Home", call(() -> p.createLocationQr(" -33.5", ".25", "Home")));
    }

    // Event: title, location, description, then both picked-time labels, in that order.
    @Test
    public void event() {
        // A local-time calendar value. The event payload writes DTSTART without a "Z", so 18:00
        // appears as "180000". Adding 7,200,000 ms, two hours, gives "200000" for DTEND.
        long start = new GregorianCalendar(2030, Calendar.MAY, 6, 18, 0, 0).getTimeInMillis();
        assertEquals("TITLE_EVENT", call(() -> p.createEventQr(" ", "", "", 0, 0, "", "")));
        assertEquals("LOCATION_EVENT", call(() -> p.createEventQr("Party", " ", "", 0, 0, "", "")));
        assertEquals("DESCRIPTION_EVENT", call(() -> p.createEventQr("Party", "Hall", " ", 0, 0, "", "")));
        // A zero begin time with an empty label fails as BEGIN_EVENT. With a begin time set, an
        // end label of only a space fails as END_EVENT.
        assertEquals("BEGIN_EVENT", call(() -> p.createEventQr("Party", "Hall", "Cake", 0, 0, "", "")));
        assertEquals("END_EVENT", call(() -> p.createEventQr("Party", "Hall", "Cake", start, 0, "6 May", " ")));
        assertEquals("QR_EVENT|BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20300506T180000\nDTEND:20300506T200000"
                        + "\nLOCATION:Hall\nDESCRIPTION:Cake\nEND:VEVENT|Party",
                call(() -> p.createEventQr("Party", "Hall", "Cake", start, start + 7200000, "6 May", "6 May")));
    }
}

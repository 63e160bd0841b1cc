package com.obralix.qrcode.decode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ContentBuilderTest {

    // MATMSG: a TO field per recipient (blank ones skipped), SUB always, BODY only when non-empty, ';' escaped.
    @Test
    public void email() {
        // Field order is TO, SUB, BODY, each closed by ';'.
        assertEquals("MATMSG:TO:a@x.com;TO:b@x.com;SUB:Hi;BODY:Text;",
                ContentBuilder.toEmail(Arrays.asList("a@x.com", "b@x.com"), "Hi", "Text"));
        assertEquals("MATMSG:TO:a@x.com;SUB:Re\\; x;BODY:at 5\\; cake;",
                ContentBuilder.toEmail(Arrays.asList("a@x.com"), "Re; x", "at 5; cake"));
        // The blank first recipient is skipped, an empty subject still gives "SUB:", and an empty
        // body leaves out BODY.
        assertEquals("MATMSG:TO:a@x.com;SUB:;",
                ContentBuilder.toEmail(Arrays.asList("", "a@x.com"), "", ""));
    }

    // WIFI: quoted SSID, type, password, closing ";;"; SSID and password escape \ ; , : and ".
    @Test
    public void wifi() {
        // Java escaping doubles each backslash. The expected text is S:"My\;Net" and P:pa\:ss\\1.
        assertEquals("WIFI:S:\"My\\;Net\";T:WPA;P:pa\\:ss\\\\1;;", ContentBuilder.toWifi("WPA", "My;Net", "pa:ss\\1"));
        assertEquals("WIFI:S:\"Home\";T:WPA;P:secret1;;", ContentBuilder.toWifi("WPA", "Home", "secret1"));
        // Empty type and password still give "T:" and "P:".
        assertEquals("WIFI:S:\"Home\";T:;P:;;", ContentBuilder.toWifi("", "Home", ""));
    }

    // MECARD: N and TEL always, EMAIL and ADR only when non-empty; tel:, smsto:, text trimmed.
    @Test
    public void contactPhoneSmsText() {
        assertEquals("MECARD:N:Ann,Lee;TEL:+12345;EMAIL:a@x.com;ADR:Main St 1;",
                ContentBuilder.toContact("Ann,Lee", "+12345", "a@x.com", "Main St 1"));
        assertEquals("MECARD:N:Ann,;TEL:+12345;ADR:Main St 1;",
                ContentBuilder.toContact("Ann,", "+12345", "", "Main St 1"));
        assertEquals("MECARD:N:Ann,;TEL:+12345;EMAIL:a@x.com;",
                ContentBuilder.toContact("Ann,", "+12345", "a@x.com", ""));
        assertEquals("MECARD:N:Ann,;TEL:+12345;ADR:Flat 2\\; Main St;",
                ContentBuilder.toContact("Ann,", "+12345", "", "Flat 2; Main St"));
        // The name is not part of the phone content.
        assertEquals("tel:+12345", ContentBuilder.toPhone("+12345", "Ann"));
        // The null second argument leaves no trace, and the trailing space of the message is
        // trimmed.
        assertEquals("smsto:+12345:Hello there", ContentBuilder.toSms("+12345", null, "Hello there "));
        assertEquals("two words", ContentBuilder.toText("  two words \n"));
    }

    // geo: with the ?q= query only for a non-empty label.
    @Test
    public void geo() {
        // The third argument, 0 here, does not appear in the output.
        assertEquals("geo:48.85,-2.5?q=Home", ContentBuilder.toGeo(48.85, -2.5, 0, "Home"));
        assertEquals("geo:48.85,-2.5", ContentBuilder.toGeo(48.85, -2.5, 0, ""));
    }

    // VEVENT: local yyyyMMdd'T'HHmmss times, LOCATION/DESCRIPTION lines only when set, organizer folded in.
    @Test
    public void event() {
        // GregorianCalendar months are zero-based. Times are built and formatted in the default
        // zone, so the expected strings hold in any zone.
        long start = new GregorianCalendar(2024, Calendar.JANUARY, 2, 9, 30, 0).getTimeInMillis();
        long end = new GregorianCalendar(2024, Calendar.DECEMBER, 31, 23, 5, 7).getTimeInMillis();
        assertEquals("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20240102T093000\nDTEND:20241231T230507"
                        + "\nLOCATION:Hall\nDESCRIPTION:Bring cake - Ann\nEND:VEVENT",
                ContentBuilder.toEvent("Party", "Hall", start, end, "Ann", "Bring cake"));
        // A null organizer and an empty description leave out the DESCRIPTION line.
        assertEquals("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20240102T093000\nDTEND:20241231T230507\nEND:VEVENT",
                ContentBuilder.toEvent("Party", "", start, end, null, ""));
    }
}

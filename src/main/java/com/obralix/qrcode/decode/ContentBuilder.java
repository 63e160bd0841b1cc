/*
 * Static helpers that turn user-entered fields into the text payloads a QR code carries: URL,
 * Wi-Fi, MATMSG mail, tel, MECARD contact, smsto, geo, plain text and a VEVENT block. Each returns
 * a trimmed string. The Wi-Fi, mail and contact builders pass free-text fields through escape so a
 * value's separator characters cannot end its field. String arguments are dereferenced without
 * null checks, so callers pass empty strings for absent values.
 */
package com.obralix.qrcode.decode;

import com.obralix.qrcode.ui.AppUtils;

import java.util.List;
import java.util.TimeZone;

public class ContentBuilder {
    public static String toUrl(String url, String title) {
        StringBuilder sb = new StringBuilder();
        if (!url.trim().startsWith("http"))
            sb.append("http://");
        return sb.append(url.trim()).toString();
    }

    public static String toWifi(String type, String ssid, String password) {
        // The SSID is wrapped in double quotes. SSID and password have \ ; , : and " escaped, so
        // "a;b" is written as "a\;b"; an empty password gives "P:;;".
        String wifi = "WIFI:S:\"" + escape(ssid, "\\;,:\"") + "\";" + "T:" + type + ";" + "P:" + escape(password, "\\;,:\"") + ";;";
        return wifi.trim();
    }

    public static String toEmail(List<String> listAddress, String subject, String body) {
        StringBuilder sb = new StringBuilder();
        sb.append("MATMSG:");

        StringBuilder address = new StringBuilder();
        for (int i = 0; i < listAddress.size(); i++) {
            // Each further address gets its own TO field once some address text exists, so
            // ["a","b"] gives "a;TO:b". Blank leading entries add no separator.
            if (!address.toString().trim().isEmpty())
                address.append(";TO:");
            address.append(listAddress.get(i));
        }
        // An empty or all-blank address list still writes "TO:;".
        sb.append("TO:");
        sb.append(address.toString().trim());
        sb.append(";");

        sb.append("SUB:");
        sb.append(escape(subject, "\\;"));
        sb.append(";");

        // SUB is always written, even when empty; BODY only when there is text.
        if (!body.isEmpty()) {
            sb.append("BODY:");
            sb.append(escape(body, "\\;"));
            sb.append(";");
        }
        return sb.toString().trim();
    }

    public static String toPhone(String phone, String name) {
        //TEL:<PHONE NUMBER>
        return ("tel:" + phone).trim();
    }

    //MECARD:N:<NAME>;TEL:<PHONE NUMBER>;EMAIL:<CONTACT EMAIL ADDRESS>;ADR:<ADDRESS>;
    public static String toContact(String name, String phoneNumber, String email, String address) {
        StringBuilder sb = new StringBuilder("MECARD:");
        sb.append("N:");
        sb.append(escape(name, "\\;"));
        sb.append(";");

        sb.append("TEL:");
        sb.append(phoneNumber);
        sb.append(";");

        // TEL is always written. EMAIL and ADR are skipped when empty, so a name and a number
        // alone give "MECARD:N:Ann;TEL:123;".
        if (!email.isEmpty()) {
            sb.append("EMAIL:");
            sb.append(email);
            sb.append(";");
        }

        if (!address.isEmpty()) {
            sb.append("ADR:");
            sb.append(escape(address, "\\;"));
            sb.append(";");
        }
        return sb.toString().trim();
    }

    //SMSTO:<ADDRESS>:<CONTENT>
    public static String toSms(String address, String title, String content) {
        StringBuilder sb = new StringBuilder();
        sb.append("smsto:");
        sb.append(address);
        sb.append(":");
        sb.append(content);
        return sb.toString().trim();
    }

    //GEO:<LATITUDE>,<LONGITUDE>?q=<LABEL>
    public static String toGeo(double latitude, double longitude, double altitude, String label) {
        // Coordinates use Java's double-to-string form, so 10.5 and -3.0 give "geo:10.5,-3.0". A
        // label such as "Home" adds "?q=Home".
        StringBuilder sb = new StringBuilder();
        sb.append("geo:");
        sb.append(latitude);
        sb.append(",");
        sb.append(longitude);
        if (!label.isEmpty()) {
            sb.append("?q=");
            sb.append(label);
        }
        return sb.toString().trim();
    }

    /**
     * Puts a backslash before each of the given characters, so a value's ";" does not end its
     * field: "a;b" becomes "a\;b".
     */
    private static String escape(String value, String specials) {
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (specials.indexOf(c) >= 0)
                sb.append('\\');
            sb.append(c);
        }
        return sb.toString();
    }

    public static String toText(String src) {
        return src.trim();
    }

    public static String toEvent(String summary, String location,
                                 long dateStart, long dateEnd,
                                 String organizer, String description) {
        // Both times use the device's default time zone and carry no zone marker. For example,
        // 09:30:00 local time on a given day gives a value like "20xxMMddT093000".
        String timeStart = AppUtils.formatDateWithZone(dateStart, TimeZone.getDefault().getID(), "yyyyMMdd'T'HHmmss");
        String timeEnd = AppUtils.formatDateWithZone(dateEnd, TimeZone.getDefault().getID(), "yyyyMMdd'T'HHmmss");
        // The organizer is folded into the description: "Talk" and "Ann" give "Talk - Ann". With
        // an empty description the result is " - Ann", which still produces a DESCRIPTION line.
        if (organizer != null && !organizer.isEmpty())
            description += " - " + organizer;

        // Lines are joined with "\n". LOCATION and DESCRIPTION appear only when non-empty, between
        // DTEND and END:VEVENT.
        StringBuilder sb = new StringBuilder("BEGIN:VEVENT");
        sb.append("\n");
        sb.append("SUMMARY:");
        sb.append(summary);
        sb.append("\n");
        sb.append("DTSTART:");
        sb.append(timeStart);
        sb.append("\n");
        sb.append("DTEND:");
        sb.append(timeEnd);
        if (!location.isEmpty()) {
            sb.append("\n");
            sb.append("LOCATION:");
            sb.append(location);
        }
        if (!description.isEmpty()) {
            sb.append("\n");
            sb.append("DESCRIPTION:");
            sb.append(description);
        }
        sb.append("\n");
        sb.append("END:VEVENT");

        return sb.toString().trim();
    }

}

/*
 * Validates the fields of each QR form type in a fixed order. Only the first bad field is reported
 * to the view, as a string key through showError, and the method stops there. When every check
 * passes, ContentBuilder encodes the input and AppUtils.createRecord wraps it with a type tag and
 * a display value. The result is handed to showQrResult. Every method calls getView() directly, so
 * the view must be set before any create call.
 */
package com.obralix.qrcode.ui.create;

import android.content.Context;

import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.decode.ContentBuilder;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.base.Presenter;
import com.utility.DebugLog;
import com.utility.UtilsLib;

import java.util.ArrayList;
import java.util.List;

public class CreatePresenter extends Presenter<CreateView> {

    /**
     * Optional sign, then digits with an optional fraction, or a fraction alone: "-12.5", "+.5"
     * and "3." match, while "1e5", "." and "" do not. There is no range check, so "200" passes as
     * a latitude.
     */
    private static final String NUMBER = "[-+]?(\\d+(\\.\\d*)?|\\.\\d+)";

    public CreatePresenter(Context context) {
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /*******************
     * CREATE QR
     *****************/
    public void createContactQr(String firstName, String lastName, String address, String phone,
            String email) {
        // First name and address only need to be non-empty, not non-blank, so a single space
        // passes; the last name is not checked.
        boolean check = true;
        if (firstName.isEmpty()) {
            getView().showError("FIRST_NAME");
            check = false;
        }
        if (!check) {
            return;
        }
        if (address.isEmpty()) {
            getView().showError("ADDRESS");
            check = false;
        }
        if (!check) {
            return;
        }
        if (!AppUtils.isValidPhoneNumber(phone)) {
            getView().showError("PHONE");
            check = false;
        }
        if (!check) {
            return;
        }
        if (!UtilsLib.validateEmail(email)) {
            getView().showError("EMAIL");
            check = false;
        }
        if (!check) {
            return;
        }
        // Names are joined with a comma, so first name "Ann" with an empty last name becomes
        // "Ann,"; the phone is the record's display value.
        String result =
                ContentBuilder.toContact(firstName + "," + lastName, phone, email, address);
        DebugLog.loge("content: " + result);
        QRHistoryItem qrRecord =
                AppUtils.createRecord(result, "QR_CONTACT", phone);
        getView().showQrResult(qrRecord);
    }

    public void createEmailQr(String email, String subject, String messageBody) {

        if (!UtilsLib.validateEmail(email)) {
            getView().showError("EMAIL");
            return;
        }

        if (subject.trim().isEmpty()) {
            getView().showError("SUBJECT");
            return;
        }

        if (messageBody.trim().isEmpty()) {
            getView().showError("INPUT_MASSAGE");
            return;
        }

        // A one-address list, because ContentBuilder.toEmail takes a list of recipients.
        List<String> emailList = new ArrayList<>();
        emailList.add(email);


        String result = ContentBuilder.toEmail(emailList, subject, messageBody);
        QRHistoryItem qrRecord = AppUtils.createRecord(result, "QR_EMAIL", email);
        getView().showQrResult(qrRecord);
    }

    public void createSmsQr(String phone, String body) {

        boolean check = true;
        // Phone is checked before the body, so a form with both wrong reports only PHONE.
        if (!AppUtils.isValidPhoneNumber(phone)) {
            getView().showError("PHONE");
            check = false;
        }
        if (!check) {
            return;
        }

        if (body.trim().isEmpty()) {
            getView().showError("INPUT_MASSAGE");
            check = false;
        }
        if (!check) {
            return;
        }
        String result = ContentBuilder.toSms(phone, null, body);
        QRHistoryItem qrRecord = AppUtils.createRecord(result, "QR_MESSAGE", phone);
        getView().showQrResult(qrRecord);
    }

    public void createPhoneQr(String input) {

        // Phone format rules live in AppUtils.isValidPhoneNumber; the same check gates contact and
        // SMS codes.
        if (!AppUtils.isValidPhoneNumber(input)) {
            getView().showError("PHONE");
            return;
        }
        String result = ContentBuilder.toPhone(input, null);

        QRHistoryItem qrRecord = AppUtils.createRecord(result, "QR_TELEPHONE", input);
        getView().showQrResult(qrRecord);
    }

    public void createTextQr(String input) {

        // Whitespace-only text is rejected, but the untrimmed input is what gets encoded and
        // shown.
        if (input.trim().isEmpty()) {
            getView().showError("TEXT");
            return;
        }
        String result = ContentBuilder.toText(input);

        QRHistoryItem qrRecord = AppUtils.createRecord(result, "QR_TEXT", input);
        getView().showQrResult(qrRecord);
    }

    public void createUrlQr(String input) {
        boolean check = true;
        // URL shape is decided entirely by UtilsLib.isUrlFormat; the input goes through unchanged.
        if (!UtilsLib.isUrlFormat(input)) {
            getView().showError("URL");
            check = false;
        }
        if (!check) {
            return;
        }
        String result = ContentBuilder.toUrl(input, null);

        QRHistoryItem qrRecord = AppUtils.createRecord(result, "QR_URL", input);
        getView().showQrResult(qrRecord);
    }

    public void createWifiQr(String ssId, String password, String encryption) {

        boolean check = true;
        if (ssId.trim().isEmpty()) {
            getView().showError("ID_WIFI");
            check = false;
        }
        if (!check) {
            return;
        }
        // A blank password is rejected, so each Wi-Fi record built here carries a password; the
        // encryption value passes through unchecked.
        if (password.trim().isEmpty()) {
            getView().showError("PASSWORD_WIFI");
            check = false;
        }
        if (!check) {
            return;
        }
        // Encryption is passed first, then SSID and password; the SSID is the display value.
        String result = ContentBuilder.toWifi(encryption, ssId, password);
        QRHistoryItem qrRecord = AppUtils.createRecord(result, "QR_WIFI", ssId);
        getView().showQrResult(qrRecord);
    }

    public void createEventQr(String title, String location, String description, long beginDate,
            long endDate, String dateStart, String dateEnd) {
        boolean check = true;
        if (title.trim().isEmpty()) {
            getView().showError("TITLE_EVENT");
            check = false;
        }
        if (!check) {
            return;
        }
        if (location.trim().isEmpty()) {
            getView().showError("LOCATION_EVENT");
            check = false;
        }
        if (!check) {
            return;
        }
        if (description.trim().isEmpty()) {
            getView().showError("DESCRIPTION_EVENT");
            check = false;
        }
        if (!check) {
            return;
        }
        // The date strings only gate the call. The encoded times come from beginDate and endDate,
        // which are not compared, so an end before the start is accepted.
        if (dateStart.trim().isEmpty()) {
            getView().showError("BEGIN_EVENT");
            check = false;
        }
        if (!check) {
            return;
        }
        if (dateEnd.trim().isEmpty()) {
            getView().showError("END_EVENT");
            check = false;
        }
        if (!check) {
            return;
        }
        String result = ContentBuilder.toEvent(title, location, beginDate, endDate, null,
                description);
        QRHistoryItem qrRecord = AppUtils.createRecord(result, "QR_EVENT", title);
        getView().showQrResult(qrRecord);
    }

    public void createLocationQr(String latitude, String longitude, String query) {

        boolean check = true;
        // Coordinates must be plain decimal numbers, or parseDouble below would throw.
        if (!latitude.trim().matches(NUMBER)) {
            getView().showError("LATITUDE_LOCATON");
            check = false;
        }
        if (!check) {
            return;
        }
        // Longitude is checked only after latitude passes; with latitude "48.85" and longitude
        // "abc" the error is LONGITUDE_LOCATON and the query is never checked.
        if (!longitude.trim().matches(NUMBER)) {
            getView().showError("LONGITUDE_LOCATON");
            check = false;
        }
        if (!check) {
            return;
        }
        if (query.trim().isEmpty()) {
            getView().showError("QUERY_LOCATON");
            check = false;
        }
        if (!check) {
            return;
        }
        // Altitude is fixed at 0.0.
        String result = ContentBuilder
                .toGeo(Double.parseDouble(latitude), Double.parseDouble(longitude), 0.0, query);
        // Double.parseDouble ignores leading and trailing whitespace, so an input like " 48.85 "
        // that passed the trimmed match also parses; the query, not the coordinates, is the
        // display value.
        QRHistoryItem qrRecord = AppUtils.createRecord(result, "QR_LOCATION", query);
        getView().showQrResult(qrRecord);
    }


}

/*
 * Static helpers for the QR screens: they turn QR models into history records, start other apps
 * through intents (browser, maps, Wi-Fi, contacts, calendar, dialer, share) and format times and
 * strings. One static ProgressDialog is shared by showProgress and dismissProgress, so the app
 * tracks at most one progress dialog at a time. Most intent helpers catch any exception and log it
 * through DebugLog, so a missing handler app fails quietly. fromJson depends on the nested
 * TypeToken to give Gson a Type built from a Class.
 */
package com.obralix.qrcode.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.models.CreatedQRCode;
import com.obralix.qrcode.data.models.qr.QRContactInfo;
import com.obralix.qrcode.data.models.qr.QREvent;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.data.models.qr.QRNote;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.details.generate.DetailsEnCodeActivity;
import com.utility.DebugLog;
import com.utility.UtilsLib;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class AppUtils {
    /**
     * The only reference to the current progress dialog. It is set by showProgress and cleared
     * back to null by dismissProgress.
     */
    private static ProgressDialog progressDialog = null;

    /**
     * Opens DetailsEnCodeActivity with the item stored as a Serializable extra under the key
     * "QR_ENCODE", so the item must be serializable when the bundle is written.
     */
    public static void openEncodeDetails(Context context, QRHistoryItem item) {
        Intent intent = new Intent(context, DetailsEnCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("QR_ENCODE", item);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Copies type, text, title, creation time and id from a saved code, so the history item keeps
     * a link to its CreatedQRCode through createdQRCodeId.
     */
    public static QRHistoryItem toHistoryItem(CreatedQRCode createdQr) {
        QRHistoryItem qrHistoryItem = new QRHistoryItem();
        qrHistoryItem.type = createdQr.getType();
        qrHistoryItem.rawText = createdQr.getRawText();
        qrHistoryItem.title = createdQr.getTitle();
        qrHistoryItem.timestamp = createdQr.getCreated();
        qrHistoryItem.createdQRCodeId = createdQr.getId();

        return qrHistoryItem;
    }

    public static QRHistoryItem createRecord(String rawText, String type, String title) {
        QRHistoryItem result = new QRHistoryItem();

        result.title = title;
        result.type = type;
        result.rawText = rawText;
        // The record is stamped with the current time. createdQRCodeId keeps its default.
        result.timestamp = System.currentTimeMillis();

        return result;
    }

    //region PROGRESS DIALOG
    public static void showProgress(Context context, String message) {
        // Closes and forgets any earlier dialog first, so a second call never leaves an older
        // dialog on screen with no reference to it.
        dismissProgress();

        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            // The user cannot dismiss it, so every showProgress must be matched by a
            // dismissProgress call.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception ex) {
            // A failure, for example a context whose window can no longer show dialogs, is only
            // logged and leaves progressDialog pointing at the unshown dialog.
            DebugLog.loge(ex);
        }
    }

    public static void dismissProgress() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Cleared even when the dialog was already hidden, so a later call is a no-op.
                progressDialog = null;
            }
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }
    //endregion

    public static MaterialDialog createOkDialog(Context context) {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                    .canceledOnTouchOutside(true)
                    .positiveText(context.getString(R.string.lbl_ok));
            // Returns null if building fails, so callers must check the result before showing it.
            return builder.build();
        } catch (Exception ex) {
            DebugLog.loge(ex);
            return null;
        }
    }

    public static void showToast(Context context, String message) {
        // message must not be null because isEmpty is called on it. An empty message shows
        // nothing.
        if (!message.isEmpty()) {
            Toast toast = Toast.makeText(context, message,
                    Toast.LENGTH_SHORT);
            // Centred on screen and pushed 230 pixels below the centre.
            toast.setGravity(Gravity.CENTER, 0, 230);
            toast.show();
        }
    }

    public static void animateVisibility(Context context, final View view, int duration, boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
            // Showing makes the view visible and slides it back to its resting x position.
            com.nineoldandroids.view.ViewPropertyAnimator.animate(view).setDuration(duration).translationX(0.0F);
        } else {
            // Hiding slides the view right by the stored screen width, so it leaves the screen but
            // its visibility stays VISIBLE.
            com.nineoldandroids.view.ViewPropertyAnimator.animate(view).setDuration(duration).translationX((float) DataManager.getInstance().getLocalStore().getScreenWidth());
        }
    }

    //region OPERATION WITH INTENT
    public static void openUrl(Context context, String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(i);
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }

    public static void searchGoogle(Context context, String query) {
        try {
            // Uri.encode escapes the query, so "qr code" becomes "qr%20code" and cannot break the
            // URL.
            String url = "https://www.google.com.vn/search?q=" + Uri.encode(query);
            url = url.trim();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(i);
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }

    public static void openMap(Context context, double latitude, double longitude) {
        try {
            // Locale.ENGLISH keeps a dot as the decimal separator, and %f gives six decimals:
            // 10.5, 106.7 becomes "geo:10.500000,106.700000".
            String geoUri = String.format(Locale.ENGLISH, "geo:%f,%f", latitude, longitude);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
            context.startActivity(intent);
        } catch (Exception ex) {
            DebugLog.loge(ex);
            // Fallback when no app takes the geo URI. This second startActivity is outside any
            // try, so a failure here reaches the caller.
            String geoUri = "https://www.google.com/maps/@" + latitude + "," + longitude;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
            context.startActivity(intent);
        }
    }

    private static void enableWifi(Context context) {
        // Read through the application context, so a short-lived activity context does not hold
        // the Wi-Fi service.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    private static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    public static void connectWifi(Context context, QRNote qrNote) {
        try {
            // Wi-Fi is switched on first because networks are added and enabled through the same
            // WifiManager right after.
            boolean isEnabled = isWifiEnabled(context);
            if (!isEnabled) {
                enableWifi(context);
            }
            WifiConfiguration wifiConfig = new WifiConfiguration();
            // WifiConfiguration expects a plain-text SSID and pre-shared key wrapped in double
            // quotes. For example, MyNet is stored as "MyNet" with the quotes included. A network
            // without a password is joined as an open one.
            wifiConfig.SSID = String.format("\"%s\"", qrNote.getTag());
            // A null or empty password selects KeyMgmt.NONE. Otherwise the value becomes the
            // pre-shared key.
            if (qrNote.getColor() == null || qrNote.getColor().isEmpty())
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            else
                wifiConfig.preSharedKey = String.format("\"%s\"", qrNote.getColor());

            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Disables the network the device is joined to now, keeping its saved configuration,
            // then saves, before adding the scanned one. getNetworkId() gives -1 when there is no
            // current network.
            wifiManager.disableNetwork(wifiManager.getConnectionInfo().getNetworkId());
            wifiManager.saveConfiguration();

            //remember id
            int netId = wifiManager.addNetwork(wifiConfig);
            wifiManager.disconnect();
            // Passing true disables every other saved network, so reconnect can only join the
            // scanned one.
            wifiManager.enableNetwork(netId, true);
            wifiManager.reconnect();
            // Opens the system Wi-Fi picker afterwards so the user can see or change the result.
            context.startActivity(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK));

        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }

    public static void addContact(Context context, QRContactInfo contactInfo) {
        try {
            // The organization and the address are joined by a space and trimmed, so an empty
            // address leaves just the organization, for example "Ann".
            String name = (contactInfo.getOrganization() + " " + contactInfo.getAddress()).trim();

            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

            // The same combined string fills both the name and the phonetic name.
            intent.putExtra(ContactsContract.Intents.Insert.PHONETIC_NAME, name);
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, contactInfo.getPhone());
            // Each extra is filled from the getter written on its line, so the mapping to contact
            // fields is set only here.
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, contactInfo.getFax());
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, contactInfo.getNote());
            intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, contactInfo.getJobTitle());

            context.startActivity(intent);
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }

    public static void addCalendarEvent(Context context, QREvent eventInfo) {
        try {
            // The insert screen opens prefilled with the begin and end times, the all-day flag and
            // text fields from the event getters, and the event is marked busy.
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventInfo.getStartTime())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, eventInfo.getEndTime())
                    .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, eventInfo.isAllDay())
                    .putExtra(CalendarContract.Events.TITLE, eventInfo.getLocation())
                    .putExtra(CalendarContract.Events.DESCRIPTION, eventInfo.getNotes())
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, eventInfo.getOrganizer())
                    .putExtra(CalendarContract.Events.ORGANIZER, eventInfo.getStatus())
                    .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
            context.startActivity(intent);
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }
    //endregion

    public static String formatRelativeDay(Context context, long time) {
        // Uses elapsed milliseconds, not calendar days: 30 hours ago (108,000,000 ms) is past
        // 86,400,000 and under 172,800,000, so it shows "yesterday" even if the date changed
        // twice.
        long elapsedMillis = System.currentTimeMillis() - time;
        String relativeDays;

        // A time in the future gives a negative elapsed value and counts as today.
        if (elapsedMillis < 1000 * 60 * 60 * 24) {
            relativeDays = context.getString(R.string.lbl_today);
        } else if (elapsedMillis >= 1000 * 60 * 60 * 24 && elapsedMillis < 2 * (1000 * 60 * 60 * 24)) {
            relativeDays = context.getString(R.string.lbl_yesterday);
        } else {
            relativeDays = context.getString(R.string.lbl_other);
        }

        return relativeDays;
    }

    public static void setViewSize(Activity activity, View root, int widthPr, int heightPr) {

        DisplayMetrics metrics = new DisplayMetrics();
        // Uses the full display size in pixels, not the parent view's size.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        // A value of -1 leaves that dimension unchanged. The view must already have layout params.
        if (heightPr != -1)
            root.getLayoutParams().height = height * heightPr / 100;

        if (widthPr != -1)
            root.getLayoutParams().width = width * widthPr / 100;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ex) {
            // Returns null when the package info cannot be read, so callers must handle a missing
            // version.
            return null;
        }
    }

    public static void shareText(Context context, String text, String subject) {
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            }
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the share
            // chooser.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String formatDateWithZone(long time, String timeZone, String format) {
        // The timestamp is converted to the named zone before Joda formats it with the given
        // pattern. An unknown zone id or a bad pattern throws, because nothing here catches it.
        return new DateTime(time).withZone(DateTimeZone.forID(timeZone)).toString(DateTimeFormat.forPattern(format));
    }

    /**
     * A minimal ParameterizedType whose raw type and single type argument are both the given
     * class, with no owner type.
     */
    public static class TypeToken<T> implements ParameterizedType {
        private Class<T> rawClass;

        public TypeToken(Class<T> rawClass) {
            this.rawClass = rawClass;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{rawClass};
        }

        @Override
        public Type getRawType() {
            return rawClass;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

    /**
     * True when the length is 6 to 13 and the text is not made up only of ASCII letters: "abcdefg"
     * gives false, while "12-34 5" gives true. Only length and letters are checked, not digits.
     */
    public static boolean isValidPhoneNumber(final String phone) {
        boolean valid = false;

        Pattern pattern;
        Matcher matcher;

        final String LETTERS_PATTERN = "[a-zA-Z]+";
        pattern = Pattern.compile(LETTERS_PATTERN);
        matcher = pattern.matcher(phone);

        if (!matcher.matches() && phone.length() >= 6 && phone.length() <= 13) {
            valid = true;
        }

        return valid;
    }

    public static String formatDateTime(Context context, long time) {
        try {
            java.text.DateFormat dateFormatter = android.text.format.DateFormat
                    .getDateFormat(context.getApplicationContext());
            java.text.DateFormat timeFormatter = android.text.format.DateFormat
                    .getTimeFormat(context.getApplicationContext());
            // Time comes before the date, and both follow the device's locale and 12 or 24 hour
            // setting.
            return timeFormatter.format(time) + " " + dateFormatter.format(time);
        } catch (Exception ex) {
            DebugLog.loge(ex);
            // Fallback with a fixed pattern when the system formatters cannot be obtained.
            return UtilsLib.getDateTime(time, "HH:mm:ss dd-MM-yyyy");
        }
    }

    public static String formatTime(Context context, long time) {
        try {
            java.text.DateFormat timeFormatter = android.text.format.DateFormat
                    .getTimeFormat(context.getApplicationContext());
            return timeFormatter.format(time);
        } catch (Exception ex) {
            DebugLog.loge(ex);
            return UtilsLib.getDateTime(time, "HH:mm:ss");
        }
    }

    public static String formatDate(Context context, long time) {
        try {
            java.text.DateFormat dateFormatter = android.text.format.DateFormat
                    .getDateFormat(context.getApplicationContext());
            return dateFormatter.format(time);
        } catch (Exception ex) {
            DebugLog.loge(ex);
            return UtilsLib.getDateTime(time, "dd/MM/yyyy");
        }
    }

    public static <T> T fromJson(String jsonString, Class<T> clazz) {
        // Gson is given the TypeToken as a Type instead of the Class itself.
        return new Gson().fromJson(jsonString, new TypeToken<T>(clazz));
    }

    /**
     * A null context returns without doing anything. An empty number shows a toast instead of
     * dialing.
     */
    public static void callPhone(Context context, String phoneNumber) throws SecurityException {
        if (context == null) {
            return;
        }
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            showToast(context, "Phone number is empty");
            return;
        }
        try {
            // Removes hyphens and spaces: "090-123 4567" becomes "0901234567". The hyphen is
            // escaped because replaceAll takes a regex.
            phoneNumber = phoneNumber.replaceAll("\\-", "").replaceAll(" ", "");
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        String uri = "tel:" + phoneNumber;
        try {
            // The call is started only when the call-phone permission is held. Otherwise nothing
            // happens and no message is shown.
            boolean hasPermission = ConnectivityChecker.getInstance().hasCallPhonePermission(context);
            if (hasPermission) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    public static void hideKeyboard(Context mContext) {
        try {
            InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The context must be an Activity with a focused view. Otherwise the exception is
            // swallowed and the keyboard stays open.
            inputManager.hideSoftInputFromWindow(((Activity) mContext).getWindow().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ex) {
        }
    }

    public static String findCountryCode(Context mContext, String countryCode) {
        // Each entry is expected to look like "first_second". The first pass matches the first
        // part and the second pass matches the second part, both without regard to case.
        String[] lstArr = mContext.getResources().getStringArray(R.array.country_codes);
        String[] arrLanguageSupport = mContext.getResources().getStringArray(R.array.key_language_support);
        List<String> lstlanguageSupport = Arrays.asList(arrLanguageSupport);
        for (String code : lstArr) {
            String[] parts = code.split("_");
            if (parts.length > 1 && parts[0].equalsIgnoreCase(countryCode)) {
                // The supported-language check is case sensitive and the first part is returned as
                // stored. For an entry "en_US", input "us" misses in the first pass, matches in
                // the second and returns "en" only if "en" is listed.
                if (lstlanguageSupport.contains(parts[0])) {
                    return parts[0];
                }
            }
        }
        for (String code : lstArr) {
            String[] parts = code.split("_");
            if (parts.length > 1 && parts[1].equalsIgnoreCase(countryCode)) {
                if (lstlanguageSupport.contains(parts[0])) {
                    return parts[0];
                }
            }
        }
        // Null when no entry matches or no match has a supported first part.
        return null;
    }

    public static String toTitleCase(String str) {
        final String TITLE_CASE_SEPARATORS = " '-/";
        StringBuilder output = new StringBuilder();
        char[] input = str.toCharArray();
        // Starts true so the first character is uppercased.
        boolean next = true;
        for (char ch : input) {
            if (next) {
                ch = Character.toUpperCase(ch);
            } else {
                ch = Character.toLowerCase(ch);
            }
            output.append(ch);
            // Decided from the character just written, so a space, apostrophe, hyphen or slash
            // capitalizes the next one: "o'neil-smith jr" becomes "O'Neil-Smith Jr".
            next = TITLE_CASE_SEPARATORS.indexOf(ch) >= 0;
        }
        return output.toString();
    }

    public static boolean isListEmpty(List list){
        // Treats null the same as a list with no elements.
        return (list == null || list.isEmpty());
    }
}

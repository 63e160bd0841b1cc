/*
 * Runs the create tab of MainActivity end to end under Robolectric: opening each form from the
 * list, filling its views, saving, and reading the Intent that opens DetailsEnCodeActivity. setUp
 * starts the activity and selects the tab. The helpers click and then idle so that posted UI work
 * finishes before the next step. The tests also cover field errors, a form surviving recreation,
 * and filling a contact from a faked contacts query. Every form step relies on openRow having
 * shown the right form first.
 */
package com.obralix.qrcode.ui.create;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;


import com.obralix.qrcode.TestSupport;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.details.generate.DetailsEnCodeActivity;
import com.obralix.qrcode.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = TestSupport.startMain();
        TestSupport.selectTab(activity, R.id.navigation_create);
    }

    // Each of the nine create forms, filled and saved, opens the generated-code screen with its payload.
    @Test
    public void eachFormCreatesItsCode() {
        // Next year's value, so the picked event dates fall in the future. The same value builds
        // the expected DTSTART and DTEND.
        int y = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // Each row holds the list title resource, the type, the raw text and the title, followed
        // by view-id/value pairs. A String value is typed into the view, null means the view is
        // clicked, and an Integer is an hour given to pickTime. For example, hours 9 and 11 at
        // minute 30 on January 2 give "T093000" and "T113000". Clicking tv_wifi_first yields
        // "T:WPA" in the Wi-Fi payload.
        Object[][] forms = {
                {R.string.lbl_email, "QR_EMAIL", "MATMSG:TO:a@x.com;SUB:Hi;BODY:See you;", "a@x.com",
                        R.id.et_email_email, "a@x.com", R.id.et_subject_email, "Hi", R.id.et_message_email, "See you"},
                {R.string.lbl_message, "QR_MESSAGE", "smsto:+1555010:Hello", "+1555010",
                        R.id.et_input_phone_message, "+1555010", R.id.et_type_message, "Hello"},
                {R.string.lbl_location, "QR_LOCATION", "geo:48.85,-2.35?q=Paris", "Paris",
                        R.id.et_latitude_location, "48.85", R.id.et_longitude_location, "-2.35", R.id.et_query_location, "Paris"},
                {R.string.lbl_event, "QR_EVENT", "BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:" + y + "0102T093000\nDTEND:" + y
                        + "0102T113000\nLOCATION:Hall\nDESCRIPTION:Cake\nEND:VEVENT", "Party",
                        R.id.et_title_event, "Party", R.id.et_location_event, "Hall", R.id.et_description_event, "Cake",
                        R.id.tv_begin_time, 9, R.id.tv_end_time, 11},
                {R.string.lbl_contact, "QR_CONTACT", "MECARD:N:Ann,Lee;TEL:+1555010;EMAIL:ann@x.com;ADR:Main St 1;", "+1555010",
                        R.id.et_first_name_contact, "Ann", R.id.et_last_name_contact, "Lee", R.id.et_phone_contact, "+1555010",
                        R.id.et_email_contact, "ann@x.com", R.id.et_address_contact, "Main St 1"},
                {R.string.lbl_telephone, "QR_TELEPHONE", "tel:+1555010", "+1555010", R.id.et_phone_number, "+1555010"},
                {R.string.lbl_text, "QR_TEXT", "Hello world", "Hello world", R.id.et_input_text, "Hello world"},
                {R.string.lbl_wifi, "QR_WIFI", "WIFI:S:\"Home\";T:WPA;P:secret1;;", "Home",
                        R.id.et_ssid_wifi, "Home", R.id.et_password_wifi, "secret1", R.id.tv_wifi_first, null},
                {R.string.lbl_url, "QR_URL", "http://example.com", "example.com", R.id.et_input_url, "example.com"},
        };
        // The create list shows nine rows, and each row's index in forms is its adapter position.
        assertEquals(9, list().getAdapter().getItemCount());
        for (int row = 0; row < forms.length; row++) {
            Object[] f = forms[row];
            openRow(row, (int) f[0]);
            // Pairs start at index 4, after the four expected values.
            for (int i = 4; i < f.length; i += 2) {
                int id = (int) f[i];
                if (f[i + 1] instanceof String) {
                    ((TextView) activity.findViewById(id)).setText((String) f[i + 1]);
                } else if (f[i + 1] == null) {
                    click(id);
                } else {
                    pickTime(id, y, (int) f[i + 1]);
                }
            }
            click(R.id.iv_save_qr_code);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(DetailsEnCodeActivity.class.getName(), intent.getComponent().getClassName());
            // The generated QRHistoryItem travels as the serializable "QR_ENCODE" extra.
            QRHistoryItem item = (QRHistoryItem) intent.getSerializableExtra("QR_ENCODE");
            assertEquals(f[1], item.type);
            assertEquals(f[2], item.rawText);
            assertEquals(f[3], item.title);
        }
    }

    // A save with an empty required field marks that field and opens nothing.
    @Test
    public void emptyRequiredFieldShowsError() {
        // Position 4 is the contact form. Only the first name is filled, so address is the first
        // field to fail.
        openRow(4, R.string.lbl_contact);
        ((TextView) activity.findViewById(R.id.et_first_name_contact)).setText("Ann");
        click(R.id.iv_save_qr_code);
        assertEquals(activity.getString(R.string.error_input_address),
                ((TextView) activity.findViewById(R.id.et_address_contact)).getError().toString());
        // Only the failing field gets the error text. The filled first-name field has none.
        assertNull(((TextView) activity.findViewById(R.id.et_first_name_contact)).getError());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // An open create form stays open when the activity is recreated, and its back then returns to the list.
    @Test
    public void openFormSurvivesRecreate() {
        openRow(6, R.string.lbl_text);
        ((TextView) activity.findViewById(R.id.et_input_text)).setText("Kept");
        // recreate() returns the new activity instance, which must replace the field before any
        // further lookups. The idle lets the restored form's delayed work run.
        activity = TestSupport.mainController.recreate().get();
        TestSupport.idle(2500);
        assertEquals("Kept", ((TextView) activity.findViewById(R.id.et_input_text)).getText().toString());
        click(R.id.view_back_create);
        // Back removes the form's views and shows the nine-row list again.
        assertNull(activity.findViewById(R.id.et_input_text));
        assertEquals(9, list().getAdapter().getItemCount());
    }

    // A contact picked from the phone fills the phone, also when it has no display name.
    @Test
    public void contactImportWithoutName() {
        // Granting READ_CONTACTS first lets the import click go straight to the picker, which the
        // next line expects.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        openRow(4, R.string.lbl_contact);
        click(R.id.fr_import_from_contact);
        // Captures the pick request so the faked result can be delivered against it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://com.android.contacts/data/1");
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // The picked data row has contact id "7", a number, and a null display name. The Email
        // query returns no rows.
        resolver.setCursor(picked, cursor(new String[]{Phone.CONTACT_ID, Phone.NUMBER, Phone.DISPLAY_NAME}, "7", "+1555010", null));
        resolver.setCursor(Email.CONTENT_URI, cursor(new String[]{Email.DATA}));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        TestSupport.idle(100);
        assertEquals("+1555010", ((TextView) activity.findViewById(R.id.et_phone_contact)).getText().toString());
        // A null display name leaves the first name empty while the phone field is still filled.
        assertEquals("", ((TextView) activity.findViewById(R.id.et_first_name_contact)).getText().toString());
    }

    /** A contacts query answer with the columns and at most one row. */
    private static RoboCursor cursor(String[] columns, Object... row) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(columns));
        // With no row values the cursor has zero rows rather than one empty row.
        cursor.setResults(row.length == 0 ? new Object[0][] : new Object[][]{row});
        return cursor;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // The 300 ms idle lets delayed UI work from the click run before the next assertion.
        TestSupport.idle(300);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rv_create_list);
    }

    private void openRow(int position, int title) {
        RecyclerView list = list();
        // Scrolling and idling first makes the target row laid out, so
        // findViewHolderForAdapterPosition returns a holder. The label assertion then guards
        // against opening the wrong form.
        list.scrollToPosition(position);
        TestSupport.idle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        TextView label = holder.itemView.findViewById(R.id.tv_title_item_create);
        assertEquals(activity.getString(title), label.getText().toString());
        holder.itemView.findViewById(R.id.view_group_item_create).performClick();
        TestSupport.idle(300);
    }

    private void pickTime(int field, int year, int hour) {
        click(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, Calendar.JANUARY, 2);
        TimePicker time = dialog.findViewById(R.id.time_picker);
        // Setting hour+1 first means the final setHour(hour) always moves the picker to a new
        // value. The minute is always 30.
        time.setHour(hour + 1);
        time.setHour(hour);
        time.setMinute(30);
        dialog.findViewById(R.id.tv_ok_picker).performClick();
        TestSupport.idle(100);
    }
}

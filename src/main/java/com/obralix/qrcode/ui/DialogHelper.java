/*
 * Builds three dialogs: a save-or-discard prompt, a permission explanation and a language picker.
 * The first uses the platform AlertDialog with one listener for both buttons, and the other two
 * use MaterialDialog. The language picker swaps the dialog's list for a RadioSelectAdapter. It
 * reports the final choice through the caller's single-choice callback only when Done is pressed.
 */
package com.obralix.qrcode.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.qrcode.BuildFlags;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.dialogs.RadioSelectAdapter;
import com.utility.SharedPreference;

import java.util.List;

public class DialogHelper {

    /**
     * One listener serves both buttons. It tells them apart by the which argument: BUTTON_POSITIVE
     * for save and BUTTON_NEGATIVE for discard.
     */
    public static void showDiscardSaveDialog(Context context, DialogInterface.OnClickListener listener){
        new AlertDialog.Builder(context)
                .setMessage(R.string.lbl_discard_save_image)
                .setPositiveButton(R.string.lbl_save, listener)
                .setNegativeButton(R.string.lbl_discard, listener)
                .show();
    }

    /**
     * show app permission dialog
     */
    public static void showPermissionDialog(Context context, boolean firstInstall) {
        // Sets the FIRST_INSTALL_APPS flag to true. A false argument leaves the stored flag as it
        // was instead of clearing it.
        if (firstInstall)
            SharedPreference.setBoolean(context, "FIRST_INSTALL_APPS", true);
        // The text has one permission description per line, and each line is followed by a
        // newline, so the text ends with a trailing one.
        StringBuilder builder = new StringBuilder();
        builder.append(context.getString(R.string.description_permission_camera));
        builder.append("\n");
        builder.append(context.getString(R.string.description_permission_storage));
        builder.append("\n");
        builder.append(context.getString(R.string.description_permission_calendar));
        builder.append("\n");
        builder.append(context.getString(R.string.description_permission_call_phone));
        builder.append("\n");
        builder.append(context.getString(R.string.description_permission_write_contacts));
        builder.append("\n");
        // The build flag chooses between one lite-flavor location line and three lines covering
        // reading contacts, accounts and location.
        if (BuildFlags.IS_FEATURE_ENABLED) {
            builder.append(context.getString(R.string.description_permission_location_lite_flavor));
            builder.append("\n");
        } else {
            builder.append(context.getString(R.string.description_permission_read_contact));
            builder.append("\n");

            builder.append(context.getString(R.string.description_permission_get_account));
            builder.append("\n");
            builder.append(context.getString(R.string.description_permission_location));
            builder.append("\n");
        }

        // The OK handler is empty, so the dialog only informs the user and requests nothing.
        new MaterialDialog.Builder(context)
                .title(R.string.lbl_app_permission)
                .content(builder.toString())
                .positiveText(R.string.lbl_ok_go_it)
                .onPositive((dialog, which) -> {
                })
                .build()
                .show();
    }

    public static void showLanguageDialog(Context context, List<String> languages, int selectedIndex, final MaterialDialog.ListCallbackSingleChoice callback) {
        // The adapter tracks the checked row, starting at selectedIndex, and also gets the
        // callback.
        RadioSelectAdapter adapter = new RadioSelectAdapter(context, languages, selectedIndex, callback);
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.lbl_select_language)
                .items(languages)
                .positiveText(R.string.done)
                .onPositive((materialDialog, dialogAction) -> {
                    // Passes null for the item view and text, so the callback must rely on the
                    // index alone.
                    callback.onSelection(materialDialog, null, adapter.getSelectedIndex(), null);
                })
                .build();
        // Replaces the adapter that items(languages) set up with the radio adapter. This must
        // happen after build() and before show().
        dialog.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        dialog.getRecyclerView().setAdapter(adapter);
        dialog.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // Only the content view is null-checked. The title and the action buttons are used
        // directly.
        if (dialog.getContentView() != null)
            dialog.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        dialog.getActionButton(DialogAction.NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        dialog.getActionButton(DialogAction.POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        dialog.show();
    }
}

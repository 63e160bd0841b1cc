/*
 * Builds the fixed list of create-type rows, resolving each title from string resources through
 * the supplied Context.
 */
package com.obralix.qrcode.ui.create.list.model;

import android.content.Context;

import com.obralix.qrcode.lite.R;

import java.util.Arrays;
import java.util.List;

public class CreateItemProvider {
    private Context context;

    public CreateItemProvider(Context context) {
        this.context = context;
    }

    /**
     * Row order on screen follows argument order here, with email first and link last.
     * Arrays.asList returns a fixed-size list, so adding or removing rows later throws; a new type
     * needs an entry here and a matching branch in onItemSelected.
     */
    public List<CreateItem> buildItems() {
        return Arrays.asList(new CreateItem(context.getString(R.string.lbl_email), R.drawable.row_mail),
                new CreateItem(context.getString(R.string.lbl_message), R.drawable.row_sms),
                new CreateItem(context.getString(R.string.lbl_location), R.drawable.row_location),
                new CreateItem(context.getString(R.string.lbl_event), R.drawable.row_event),
                new CreateItem(context.getString(R.string.lbl_contact), R.drawable.row_contact),
                new CreateItem(context.getString(R.string.lbl_telephone), R.drawable.row_call),
                new CreateItem(context.getString(R.string.lbl_text), R.drawable.row_note),
                new CreateItem(context.getString(R.string.lbl_wifi), R.drawable.row_wifi),
                new CreateItem(context.getString(R.string.lbl_url), R.drawable.row_link));
    }
}

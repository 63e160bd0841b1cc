/*
 * Shows a list of strings as single-choice radio rows in a RecyclerView and keeps track of the
 * chosen index. When a dialog is set, tapping a row or changing its radio reports that row to the
 * callback and dismisses the dialog. Without a dialog, the adapter moves the selection itself and
 * redraws the old and new rows. selectedIndex is the state that binding reads and that the
 * listeners write.
 */
package com.obralix.qrcode.ui.dialogs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.qrcode.lite.R;

import java.util.List;

public class RadioSelectAdapter extends RecyclerView.Adapter {
    /**
     * Starts at defaultSelect. A value that matches no position, such as -1, leaves every row
     * unchecked until the user picks one.
     */
    private int selectedIndex;
    private Context context;
    private List<String> items;
    private MaterialDialog dialog;
    private MaterialDialog.ListCallbackSingleChoice callback;

    public RadioSelectAdapter(Context context, List<String> items, int defaultSelect, MaterialDialog.ListCallbackSingleChoice callback) {
        this.selectedIndex = defaultSelect;
        this.callback = callback;
        this.items = items;
        this.context = context;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((RadioSelectViewHolder) holder, position);
    }

    public RadioSelectViewHolder createItemView(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.item_raido_select, parent, false);
        return new RadioSelectViewHolder(itemView);
    }

    /**
     * The change listener is removed before setChecked and attached again afterwards. This way,
     * rebinding a recycled row only shows the stored selection and never counts as a user choice.
     */
    public void bindItemView(final RadioSelectViewHolder holder, final int position) {
        holder.tvText.setText(items.get(position));

        // Detach the listener so that setChecked below does not trigger it
        holder.cbSelect.setOnCheckedChangeListener(null);

        holder.cbSelect.setChecked(position == selectedIndex);

        holder.itemView.setOnClickListener(view -> {
            if (dialog != null) {         //use md dialog
                if (callback != null)
                    callback.onSelection(dialog, null, position, items.get(position));
                dialog.dismiss();
            } else {
                // Toggling the radio fires the change listener below, which does the selection
                // work, so a tap on the row and a tap on the radio take the same path. A tap on
                // the row that is already checked unchecks it briefly, but the listener still
                // selects that position and the rebind checks it again.
                holder.cbSelect.setChecked(!holder.cbSelect.isChecked());
            }
        });

        holder.cbSelect.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (dialog != null) {
                if (callback != null)
                    callback.onSelection(dialog, null, position, items.get(position));
                dialog.dismiss();
            } else {
                // Example: row 2 is selected and the user taps row 4. previousSelected becomes 2
                // and selectedIndex becomes 4, then both rows are rebound, so row 2 is unchecked
                // and row 4 is checked.
                int previousSelected = selectedIndex;
                selectedIndex = position;

                // Both rows must be notified. Without the first call the old row's radio would
                // stay checked until the row is recycled.
                notifyItemChanged(previousSelected);
                notifyItemChanged(selectedIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RadioSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_button)
        RadioButton cbSelect;
        @BindView(R.id.tv_text)
        TextView tvText;

        RadioSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Connects TextFragment's annotated fields and handlers to views in its inflated layout. The
 * constructor finds each required id, casts and stores it in the fragment, adds a TextWatcher that
 * calls changeNumberText on every text change, and attaches debounced click listeners for save and
 * back. unbind clears the fragment's four view fields, removes the watcher and both click
 * listeners, and drops its own references.
 */
package com.obralix.qrcode.ui.create.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class TextFragment_ViewBinding implements Unbinder {
    private TextFragment target;

    private View backCreateView;
    private View saveQrCodeView;
    private View inputTextView;
    /**
     * Kept so unbind can remove this exact watcher instance; removing a different one would leave
     * this one attached.
     */
    private TextWatcher inputTextWatcher;

    public TextFragment_ViewBinding(final TextFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_input_text, "field 'etInputText' and method 'changeNumberText'");
        target.etInputText = Utils.castView(view, R.id.et_input_text, "field 'etInputText'", AutoCompleteTextView.class);
        inputTextView = view;
        // Only onTextChanged forwards to the fragment; it fires for typed edits and for setText
        // calls such as fillInputText's, so the counter follows both.
        inputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.changeNumberText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(inputTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_save_qr_code, "field 'ivSaveQRText' and method 'createQREncodeText'");
        target.ivSaveQRText = Utils.castView(view, R.id.iv_save_qr_code, "field 'ivSaveQRText'", ImageView.class);
        saveQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createQREncodeText();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_back_create, "field 'viewBackCreate' and method 'backTextCreate'");
        target.viewBackCreate = Utils.castView(view, R.id.view_back_create, "field 'viewBackCreate'", ViewGroup.class);
        backCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backTextCreate();
            }
        });
        // changeNumberText reads this field, so any text change before it is bound would reach a
        // null view; no text changes happen while binding.
        target.tvNumberText = Utils.findRequiredViewAsType(source, R.id.tv_number_text, "field 'tvNumberText'", TextView.class);
    }

    @Override
    public void unbind() {
        TextFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInputText = null;
        target.ivSaveQRText = null;
        target.viewBackCreate = null;
        target.tvNumberText = null;

        ((TextView) inputTextView).removeTextChangedListener(inputTextWatcher);
        // The watcher is removed in the line above before these references are dropped, because
        // removal needs the same instance.
        inputTextWatcher = null;
        inputTextView = null;
        saveQrCodeView.setOnClickListener(null);
        saveQrCodeView = null;
        backCreateView.setOnClickListener(null);
        backCreateView = null;
    }
}

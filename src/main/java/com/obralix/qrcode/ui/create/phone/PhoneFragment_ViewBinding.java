/*
 * Connects PhoneFragment's annotated fields and click methods to views in its inflated layout. The
 * constructor looks up each required id in the source view, casts it to the field's type, stores
 * it in the fragment and attaches a DebouncingOnClickListener that calls the matching handler.
 * unbind undoes every step, clearing the fragment's fields and removing each listener.
 */
package com.obralix.qrcode.ui.create.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class PhoneFragment_ViewBinding implements Unbinder {
    private PhoneFragment target;

    /**
     * The clicked views are kept here so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View importPhoneView;
    private View saveQrCodeView;
    private View backCreateView;

    public PhoneFragment_ViewBinding(final PhoneFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with a message naming the field or method
        // that needed it.
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fr_import_phone, "field 'frImportPhone' and method 'openPhoneFromSystem'");
        target.frImportPhone = Utils.castView(view, R.id.fr_import_phone, "field 'frImportPhone'", FrameLayout.class);
        importPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openPhoneFromSystem();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save_qr_code, "field 'ivSaveQRPhone' and method 'createQREnCodePhone'");
        target.ivSaveQRPhone = Utils.castView(view, R.id.iv_save_qr_code, "field 'ivSaveQRPhone'", ImageView.class);
        saveQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createQREnCodePhone();
            }
        });
        // The back view has no field in the fragment; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.view_back_create, "method 'backPhoneCreate'");
        backCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPhoneCreate();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneFragment target = this.target;
        // A second unbind throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNumber = null;
        target.frImportPhone = null;
        target.ivSaveQRPhone = null;

        importPhoneView.setOnClickListener(null);
        importPhoneView = null;
        saveQrCodeView.setOnClickListener(null);
        saveQrCodeView = null;
        backCreateView.setOnClickListener(null);
        backCreateView = null;
    }
}

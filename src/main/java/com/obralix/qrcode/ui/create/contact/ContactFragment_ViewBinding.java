/*
 * Connects ContactFragment to its inflated layout: the constructor finds each view by id, checks
 * its type, stores it in the fragment's fields and attaches click listeners that call
 * createQRCode, openContactFromSystem and backContactCreate. The clicked views are also kept here
 * so unbind can detach their listeners. A binding is released once: unbind clears every field it
 * set and throws if called again.
 */
package com.obralix.qrcode.ui.create.contact;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class ContactFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private ContactFragment target;

  /**
   * Kept only so unbind can remove the listener that was set on it.
   */
  private View viewSaveQrCode;

  private View viewBackCreate;

  private View viewImportFromContact;

  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout missing one of
    // these views fails at binding time rather than on first click.
    view = Utils.findRequiredView(source, R.id.iv_save_qr_code, "field 'ivSaveQRCodeContact' and method 'createQRCode'");
    target.ivSaveQRCodeContact = Utils.castView(view, R.id.iv_save_qr_code, "field 'ivSaveQRCodeContact'", ImageView.class);
    viewSaveQrCode = view;
    // The debouncing listener ignores a second tap that comes before the next frame, so a quick
    // double tap does not call createQRCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createQRCode();
      }
    });
    target.etFirstNameContact = Utils.findRequiredViewAsType(source, R.id.et_first_name_contact, "field 'etFirstNameContact'", AutoCompleteTextView.class);
    target.etLastNameContact = Utils.findRequiredViewAsType(source, R.id.et_last_name_contact, "field 'etLastNameContact'", AutoCompleteTextView.class);
    target.etAddressContact = Utils.findRequiredViewAsType(source, R.id.et_address_contact, "field 'etAddressContact'", AutoCompleteTextView.class);
    target.etPhoneContact = Utils.findRequiredViewAsType(source, R.id.et_phone_contact, "field 'etPhoneContact'", AutoCompleteTextView.class);
    target.etEmailContact = Utils.findRequiredViewAsType(source, R.id.et_email_contact, "field 'etEmailContact'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.fr_import_from_contact, "field 'frImportContact' and method 'openContactFromSystem'");
    target.frImportContact = Utils.castView(view, R.id.fr_import_from_contact, "field 'frImportContact'", ViewGroup.class);
    viewImportFromContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openContactFromSystem();
      }
    });
    // The back view has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.view_back_create, "method 'backContactCreate'");
    viewBackCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backContactCreate();
      }
    });
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the exception above.
    this.target = null;

    target.ivSaveQRCodeContact = null;
    target.etFirstNameContact = null;
    target.etLastNameContact = null;
    target.etAddressContact = null;
    target.etPhoneContact = null;
    target.etEmailContact = null;
    target.frImportContact = null;

    // Removing the listeners drops the references to the fragment that the views held through
    // them.
    viewSaveQrCode.setOnClickListener(null);
    viewSaveQrCode = null;
    viewImportFromContact.setOnClickListener(null);
    viewImportFromContact = null;
    viewBackCreate.setOnClickListener(null);
    viewBackCreate = null;
  }
}

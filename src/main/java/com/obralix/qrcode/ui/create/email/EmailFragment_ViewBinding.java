/*
 * Finds EmailFragment's five annotated views in the inflated layout, assigns them to its fields,
 * and wires the save and back views to their click methods. unbind then nulls those fields and
 * removes the listeners.
 */
package com.obralix.qrcode.ui.create.email;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

/**
 * Binds EmailFragment's views and click handlers; unbind reverses it and may be called only once.
 */
public class EmailFragment_ViewBinding implements Unbinder {
  private EmailFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View saveQrCodeView;

  private View backCreateView;

  public EmailFragment_ViewBinding(final EmailFragment target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email_email, "field 'etEmail'", AutoCompleteTextView.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.et_subject_email, "field 'etSubject'", AutoCompleteTextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message_email, "field 'etMessage'", AutoCompleteTextView.class);
    // Fails with an exception naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_save_qr_code, "field 'ivSaveQrEmail' and method 'createQREncodeEmail'");
    target.ivSaveQrEmail = Utils.castView(view, R.id.iv_save_qr_code, "field 'ivSaveQrEmail'", ImageView.class);
    saveQrCodeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a double tap does not create two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createQREncodeEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_back_create, "field 'viewBackCreate' and method 'backEmailCreate'");
    target.viewBackCreate = Utils.castView(view, R.id.view_back_create, "field 'viewBackCreate'", ViewGroup.class);
    backCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backEmailCreate();
      }
    });
  }

  @Override
  public void unbind() {
    EmailFragment target = this.target;
    // Nulling target makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etSubject = null;
    target.etMessage = null;
    target.ivSaveQrEmail = null;
    target.viewBackCreate = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    saveQrCodeView.setOnClickListener(null);
    saveQrCodeView = null;
    backCreateView.setOnClickListener(null);
    backCreateView = null;
  }
}

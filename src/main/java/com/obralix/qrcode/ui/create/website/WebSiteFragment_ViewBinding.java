/*
 * Binds WebSiteFragment's three view fields from a layout root and wires its save and back clicks,
 * then undoes all of it on unbind. The constructor keeps both clicked views in fields so that
 * unbind can detach their listeners later. A binding can be unbound only once.
 */
package com.obralix.qrcode.ui.create.website;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class WebSiteFragment_ViewBinding implements Unbinder {
  private WebSiteFragment target;

  private View saveQrCodeView;

  private View backCreateView;

  public WebSiteFragment_ViewBinding(final WebSiteFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout, so a renamed id fails at
    // bind time rather than as a null later.
    target.etInputUrl = Utils.findRequiredViewAsType(source, R.id.et_input_url, "field 'etInputUrl'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_save_qr_code, "field 'ivSaveQrUrl' and method 'createQREncodeWeb'");
    target.ivSaveQrUrl = Utils.castView(view, R.id.iv_save_qr_code, "field 'ivSaveQrUrl'", ImageView.class);
    saveQrCodeView = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createQREncodeWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_back_create, "field 'viewBackCreate' and method 'backWebsiteCreate'");
    target.viewBackCreate = Utils.castView(view, R.id.view_back_create, "field 'viewBackCreate'", ViewGroup.class);
    backCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backWebsiteCreate();
      }
    });
  }

  @Override
  public void unbind() {
    WebSiteFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputUrl = null;
    target.ivSaveQrUrl = null;
    target.viewBackCreate = null;

    // Clearing the listeners stops the views from holding the anonymous click classes that
    // reference the fragment.
    saveQrCodeView.setOnClickListener(null);
    saveQrCodeView = null;
    backCreateView.setOnClickListener(null);
    backCreateView = null;
  }
}

/*
 * Binds WiFiFragment's six view fields and five click handlers from a layout root, and releases
 * them all on unbind. Each clickable view is kept in its own field so that unbind can clear its
 * listener. The back view is bound only for its click and has no field on the fragment.
 */
package com.obralix.qrcode.ui.create.wifi;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class WiFiFragment_ViewBinding implements Unbinder {
  private WiFiFragment target;

  private View saveQrCodeView;

  private View wifiFirstView;

  private View wifiSecondView;

  private View wifiThirdView;

  private View backCreateView;

  public WiFiFragment_ViewBinding(final WiFiFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout, so the layout and the fragment must keep these
    // ids in step.
    view = Utils.findRequiredView(source, R.id.iv_save_qr_code, "field 'ivQREncodeWifi' and method 'createQREncodeWifi'");
    target.ivQREncodeWifi = Utils.castView(view, R.id.iv_save_qr_code, "field 'ivQREncodeWifi'", ImageView.class);
    saveQrCodeView = view;
    // Debounced, so rapid repeat taps do not fire the save handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createQREncodeWifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_first, "field 'tvWifiFirst' and method 'chooseFirstWifi'");
    target.tvWifiFirst = Utils.castView(view, R.id.tv_wifi_first, "field 'tvWifiFirst'", TextView.class);
    wifiFirstView = view;
    // Tab clicks call straight into the choosers, the same methods restoreWifiFields uses to
    // select a tab from a stored note.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseFirstWifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_second, "field 'tvWifiSecond' and method 'chooseSecondWifi'");
    target.tvWifiSecond = Utils.castView(view, R.id.tv_wifi_second, "field 'tvWifiSecond'", TextView.class);
    wifiSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseSecondWifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_third, "field 'tvWifiThird' and method 'chooseThirdWifi'");
    target.tvWifiThird = Utils.castView(view, R.id.tv_wifi_third, "field 'tvWifiThird'", TextView.class);
    wifiThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseThirdWifi();
      }
    });
    target.etSSIDWifi = Utils.findRequiredViewAsType(source, R.id.et_ssid_wifi, "field 'etSSIDWifi'", AutoCompleteTextView.class);
    target.etPasswordWifi = Utils.findRequiredViewAsType(source, R.id.et_password_wifi, "field 'etPasswordWifi'", AutoCompleteTextView.class);
    // Only a listener is attached here, because WiFiFragment declares no field for this view.
    view = Utils.findRequiredView(source, R.id.view_back_create, "method 'backWifiCreate'");
    backCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backWifiCreate();
      }
    });
  }

  @Override
  public void unbind() {
    WiFiFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any later fragment code that touches these views needs a fresh bind
    // first.
    target.ivQREncodeWifi = null;
    target.tvWifiFirst = null;
    target.tvWifiSecond = null;
    target.tvWifiThird = null;
    target.etSSIDWifi = null;
    target.etPasswordWifi = null;

    // Clearing each listener drops the views' references to the fragment held through the
    // anonymous click classes.
    saveQrCodeView.setOnClickListener(null);
    saveQrCodeView = null;
    wifiFirstView.setOnClickListener(null);
    wifiFirstView = null;
    wifiSecondView.setOnClickListener(null);
    wifiSecondView = null;
    wifiThirdView.setOnClickListener(null);
    wifiThirdView = null;
    backCreateView.setOnClickListener(null);
    backCreateView = null;
  }
}

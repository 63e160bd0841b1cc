/*
 * Connects ScanFragment's annotated view fields and click methods to views in the inflated layout,
 * and undoes this in unbind. The constructor looks up each required view by id, stores it in the
 * fragment's field and, for clickable views, attaches a debouncing listener that calls the
 * matching fragment method. The four clickable views are also kept here so unbind can detach their
 * listeners.
 */
package com.obralix.qrcode.ui.scan;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obralix.qrcode.lite.R;

public class ScanFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ScanFragment target;

  private View viewSwitchCamera;

  private View viewSettings;

  private View viewFlashLight;

  private View viewScanGallery;

  public ScanFragment_ViewBinding(final ScanFragment target, View source) {
    this.target = target;

    View view;
    // One view serves as both the btnSwitchCamera field and the switchCamera click target. The
    // text names both for the library's error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'btnSwitchCamera' and method 'switchCamera'");
    target.btnSwitchCamera = view;
    viewSwitchCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchCamera();
      }
    });
    // The flash icon is bound only as a field; its clicks come from the separate
    // btn_on_off_flash_light view bound below.
    target.ivFlashLight = Utils.findRequiredViewAsType(source, R.id.iv_flash_light, "field 'ivFlashLight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onOpenSettings'");
    // Casts the view that the click binding already looked up, so the settings icon must also be
    // an AppCompatImageView.
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", AppCompatImageView.class);
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenSettings();
      }
    });
    target.frQRDetails = Utils.findRequiredViewAsType(source, R.id.fr_qr_details, "field 'frQRDetails'", FrameLayout.class);
    target.imgBorderFramingRect = Utils.findRequiredViewAsType(source, R.id.img_border_framing_rect, "field 'imgBorderFramingRect'", ImageView.class);
    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner_view, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_on_off_flash_light, "method 'onOffFlashlight'");
    viewFlashLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOffFlashlight();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan_gallery, "method 'scanQRCodeGallery'");
    viewScanGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanQRCodeGallery();
      }
    });
  }

  @Override
  public void unbind() {
    ScanFragment target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs after unbind must
    // not use them.
    target.btnSwitchCamera = null;
    target.ivFlashLight = null;
    target.ivSettings = null;
    target.frQRDetails = null;
    target.imgBorderFramingRect = null;
    target.barcodeScannerView = null;

    // Removing the listeners stops the views from calling into the released fragment.
    viewSwitchCamera.setOnClickListener(null);
    viewSwitchCamera = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewFlashLight.setOnClickListener(null);
    viewFlashLight = null;
    viewScanGallery.setOnClickListener(null);
    viewScanGallery = null;
  }
}

/*
 * Connects the activity to its layout. The constructor looks up each required view by id in
 * source, assigns it to the activity's package-visible field, and wires the five buttons to their
 * handler methods through debouncing click listeners. The share button gets only a listener, since
 * the activity holds no field for it. unbind reverses this once, clearing the fields and removing
 * every listener, and refuses a second call.
 */
package com.obralix.qrcode.ui.details.generate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obralix.qrcode.lite.R;

public class DetailsEnCodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses it to detect a second call.
   */
  private DetailsEnCodeActivity target;

  /**
   * Kept so unbind can remove each listener after the activity's fields are cleared.
   */
  private View viewClose;
  private View viewOpenHistory;
  private View viewEdit;
  private View viewSave;
  private View viewShare;

  public DetailsEnCodeActivity_ViewBinding(final DetailsEnCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id and names the field in its message, so a
    // layout change shows up at bind time.
    target.ivQREncode = Utils.findRequiredViewAsType(source, R.id.iv_qr_encode, "field 'ivQREncode'", ImageView.class);
    target.ivQRTypeEncode = Utils.findRequiredViewAsType(source, R.id.iv_qr_type_encode, "field 'ivQRTypeEncode'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_qr_encode, "field 'viewCloseEncode' and method 'closeDetailsEncode'");
    target.viewCloseEncode = Utils.castView(view, R.id.btn_close_qr_encode, "field 'viewCloseEncode'", LinearLayout.class);
    viewClose = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still pending, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDetailsEncode();
      }
    });
    target.tvTitleEncode = Utils.findRequiredViewAsType(source, R.id.tv_title_qr_encode, "field 'tvTitleEncode'", TextView.class);
    target.tvTimeEncode = Utils.findRequiredViewAsType(source, R.id.tv_qr_time_encode, "field 'tvTimeEncode'", TextView.class);
    target.tvContentEncode = Utils.findRequiredViewAsType(source, R.id.tv_qr_content_encode, "field 'tvContentEncode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_created_qr_history, "field 'btnOpenCreatedQRHistory' and method 'openCreatedQRHistory'");
    target.btnOpenCreatedQRHistory = Utils.castView(view, R.id.btn_open_created_qr_history, "field 'btnOpenCreatedQRHistory'", LinearLayout.class);
    viewOpenHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCreatedQRHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_qr_code, "field 'btnEditCreatedQR' and method 'editCreatedQR'");
    target.btnEditCreatedQR = Utils.castView(view, R.id.btn_edit_qr_code, "field 'btnEditCreatedQR'", LinearLayout.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editCreatedQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_qr_save, "field 'btnSaveCreatedQR' and method 'actionSaveQREncode'");
    target.btnSaveCreatedQR = Utils.castView(view, R.id.btn_action_qr_save, "field 'btnSaveCreatedQR'", FrameLayout.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionSaveQREncode();
      }
    });
    // Only a listener is bound here, because the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_action_qr_share, "method 'actionShareQREncode'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionShareQREncode();
      }
    });
  }

  @Override
  public void unbind() {
    DetailsEnCodeActivity target = this.target;
    // Bindings are cleared at most once; a second unbind throws instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQREncode = null;
    target.ivQRTypeEncode = null;
    target.viewCloseEncode = null;
    target.tvTitleEncode = null;
    target.tvTimeEncode = null;
    target.tvContentEncode = null;
    target.btnOpenCreatedQRHistory = null;
    target.btnEditCreatedQR = null;
    target.btnSaveCreatedQR = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewOpenHistory.setOnClickListener(null);
    viewOpenHistory = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}

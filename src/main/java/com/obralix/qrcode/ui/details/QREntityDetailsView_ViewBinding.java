/*
 * Wires a QREntityDetailsView to its inflated layout. The constructor looks up each required child
 * view by id, assigns it to the target's fields, and attaches click listeners that forward to the
 * target's action methods. Views that only carry a click handler are kept in private fields so
 * unbind can later detach their listeners. unbind must run once, after binding, to drop the
 * references this object and its listeners hold to the target.
 */
package com.obralix.qrcode.ui.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class QREntityDetailsView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already released.
   */
  private QREntityDetailsView target;

  /**
   * Each of these views keeps its listener until unbind removes it; the listeners capture the
   * target, so clearing them releases it.
   */
  private View actionQREntityView;

  private View closeButton;

  private View emailButton;

  private View smsButton;

  private View searchProductButton;

  private View registerProductButton;

  private View shareButton;

  private View favoriteButton;

  /**
   * A missing or mistyped id throws from here, leaving every field assigned before it already set.
   */
  public QREntityDetailsView_ViewBinding(final QREntityDetailsView target, View source) {
    this.target = target;

    // The quoted text names the field and is used only in the exception message when the lookup
    // fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_qr_details, "field 'tvTitle'", TextView.class);
    target.tvQRDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_qr_details_time, "field 'tvQRDetailsTime'", TextView.class);
    target.tvQRDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_qr_details_content, "field 'tvQRDetailsTitle'", TextView.class);
    target.ivQRType = Utils.findRequiredViewAsType(source, R.id.iv_qr_detail_type, "field 'ivQRType'", ImageView.class);
    target.ivActionButtonBackground = Utils.findRequiredViewAsType(source, R.id.iv_qr_details_action_background, "field 'ivActionButtonBackground'", ImageView.class);
    target.ivQRDetailsAction = Utils.findRequiredViewAsType(source, R.id.iv_qr_details_action, "field 'ivQRDetailsAction'", ImageView.class);
    target.tvQRDetailsAction = Utils.findRequiredViewAsType(source, R.id.tv_qr_details_action, "field 'tvQRDetailsAction'", TextView.class);
    target.tvRegisterProduct = Utils.findRequiredViewAsType(source, R.id.tv_register_product, "field 'tvRegisterProduct'", TextView.class);
    target.ivNoFavorite = Utils.findRequiredViewAsType(source, R.id.iv_qr_details_no_favorite, "field 'ivNoFavorite'", ImageView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_qr_details_favorite, "field 'ivFavorite'", ImageView.class);
    target.ivBgBtnSearchProduct = Utils.findRequiredViewAsType(source, R.id.iv_bg_btn_search_product, "field 'ivBgBtnSearchProduct'", ImageView.class);
    target.ivBgBtnRegisterProduct = Utils.findRequiredViewAsType(source, R.id.iv_bg_btn_register_product, "field 'ivBgBtnRegisterProduct'", ImageView.class);
    target.rvQRDetails = Utils.findRequiredViewAsType(source, R.id.rv_qr_details, "field 'rvQRDetails'", RecyclerView.class);
    // A plain View lookup, because only the field and the click handler need it; the message names
    // both uses.
    target.btnActionQREntity = Utils.findRequiredView(source, R.id.btn_action_qr_entity, "field 'btnActionQREntity' and method 'actionQREntity'");
    // This second reference survives after unbind nulls the target's field, so the listener can
    // still be removed.
    actionQREntityView = target.btnActionQREntity;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step runs, so a
    // quick double tap calls actionQREntity once.
    actionQREntityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.actionQREntity();
      }
    });
    target.llActionQREntityText = Utils.findRequiredViewAsType(source, R.id.ll_qr_details_action_text, "field 'llActionQREntityText'", LinearLayout.class);
    target.llRegisterProduct = Utils.findRequiredViewAsType(source, R.id.ll_qr_register_product, "field 'llRegisterProduct'", LinearLayout.class);
    // Found only for its click handler; the target holds no field for this view.
    closeButton = Utils.findRequiredView(source, R.id.btn_close_qr_details, "method 'closeDetailsView'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.closeDetailsView();
      }
    });
    emailButton = Utils.findRequiredView(source, R.id.btn_action_qr_email, "method 'sendEmailFromQRText'");
    emailButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendEmailFromQRText();
      }
    });
    smsButton = Utils.findRequiredView(source, R.id.btn_action_qr_sms, "method 'sendSMSFromQRText'");
    smsButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendSMSFromQRText();
      }
    });
    searchProductButton = Utils.findRequiredView(source, R.id.btn_search_product, "method 'searchProduct'");
    searchProductButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.searchProduct();
      }
    });
    registerProductButton = Utils.findRequiredView(source, R.id.btn_register_product, "method 'registerProduct'");
    registerProductButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.registerProduct();
      }
    });
    shareButton = Utils.findRequiredView(source, R.id.btn_share_qr_details, "method 'shareQREntity'");
    shareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shareQREntity();
      }
    });
    favoriteButton = Utils.findRequiredView(source, R.id.btn_qr_details_favorite, "method 'favoriteQREntity'");
    favoriteButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.favoriteQREntity();
      }
    });
  }

  @Override
  public void unbind() {
    QREntityDetailsView target = this.target;
    // A second call fails fast instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field cleanup so the binding no longer holds the target.
    this.target = null;

    // Drops the target's references to the views that were bound.
    target.tvTitle = null;
    target.tvQRDetailsTime = null;
    target.tvQRDetailsTitle = null;
    target.ivQRType = null;
    target.ivActionButtonBackground = null;
    target.ivQRDetailsAction = null;
    target.tvQRDetailsAction = null;
    target.tvRegisterProduct = null;
    target.ivNoFavorite = null;
    target.ivFavorite = null;
    target.ivBgBtnSearchProduct = null;
    target.ivBgBtnRegisterProduct = null;
    target.rvQRDetails = null;
    target.btnActionQREntity = null;
    target.llActionQREntityText = null;
    target.llRegisterProduct = null;

    // Removes each listener, which captures the target, then drops this object's own reference to
    // the view.
    actionQREntityView.setOnClickListener(null);
    actionQREntityView = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
    emailButton.setOnClickListener(null);
    emailButton = null;
    smsButton.setOnClickListener(null);
    smsButton = null;
    searchProductButton.setOnClickListener(null);
    searchProductButton = null;
    registerProductButton.setOnClickListener(null);
    registerProductButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    favoriteButton.setOnClickListener(null);
    favoriteButton = null;
  }
}

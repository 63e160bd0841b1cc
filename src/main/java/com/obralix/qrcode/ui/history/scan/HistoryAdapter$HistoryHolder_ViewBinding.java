/*
 * Attaches each view field of a HistoryAdapter.HistoryHolder to its view in a row and clears those
 * fields again. The constructor looks up every id in the source view and stores the result on the
 * holder, naming the field in the message it uses if a required view is missing. unbind reverses
 * this and can run only once per binding object.
 */
package com.obralix.qrcode.ui.history.scan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obralix.qrcode.lite.R;

public class HistoryAdapter$HistoryHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. It stays set until unbind runs, and null afterwards is
   * how a repeated unbind is detected.
   */
  private HistoryAdapter.HistoryHolder target;

  public HistoryAdapter$HistoryHolder_ViewBinding(HistoryAdapter.HistoryHolder target,
      View source) {
    this.target = target;

    target.swipeLayoutHistory = Utils.findRequiredViewAsType(source, R.id.swipe_item, "field 'swipeLayoutHistory'", SwipeLayout.class);
    // viewLineHistory and ivItemSelected are typed as plain View on the holder, so they are looked
    // up without a type check.
    target.viewLineHistory = Utils.findRequiredView(source, R.id.view_line_item, "field 'viewLineHistory'");
    target.ivThumbnailItemHistory = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_item, "field 'ivThumbnailItemHistory'", RoundedImageView.class);
    target.tvTitleItem = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tvTitleItem'", TextView.class);
    target.tvDateTimeHistory = Utils.findRequiredViewAsType(source, R.id.tv_date_time_item, "field 'tvDateTimeHistory'", TextView.class);
    target.tvGroupHistory = Utils.findRequiredViewAsType(source, R.id.tv_group_item, "field 'tvGroupHistory'", TextView.class);
    target.ivDeleteHistory = Utils.findRequiredViewAsType(source, R.id.iv_delete_item, "field 'ivDeleteHistory'", ImageView.class);
    target.ivFavoriteHistory = Utils.findRequiredViewAsType(source, R.id.iv_favorite_item, "field 'ivFavoriteHistory'", ImageView.class);
    target.llDetailsItem = Utils.findRequiredViewAsType(source, R.id.ll_details_item, "field 'llDetailsItem'", ViewGroup.class);
    target.viewGroupDetailsItem = Utils.findRequiredViewAsType(source, R.id.view_group_details_item, "field 'viewGroupDetailsItem'", ViewGroup.class);
    target.llRightItem = Utils.findRequiredViewAsType(source, R.id.ll_right_item, "field 'llRightItem'", ViewGroup.class);
    target.llContainerAds = Utils.findRequiredViewAsType(source, R.id.ll_ads_container_item, "field 'llContainerAds'", ViewGroup.class);
    target.ivItemSelected = Utils.findRequiredView(source, R.id.iv_item_selected, "field 'ivItemSelected'");
  }

  @Override
  public void unbind() {
    HistoryAdapter.HistoryHolder target = this.target;
    // The target is taken and cleared before its fields are nulled. A second call finds null here
    // and throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayoutHistory = null;
    target.viewLineHistory = null;
    target.ivThumbnailItemHistory = null;
    target.tvTitleItem = null;
    target.tvDateTimeHistory = null;
    target.tvGroupHistory = null;
    target.ivDeleteHistory = null;
    target.ivFavoriteHistory = null;
    target.llDetailsItem = null;
    target.viewGroupDetailsItem = null;
    target.llRightItem = null;
    target.llContainerAds = null;
    target.ivItemSelected = null;
  }
}

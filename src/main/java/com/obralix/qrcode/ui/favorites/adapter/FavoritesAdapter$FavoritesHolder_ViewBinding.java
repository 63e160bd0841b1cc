/*
 * Connects a favorites row holder to its child views. The constructor looks up each view by id in
 * the row view and stores it in the matching holder field, and unbind clears those fields again.
 * Each lookup is required, so a row layout without one of these ids, or with a view of another
 * type, fails at construction, and the quoted text names the field in that error. A binding can be
 * unbound only once.
 */
package com.obralix.qrcode.ui.favorites.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obralix.qrcode.lite.R;

public class FavoritesAdapter$FavoritesHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private FavoritesAdapter.FavoritesHolder target;

  public FavoritesAdapter$FavoritesHolder_ViewBinding(FavoritesAdapter.FavoritesHolder target,
      View source) {
    this.target = target;

    // This must be the view with id swipe_item, which is the id the adapter's
    // getSwipeLayoutResourceId returns for every row.
    target.swipeLayoutFavorites = Utils.findRequiredViewAsType(source, R.id.swipe_item, "field 'swipeLayoutFavorites'", SwipeLayout.class);
    target.ivThumbnailFavorites = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_item, "field 'ivThumbnailFavorites'", RoundedImageView.class);
    target.tvGroupFavorites = Utils.findRequiredViewAsType(source, R.id.tv_group_item, "field 'tvGroupFavorites'", TextView.class);
    target.tvDateTimeFavorites = Utils.findRequiredViewAsType(source, R.id.tv_date_time_item, "field 'tvDateTimeFavorites'", TextView.class);
    target.tvTitleItem = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tvTitleItem'", TextView.class);
    target.ivFavorites = Utils.findRequiredViewAsType(source, R.id.iv_favorite_item, "field 'ivFavorites'", ImageView.class);
    target.ivDeleteFavorites = Utils.findRequiredViewAsType(source, R.id.iv_delete_item, "field 'ivDeleteFavorites'", ImageView.class);
    // The divider is stored as a plain View, so no type check is made for it.
    target.viewLineFavorites = Utils.findRequiredView(source, R.id.view_line_item, "field 'viewLineFavorites'");
    target.llDetailsItem = Utils.findRequiredViewAsType(source, R.id.ll_details_item, "field 'llDetailsItem'", ViewGroup.class);
    target.viewGroupDetailsItem = Utils.findRequiredViewAsType(source, R.id.view_group_details_item, "field 'viewGroupDetailsItem'", ViewGroup.class);
    target.llContainerAds = Utils.findRequiredViewAsType(source, R.id.ll_ads_container_item, "field 'llContainerAds'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FavoritesAdapter.FavoritesHolder target = this.target;
    // A second call finds target already null and throws, so the fields are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayoutFavorites = null;
    target.ivThumbnailFavorites = null;
    target.tvGroupFavorites = null;
    target.tvDateTimeFavorites = null;
    target.tvTitleItem = null;
    target.ivFavorites = null;
    target.ivDeleteFavorites = null;
    target.viewLineFavorites = null;
    target.llDetailsItem = null;
    target.viewGroupDetailsItem = null;
    target.llContainerAds = null;
  }
}

/*
 * Finds six of FavoritesFragment's views by id and stores them in its fields, and attaches click
 * handlers to the sort icon, the ad gift icon and the container. The three clickable views are
 * kept in this object so unbind can remove their listeners after nulling the fragment's fields. A
 * second unbind throws because the target is cleared first.
 */
package com.obralix.qrcode.ui.favorites;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  /**
   * This and the two fields below are held only so that unbind can detach the click listeners. The
   * fragment's own fields are nulled separately.
   */
  private View sortFavoritesView;

  private View adsGiftView;

  private View groupFavoriteView;

  public FavoritesFragment_ViewBinding(final FavoritesFragment target, View source) {
    this.target = target;

    View view;
    target.rvFavorites = Utils.findRequiredViewAsType(source, R.id.rv_list_favorite, "field 'rvFavorites'", RecyclerView.class);
    target.frQRDetails = Utils.findRequiredViewAsType(source, R.id.fr_qr_details_favorite, "field 'frQRDetails'", FrameLayout.class);
    // One lookup serves both the field and the click method. castView then checks the type, and
    // the messages name what needs the view if the lookup or the cast fails.
    view = Utils.findRequiredView(source, R.id.iv_sort_list_favorite, "field 'ivSortFavorites' and method 'sortFavoriteQRCode'");
    target.ivSortFavorites = Utils.castView(view, R.id.iv_sort_list_favorite, "field 'ivSortFavorites'", ImageView.class);
    sortFavoritesView = view;
    // The debouncing listener ignores clicks that come in quick succession before calling the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sortFavoriteQRCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ads_favorites, "field 'ivAdsGift' and method 'showAdsGift'");
    target.ivAdsGift = Utils.castView(view, R.id.iv_ads_favorites, "field 'ivAdsGift'", ImageView.class);
    adsGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAdsGift();
      }
    });
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmptyView'", RelativeLayout.class);
    target.frContainerAds = Utils.findRequiredViewAsType(source, R.id.fr_container_ads, "field 'frContainerAds'", FrameLayout.class);
    // The container has no field of its own, so only its click is bound, and it goes to
    // templeClick.
    view = Utils.findRequiredView(source, R.id.view_group_favorite, "method 'templeClick'");
    groupFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.templeClick();
      }
    });
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavorites = null;
    target.frQRDetails = null;
    target.ivSortFavorites = null;
    target.ivAdsGift = null;
    target.rlEmptyView = null;
    target.frContainerAds = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    sortFavoritesView.setOnClickListener(null);
    sortFavoritesView = null;
    adsGiftView.setOnClickListener(null);
    adsGiftView = null;
    groupFavoriteView.setOnClickListener(null);
    groupFavoriteView = null;
  }
}

/*
 * Connects the views of a HistoryFragment layout to the fragment's fields and click handlers, and
 * later disconnects them. The constructor looks up each required view by id in the inflated root,
 * assigns it to the matching fragment field, and gives each clickable view a listener that calls
 * one fragment method. Clickable views are also kept in private fields so unbind can remove their
 * listeners. Call unbind at most once per instance; a second call throws IllegalStateException
 * because the fragment reference is already cleared.
 */
package com.obralix.qrcode.ui.history.scan;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: non-null from construction until unbind, which uses null to
   * detect a repeated call.
   */
  private HistoryFragment fragment;

  /**
   * Kept only so unbind can detach its listener; the fragment's own ivDeleteAll field points to
   * the same view.
   */
  private View deleteAllView;

  private View deleteSelectedView;

  private View adsGiftView;

  private View sortListView;

  private View selectToDeleteView;

  private View historyContainerView;

  public HistoryFragment_ViewBinding(final HistoryFragment fragment, View view) {
    this.fragment = fragment;
    // Throws if the id is missing from the layout, and the description names the field and method
    // that needed it.
    View view1 = Utils.findRequiredView(view, R.id.iv_delete_all, "field 'ivDeleteAll' and method 'deleteAll'");
    fragment.ivDeleteAll = Utils.castView(view1, R.id.iv_delete_all, "field 'ivDeleteAll'", ImageView.class);
    deleteAllView = view1;
    // The debouncing listener drops a rapid repeat click, so a double tap does not call deleteAll
    // twice in a row.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.deleteAll();
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.iv_delete_item_selected, "field 'ivDeleteItemSelected' and method 'deleteItemSelected'");
    fragment.ivDeleteItemSelected = Utils.castView(view2, R.id.iv_delete_item_selected, "field 'ivDeleteItemSelected'", ImageView.class);
    deleteSelectedView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.deleteItemSelected();
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.iv_ads_history, "field 'ivAdsGift' and method 'showAdsGift'");
    fragment.ivAdsGift = Utils.castView(view3, R.id.iv_ads_history, "field 'ivAdsGift'", ImageView.class);
    adsGiftView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.showAdsGift();
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.iv_sort_list_history, "field 'ivSortListHistory' and method 'sortListQRCode'");
    fragment.ivSortListHistory = Utils.castView(view4, R.id.iv_sort_list_history, "field 'ivSortListHistory'", ImageView.class);
    sortListView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.sortListQRCode();
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.iv_select_to_delete, "field 'ivSelectToDelete' and method 'selectToDelete'");
    // Unlike the other buttons, this one is cast to AppCompatImageView, so the fragment field must
    // accept that type.
    fragment.ivSelectToDelete = Utils.castView(view5, R.id.iv_select_to_delete, "field 'ivSelectToDelete'", AppCompatImageView.class);
    selectToDeleteView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.selectToDelete();
      }
    });
    // These views get no listener, so nothing beyond the fragment field is kept for unbind.
    fragment.rvListHistory = Utils.findRequiredViewAsType(view, R.id.rv_list_history, "field 'rvListHistory'", RecyclerView.class);
    fragment.frQRDetails = Utils.findRequiredViewAsType(view, R.id.fr_qr_details_history, "field 'frQRDetails'", FrameLayout.class);
    fragment.viewGroupHistory = Utils.findRequiredViewAsType(view, R.id.view_group_history, "field 'viewGroupHistory'", ViewGroup.class);
    fragment.rlEmptyView = Utils.findRequiredViewAsType(view, R.id.rl_empty, "field 'rlEmptyView'", RelativeLayout.class);
    fragment.frContainerAds = Utils.findRequiredViewAsType(view, R.id.fr_container_ads, "field 'frContainerAds'", FrameLayout.class);
    // The parameter is reassigned here to the container, so this lookup must stay last; any lookup
    // after it would search inside the container instead of the root.
    view = Utils.findRequiredView(view, R.id.fr_container_history, "method 'templeClick'");
    historyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.templeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied to a local first because the field is cleared before the fragment's
    // fields are reset.
    HistoryFragment target = fragment;
    if(target == null)
      throw new IllegalStateException("Bindings already cleared.");
    fragment = null;
    target.ivDeleteAll = null;
    target.ivDeleteItemSelected = null;
    target.ivAdsGift = null;
    target.ivSortListHistory = null;
    target.ivSelectToDelete = null;
    target.rvListHistory = null;
    target.frQRDetails = null;
    target.viewGroupHistory = null;
    target.rlEmptyView = null;
    target.frContainerAds = null;
    // Each anonymous listener captures the fragment, so detaching them drops the views' hold on
    // it.
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
    deleteSelectedView.setOnClickListener(null);
    deleteSelectedView = null;
    adsGiftView.setOnClickListener(null);
    adsGiftView = null;
    sortListView.setOnClickListener(null);
    sortListView = null;
    selectToDeleteView.setOnClickListener(null);
    selectToDeleteView = null;
    historyContainerView.setOnClickListener(null);
    historyContainerView = null;
  }
}

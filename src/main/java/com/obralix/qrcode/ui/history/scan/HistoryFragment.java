/*
 * Runs the scan history screen, wiring a HistoryPresenter and a HistoryAdapter to a RecyclerView.
 * It answers the view callbacks showHistory and onSortChanged, and row events such as
 * deleteRecord, setFavourite and showDetails. onCreateView binds the views and creates the
 * presenter, then onViewInitialized builds the adapter over this fragment's entities list and asks
 * for the history. showHistory refills that same list in place so the adapter sees the change. The
 * fragment keeps its own selectionMode next to the adapter's and switches the delete-all, select
 * and delete-selected icons to match. Details open in a child fragment inside
 * fr_qr_details_history.
 */
package com.obralix.qrcode.ui.history.scan;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.obralix.qrcode.BuildFlags;
import com.obralix.qrcode.data.local.prefs.AppPreferences;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.base.BaseFragment;
import com.obralix.qrcode.ui.details.QREntityDetailsFragment;
import com.obralix.qrcode.ui.AdHolder;
import com.obralix.qrcode.ui.AdUtils;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.FragmentUtils2;
import com.utility.DebugLog;
import com.utility.UtilsLib;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment implements HistoryScanView, HistoryListView {

    /**
     * Set in onCreateView and used later for preferences, the network check and ad loading.
     */
    private Context context;

    private HistoryPresenter presenter;
    private HistoryAdapter adapter;
    /**
     * This exact list instance is handed to the adapter. It must be changed in place with clear
     * and addAll, not reassigned, or the adapter would keep showing the old list.
     */
    private List<QRCodeRecord> entities = new ArrayList<>();

    @BindView(R.id.rv_list_history)
    RecyclerView rvListHistory;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmptyView;
    @BindView(R.id.view_group_history)
    ViewGroup viewGroupHistory;
    @BindView(R.id.iv_ads_history)
    ImageView ivAdsGift;
    @BindView(R.id.iv_delete_all)
    ImageView ivDeleteAll;
    @BindView(R.id.iv_select_to_delete)
    AppCompatImageView ivSelectToDelete;
    @BindView(R.id.iv_sort_list_history)
    ImageView ivSortListHistory;
    @BindView(R.id.fr_container_ads)
    FrameLayout frContainerAds;
    @BindView(R.id.fr_qr_details_history)
    FrameLayout frQRDetails;
    @BindView(R.id.iv_delete_item_selected)
    ImageView ivDeleteItemSelected;

    /**
     * Mirrors the adapter's selection mode and decides which toolbar icons are visible.
     */
    private boolean selectionMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, rootView);
        this.context = getContext();
        // The views must be bound and the presenter created before onViewInitialized, because it
        // uses rvListHistory and calls presenter.loadHistory.
        presenter = new HistoryPresenter(getContext());
        presenter.setView(this);
        onViewInitialized(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        // Closes any row left swiped open when the screen returns. The null check covers the case
        // where no adapter has been created yet.
        if (adapter != null) {
            adapter.closeAllItems();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter from this view along with the view hierarchy.
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * Only redraws the current list and asks nothing of the presenter. closeAllItems already
     * notifies the adapter, so the list is notified twice.
     */
    public void reloadData() {
        DebugLog.loge("reloadData");
        if (adapter != null) {
            adapter.closeAllItems();
            adapter.notifyDataSetChanged();
        }
    }

    public void setAdsVisible(final boolean isAvailable) {
        // The null check skips the change when the views are not bound.
        if (ivAdsGift != null) {
            if (isAvailable) {
                ivAdsGift.setVisibility(View.VISIBLE);
            } else {
                ivAdsGift.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests a native ad for the empty screen.
     */

    public void loadAds() {
        // An ad is requested only when ads are enabled in the build and the network is connected.
        // A load failure only calls through to super, so the container keeps whatever it held.
        if (BuildFlags.ADS_ENABLED && UtilsLib.isNetworkConnect(context)) {
            AdUtils.loadNativeAdInto(context, getString(R.string.ad_native_advanced_empty_screen), frContainerAds, new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }
            });
        }
    }

    @Override
    protected void onViewInitialized(View rootView) {
        // The adapter starts ungrouped and is switched to the saved order just below, which also
        // closes any open swipe rows.
        adapter = new HistoryAdapter(getContext(), entities, false, this);
        rvListHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvListHistory.setAdapter(adapter);

        adapter.setGroupByDate(AppPreferences.isSortByTime(context));
        // not allow multiple open at once
        adapter.setMode(com.daimajia.swipe.util.Attributes.Mode.Single);

        presenter.loadHistory();

        // The gift icon is shown only if an interstitial is already loaded at this moment. It is
        // not updated later by this method.
        if (AdHolder.interstitialAd != null && AdHolder.interstitialAd.isLoaded()) {
            setAdsVisible(true);
        } else {
            setAdsVisible(false);
        }
    }

    @Override
    public void showHistory(List<QRCodeRecord> entities) {
        // Clearing and refilling keeps the list instance shared with the adapter. A null argument
        // is treated as an empty history.
        this.entities.clear();
        if (entities != null) {
            this.entities.addAll(entities);
        }
        adapter.notifyDataSetChanged();

        // With no records, the list and all toolbar actions are hidden and the select icon is
        // reset. Selection mode is switched off in both the adapter and this fragment, the empty
        // view is shown, and an ad is requested for it.
        if (this.entities.isEmpty()) {
            rvListHistory.setVisibility(View.GONE);
            ivDeleteAll.setVisibility(View.GONE);
            ivDeleteItemSelected.setVisibility(View.GONE);
            ivSelectToDelete.setVisibility(View.GONE);
            ivSelectToDelete.setImageResource(R.drawable.ic_check_list_white);
            rlEmptyView.setVisibility(View.VISIBLE);
            adapter.closeAllItems();
            adapter.setSelectionMode(false);
            selectionMode = false;
            loadAds();
        } else {
            rvListHistory.setVisibility(View.VISIBLE);
            rlEmptyView.setVisibility(View.GONE);
            // With records in selection mode, only the select toggle is shown here. The
            // delete-selected icon keeps the state selectToDelete gave it.
            if (selectionMode) {
                ivSelectToDelete.setVisibility(View.VISIBLE);
            } else {
                ivDeleteAll.setVisibility(View.VISIBLE);
                ivSelectToDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void deleteRecord(QRCodeRecord entity) {
        presenter.deleteQrCode(entity);
    }

    @Override
    public void setFavourite(Long id, boolean isActivated) {
        presenter.updateFavourite(id, isActivated);
    }

    @Override
    public void onSortChanged(boolean isSortByTime) {
        setSortIcon(isSortByTime);
        // The icon follows the argument, but grouping is read from preferences. The two agree only
        // if the new order was saved before this callback.
        adapter.setGroupByDate(AppPreferences.isSortByTime(context));
    }

    @Override
    public void showDetails(QRCodeRecord entity) {
        // The details fragment is added to the back stack under the tag FR_DETAILS_HISTORY, and
        // any swiped row is closed.
        FragmentUtils2.replaceFragment(QREntityDetailsFragment.newInstance(entity), true, "FR_DETAILS_HISTORY",
                getChildFragmentManager(), R.id.fr_qr_details_history);
        if (adapter != null) {
            adapter.closeAllItems();
        }
    }

    @OnClick(R.id.iv_delete_item_selected)
    public void deleteItemSelected() {
        // An empty selection shows a toast instead of the confirmation dialog.
        if (AppUtils.isListEmpty(adapter.getSelectedEntities())) {
            UtilsLib.showToast(getContext(), getString(R.string.lbl_delete_empty_item));
        } else {
            confirmDeleteSelected();
        }
    }

    @OnClick(R.id.iv_delete_all)
    public void deleteAll() {
        confirmClearAll();
    }

    @OnClick(R.id.iv_select_to_delete)
    public void selectToDelete() {
        // Each tap flips the mode. On, the icon becomes a close icon and delete-selected replaces
        // delete-all. Off, the reverse happens. The adapter is told last, and leaving the mode
        // clears its selection.
        if (selectionMode) {
            selectionMode = false;
            ivSelectToDelete.setImageResource(R.drawable.ic_check_list_white);
            ivDeleteItemSelected.setVisibility(View.GONE);
            ivDeleteAll.setVisibility(View.VISIBLE);
        } else {
            selectionMode = true;
            ivSelectToDelete.setImageResource(R.drawable.ic_close_white);
            ivDeleteItemSelected.setVisibility(View.VISIBLE);
            ivDeleteAll.setVisibility(View.GONE);
        }
        adapter.setSelectionMode(selectionMode);
    }

    /**
     * Only asks the presenter to flip the saved order; the icon and grouping change later through
     * onSortChanged.
     */
    @OnClick(R.id.iv_sort_list_history)
    public void sortListQRCode() {
        // The current saved order is read and its opposite is requested. For example, if it is
        // true, setSortOrder(false) is called.
        boolean isSortByTime = AppPreferences.isSortByTime(context);
        presenter.setSortOrder(!isSortByTime);
    }

    @OnClick(R.id.iv_ads_history)
    public void showAdsGift() {
        // Tapping does nothing unless the interstitial exists and has finished loading.
        if (AdHolder.interstitialAd != null && AdHolder.interstitialAd.isLoaded()) {
            AdHolder.interstitialAd.show();
        }
    }

    /**
     * The icon is chosen from the order: by time shows ico_filter, otherwise ico_time.
     */
    public void setSortIcon(boolean isSortByTime) {
        if (isSortByTime) {
            ivSortListHistory.setImageResource(R.drawable.ico_filter);
        } else {
            ivSortListHistory.setImageResource(R.drawable.ico_time);
        }
    }

    private void confirmDeleteSelected() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.lbl_delete_qr_code);
        builder.setMessage(R.string.lbl_delete_selected_code);
        // Sends the current selection to the presenter and redraws the rows. Nothing happens if
        // there is no presenter.
        builder.setPositiveButton(R.string.lbl_delete, (dialog, which) -> {
            if (presenter != null) {
                presenter.deleteQrCodes(adapter.getSelectedEntities());
                adapter.getSelectedEntities().clear();
                adapter.notifyDataSetChanged();
            }
        });
        // Cancel has an empty handler and only closes the dialog.
        builder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> {
        });
        builder.show();
    }

    private void confirmClearAll() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.lbl_delete_qr_code);
        builder.setMessage(R.string.lbl_clear_qr_code);
        builder.setPositiveButton(R.string.lbl_delete, (dialog, which) -> {
            if (presenter != null) {
                // Only the adapter's mode is switched off here. This fragment's flag and icons are
                // reset in showHistory when it receives an empty list.
                presenter.clearHistory();
                adapter.setSelectionMode(false);
            }
        });
        builder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> {
        });
        builder.show();
    }

    /**
     * Takes no action when a record is removed.
     */
    @Override
    public void onEntityRemoved() {

    }

    /**
     * The handler is empty, but registering a click listener makes the container clickable, so
     * taps on it are consumed rather than reaching views beneath.
     */
    @OnClick(R.id.fr_container_history)
    public void templeClick(){

    }
}

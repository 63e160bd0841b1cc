/*
 * Screen listing created codes. It binds its views, builds the adapter over its own items list,
 * then creates a presenter, attaches itself as the view and asks for a load. The presenter answers
 * through showItems, which refills the list in place and toggles the empty view, loading an ad
 * there when nothing is listed. Row deletes and clear-all go to the presenter, which reloads
 * through showItems when a list-changed or sort-changed event arrives. onDestroy detaches the
 * presenter.
 */
package com.obralix.qrcode.ui.history.create;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.util.Attributes;
import com.google.android.gms.ads.AdListener;
import com.obralix.qrcode.BuildFlags;
import com.obralix.qrcode.data.models.CreatedQRCode;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.base.BaseActivity;
import com.obralix.qrcode.ui.AdUtils;
import com.obralix.qrcode.ui.AppUtils;
import com.utility.UtilsLib;

import java.util.ArrayList;
import java.util.List;

public class CreatedQRHistoryActivity extends BaseActivity implements CreatedHistoryView {
    @BindView(R.id.rv_created_qr_code)
    RecyclerView rvCreatedQRCode;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmptyView;
    @BindView(R.id.fr_container_ads)
    FrameLayout frContainerAds;

    private Context context;

    private CreatedQRHistoryPresenter presenter;
    /**
     * The adapter shares this list, and showItems is the only place that changes it, in place, so
     * the adapter keeps seeing it.
     */
    private List<CreatedQRCode> items = new ArrayList<>();
    private CreatedAdapter adapter;
    /**
     * Set to true after an ad loads and back to false after a failure, so loadEmptyScreenAd
     * retries only when no ad is shown.
     */
    private boolean adLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_history);
        ButterKnife.bind(this);
        // Assigned before setupRecyclerView, which passes it to the adapter.
        context = getActivityContext();

        setupRecyclerView();

        // The presenter is created after the adapter exists, because loadItems calls showItems,
        // which notifies the adapter.
        presenter = new CreatedQRHistoryPresenter();
        presenter.setView(this);
        presenter.loadItems();
    }

    /**
     * Sets up the list of created codes and its adapter.
     */
    public void setupRecyclerView() {
        adapter = new CreatedAdapter(context, items, this);
        rvCreatedQRCode.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        rvCreatedQRCode.setAdapter(adapter);
        rvCreatedQRCode.setItemAnimator(new DefaultItemAnimator());
        // Single mode lets only one row stay swiped open at a time.
        adapter.setMode(Attributes.Mode.Single);
    }

    /**
     * Loads a native ad into the empty screen unless one is already shown.
     */
    public void loadEmptyScreenAd() {
        // All three conditions must hold: ads are enabled, the network is up, and no ad has loaded
        // yet. Example: the list empties and an ad loads, then the list empties again later and
        // this call is skipped.
        if (BuildFlags.ADS_ENABLED && UtilsLib.isNetworkConnect(context) && !adLoaded) {
            AdUtils.loadNativeAdInto(context, getString(R.string.ad_native_advanced_empty_screen), frContainerAds, new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    adLoaded = false;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLoaded = true;
                }
            });
        }
    }

    /**
     * Asks before clearing all created codes.
     */
    private void confirmClearAll() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setTitle(R.string.lbl_delete_qr_code);
        builder.setMessage(R.string.lbl_clear_qr_code);
        builder.setPositiveButton(R.string.lbl_delete, (dialog, which) -> {
            if (presenter != null) {
                // Only the repository is cleared here. The screen changes when the presenter's
                // event handler reloads.
                presenter.clearAll();
            }
        });
        builder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> {

        });
        builder.show();
    }

    @Override
    public void showItems(List<CreatedQRCode> items) {
        // A null list leaves the current items and empty view as they are.
        if (items == null) {
            return;
        }
        // clear and addAll keep the same list object the adapter holds. Assigning a new list would
        // leave the adapter on the old one.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        if (this.items.isEmpty()) {
            rlEmptyView.setVisibility(View.VISIBLE);
            loadEmptyScreenAd();
        } else {
            rlEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemDelete(CreatedQRCode item) {
        presenter.deleteItem(item);
        if (adapter != null) {
            // Closes any swiped row after the delete request. The row itself goes away on the next
            // reload.
            adapter.closeAllItems();
        }
    }

    @Override
    public void onItemClick(CreatedQRCode item) {
        // The created record is converted to a history item before the encode details screen
        // opens.
        AppUtils.openEncodeDetails(getActivityContext(), AppUtils.toHistoryItem(item));
    }

    @OnClick(R.id.btn_back)
    void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.btn_delete_created_qr)
    void onDelete() {
        confirmClearAll();
    }

    @Override
    protected void onDestroy() {
        // Detaching also unregisters the presenter from EventBus, so later events no longer
        // trigger loads for this screen.
        presenter.detachView();
        super.onDestroy();
    }
}

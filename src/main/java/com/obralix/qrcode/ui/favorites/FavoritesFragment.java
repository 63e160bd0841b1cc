/*
 * Shows the favourite QR records in a swipeable list, together with an empty view, a sort toggle
 * and a details pane. The presenter loads the favourites in the stored sort order and pushes them
 * through showFavorites, which copies them into the list the adapter shares. Row actions from the
 * adapter come back through the FavoritesListener methods and are passed on to the presenter. The
 * sort icon only stores the flipped preference. The icon and grouping change in onSortChanged,
 * which the presenter calls on a history or sort event before it reloads.
 */
package com.obralix.qrcode.ui.favorites;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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

import com.daimajia.swipe.util.Attributes;
import com.google.android.gms.ads.AdListener;
import com.obralix.qrcode.BuildFlags;
import com.obralix.qrcode.data.local.prefs.AppPreferences;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.base.BaseFragment;
import com.obralix.qrcode.ui.details.QREntityDetailsFragment;
import com.obralix.qrcode.ui.favorites.adapter.FavoritesAdapter;
import com.obralix.qrcode.ui.AdHolder;
import com.obralix.qrcode.ui.AdUtils;
import com.obralix.qrcode.ui.FragmentUtils2;
import com.utility.UtilsLib;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends BaseFragment implements FavoritesListener, FavoritesView {

    @BindView(R.id.rv_list_favorite)
    RecyclerView rvFavorites;
    @BindView(R.id.fr_qr_details_favorite)
    FrameLayout frQRDetails;
    @BindView(R.id.iv_sort_list_favorite)
    ImageView ivSortFavorites;
    @BindView(R.id.iv_ads_favorites)
    ImageView ivAdsGift;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmptyView;
    @BindView(R.id.fr_container_ads)
    FrameLayout frContainerAds;

    private FavoritesAdapter adapter;
    private FavoritesPresenter presenter;
    /**
     * The same list object is given to the adapter, so it is cleared and refilled in place.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private List<QRCodeRecord> entries = new ArrayList<>();
    /**
     * Set in onCreate and used for preference reads and ad loading. It is null before onCreate.
     */
    private Context context;

    @Override
    public void onDestroyView() {
        // detachView also unregisters the presenter from EventBus, so events stop reaching this
        // fragment once its views are gone.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        // A new presenter is made for each view, and it registers on EventBus in its constructor.
        // It must exist before setupRecyclerView, which asks it to load the list.
        presenter = new FavoritesPresenter(getContext());
        presenter.setView(this);
        ButterKnife.bind(this, view);
        setupRecyclerView();

        return view;
    }

    /**
     * Closes any swiped rows and rebinds every row from entries, without reading the repository
     * again.
     */
    public void refreshList() {
        if (adapter != null) {
            adapter.closeAllItems();
            adapter.notifyDataSetChanged();
        }
    }

    public void setAdsGiftVisible(boolean isVisible){
        // The field is null before the views are bound, and in that case the call does nothing.
        if (ivAdsGift == null) {
            return;
        }

        if (isVisible) {
            ivAdsGift.setVisibility(View.VISIBLE);
        } else {
            ivAdsGift.setVisibility(View.GONE);
        }
    }

    public void loadAds() {
        // Loads an ad only when the build flag allows ads and a network is connected.
        if (BuildFlags.ADS_ENABLED && UtilsLib.isNetworkConnect(context)) {
            AdUtils.loadNativeAdInto(context, getString(R.string.ad_native_advanced_empty_screen),
                    frContainerAds, new AdListener(){
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // A failed load only calls the default handler, so the container stays
                            // as it was.
                            super.onAdFailedToLoad(errorCode);
                        }
                    });
        }
    }

    private void setupRecyclerView() {
        adapter = new FavoritesAdapter(getContext(), entries, this, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFavorites.setLayoutManager(layoutManager);
        rvFavorites.setAdapter(adapter);
        rvFavorites.setItemAnimator(new DefaultItemAnimator());

        // The adapter's date grouping follows the time-sort preference, and Single mode keeps at most
        // one row swiped open.
        adapter.setGroupByDate(AppPreferences.isSortByTime(context));
        // Single mode keeps at most one row swiped open at a time.
        adapter.setMode(Attributes.Mode.Single);
        // The presenter calls showFavorites synchronously, so the adapter must already be set. An
        // empty result shows the empty view at once.
        presenter.reloadFavorites();

        frQRDetails.setVisibility(View.VISIBLE);

        // The gift icon reflects whether the interstitial ad is loaded at setup time. The shown
        // code does not update it afterwards.
        if (AdHolder.interstitialAd!=null && AdHolder.interstitialAd.isLoaded()){
            setAdsGiftVisible(true);
        }else{
            setAdsGiftVisible(false);
        }
    }

    @Override
    public void showFavorites(List<QRCodeRecord> favorites) {
        // Example: a null or empty list leaves entries empty, so the list is hidden, the empty
        // view is shown and an ad load is tried.
        entries.clear();
        if (favorites != null) {
            entries.addAll(favorites);
        }
        adapter.notifyDataSetChanged();
        if (entries.size() == 0) {
            // Any row still swiped open is closed, so an open row does not carry over when the
            // list is filled again.
            adapter.closeAllItems();
            rvFavorites.setVisibility(View.GONE);
            rlEmptyView.setVisibility(View.VISIBLE);
            loadAds();
        } else {
            rvFavorites.setVisibility(View.VISIBLE);
            rlEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The icon follows the value passed in, while the date grouping rereads the stored preference.
     */
    @Override
    public void onSortChanged(boolean sortByTime) {
        updateSortIcon(sortByTime);
        adapter.setGroupByDate(AppPreferences.isSortByTime(context));
    }

    @Override
    public void deleteEntry(QRCodeRecord entry) {
        presenter.deleteEntry(entry);
    }

    @Override
    public void setFavorite(Long qrId, boolean isFavorite) {
        if (presenter != null) {
            presenter.setFavorite(qrId, isFavorite);
        }
    }

    @Override
    public void showDetails(QRCodeRecord entry) {
        try {
            // Any exception while building or swapping in the details fragment is printed, and the
            // screen stays as it was.
            QREntityDetailsFragment fragment = QREntityDetailsFragment.newInstance(entry);
            FragmentUtils2.replaceFragment(fragment, true, "FR_DETAILS_FAVORITES",
                    getChildFragmentManager(), R.id.fr_qr_details_favorite);

            if (adapter != null) {
                // Closes swiped rows so none is left open behind the details.
                adapter.closeAllItems();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_sort_list_favorite)
    public void sortFavoriteQRCode() {
        boolean isSortByTime = AppPreferences.isSortByTime(context);
        // Only the preference is written here. The list and icon are updated later through
        // onSortChanged and the reload.
        presenter.saveSortOrder(!isSortByTime);
    }

    @OnClick(R.id.iv_ads_favorites)
    public void showAdsGift(){
        // When no interstitial ad is loaded, the tap does nothing.
        if (AdHolder.interstitialAd!=null && AdHolder.interstitialAd.isLoaded()){
            AdHolder.interstitialAd.show();
        }
    }

    @OnClick(R.id.view_group_favorite)
    public void templeClick() {
        // Intentionally empty: only consumes clicks on the container
    }

    private void updateSortIcon(boolean isSortByTime) {
        // Example: true sets ico_filter, and false sets ico_time.
        if (isSortByTime) {
            ivSortFavorites.setImageResource(R.drawable.ico_filter);
        } else {
            ivSortFavorites.setImageResource(R.drawable.ico_time);
        }
    }
}

/*
 * Runs the app's main screen. A bottom navigation bar switches between a scanner fragment and the
 * other tabs. The scanner sits in its own container and is added only after the camera permission
 * is granted. The other tabs live in a view pager with paging turned off, whose container is
 * hidden while the scan tab is selected. On creation the activity stores the screen size, binds
 * views, builds navigation and pager, asks for the camera, hides the splash after 1.5 s and loads
 * ads after 2 s. Back presses unwind fragment back stacks first, then end in the rate dialog or an
 * exit dialog.
 */
package com.obralix.qrcode.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cuebiq.cuebiqsdk.CuebiqSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.obralix.lib.RateHelper;
import com.obralix.qrcode.BuildFlags;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.base.BaseActivity;
import com.obralix.qrcode.ui.base.BaseFragment;
import com.obralix.qrcode.ui.create.list.ListCreateFragment;
import com.obralix.qrcode.ui.custom.BottomNavigationHelper;
import com.obralix.qrcode.ui.custom.CustomViewPager;
import com.obralix.qrcode.ui.main.adapter.MainPagerAdapter;
import com.obralix.qrcode.ui.scan.ScanFragment;
import com.obralix.qrcode.ui.settings.SettingsFragment;
import com.obralix.qrcode.ui.AdHolder;
import com.obralix.qrcode.ui.AdUtils;
import com.obralix.qrcode.ui.AppConfig;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.ConnectivityChecker;
import com.obralix.qrcode.ui.FragmentUtils2;
import com.obralix.qrcode.ui.KeyboardVisibilityListener;
import com.obralix.qrcode.ui.ScreenUtils;
import com.utility.DebugLog;
import com.utility.UtilsLib;

public class MainActivity extends BaseActivity implements MainView {
    /**
     * Counts consecutive banner load failures. It goes back to 0 on a load or after the third
     * failure in a row, so each chain makes at most three attempts.
     */
    private int adFailCount = 0;

    private volatile boolean stopped = false;
    public volatile boolean exiting = false;
    public volatile boolean paused = false;

    /**
     * Created in setupViewPager. Its historyFragment and favoritesFragment fields can be null, so
     * every use checks the adapter and the fragment.
     */
    private MainPagerAdapter pagerAdapter;
    private MainPresenter presenter;
    /**
     * Always this activity. It must be set before initDataSource and the ad loaders run, since
     * they read it.
     */
    private Context context;

    @BindView(R.id.navigation)
    BottomNavigationView mBottomNavigation;
    @BindView(R.id.content_fragment)
    LinearLayout mContainerFragment;
    @BindView(R.id.ll_banner_ads_home)
    LinearLayout mllBannerAds;
    @BindView(R.id.ll_fake_button_scan)
    LinearLayout mViewFakeButtonScan;
    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.progress_loading)
    FrameLayout mProgressLoading;

    private LinearLayout exitAdContainer;
    private NativeAppInstallAdView appInstallAdView;
    private NativeContentAdView contentAdView;
    private ScanFragment scanFragment;
    private SettingsFragment settingsFragment;
    /**
     * Both handlers are built on the main thread during construction, so their posted tasks run on
     * the UI thread. finishTask sets finishHandler to null once it finishes.
     */
    private Handler finishHandler = new Handler();
    private Handler hideHandler = new Handler();

    /**
     * Restores the three views that the keyboard listener hides.
     */
    Runnable showBottomViewsTask = new Runnable() {
        @Override
        public void run() {
            mViewFakeButtonScan.setVisibility(View.VISIBLE);
            mBottomNavigation.setVisibility(View.VISIBLE);
            mllBannerAds.setVisibility(View.VISIBLE);
        }
    };

    @BindView(R.id.rl_splash)
    RelativeLayout rlSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = this;
        // Resets the shared lastResult each time this activity is created.
        AppConfig.lastResult = "";

        // Runs before ButterKnife.bind because it reads only context and touches no bound views.
        initDataSource();
        UtilsLib.preventCrashError(getApplicationContext());
        // Must come before setupBottomNavigation and setupViewPager, which dereference the bound
        // views.
        ButterKnife.bind(this);

        presenter = new MainPresenter();
        presenter.setView(this);

        // Selecting the scan item in this call fires the navigation listener before the pager
        // exists. The scan branch never touches the pager, so this order holds.
        setupBottomNavigation();
        setupViewPager();
        // The scan fragment is created only inside the permission callback.
        requestCameraPermission();

        watchKeyboardVisibility();

        // hide splash delay 1,5s
        hideSplashDelayed();

        // show ads 2s
        new Handler().postDelayed(this::loadAds, 2000);

        // A failure in this SDK setup is only printed, so onCreate still completes.
        try {
            CuebiqSDK.initGDPRCompliance(this, "Cuebiq GDPR Compliance", 112);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a keyboard listener. While the keyboard is open, the fake
     * scan button, the navigation bar and the banner are hidden, and they are shown again 150 ms
     * after it closes.
     */
    public void watchKeyboardVisibility() {
        KeyboardVisibilityListener.attach(this, isOpen -> {
            if (isOpen) {
                mViewFakeButtonScan.setVisibility(View.GONE);
                mBottomNavigation.setVisibility(View.GONE);
                mllBannerAds.setVisibility(View.GONE);
            } else {
                if (hideHandler == null) {
                    hideHandler = new Handler();
                }
                // Dropping any pending restore first keeps at most one queued, so repeated close
                // events restart the 150 ms delay.
                hideHandler.removeCallbacks(showBottomViewsTask);
                hideHandler.postDelayed(showBottomViewsTask, 150);
            }
        });
    }

    public void loadAds() {
        // Gates all three ad kinds. loadAppInstallAd has no flag check of its own, so this is its
        // only gate.
        if (BuildFlags.ADS_ENABLED && UtilsLib.isNetworkConnect(context)) {
            loadBannerAd();
            loadAppInstallAd();
            loadInterstitialAd();
        }
    }

    private void loadBannerAd() {
        if (BuildFlags.ADS_ENABLED) {
            // The banner goes into the shared AdHolder.bannerAd and is attached to mllBannerAds
            // right away. Its listener only toggles visibility and retries.
            AdHolder.bannerAd = AdUtils.createBannerAd(context, new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    if (AdHolder.bannerAd != null) {
                        // The scanner's framing rectangle is refreshed only when the banner's
                        // shown state actually flips: visible to gone here, gone to visible on
                        // load.
                        if (scanFragment != null && AdHolder.bannerAd.getVisibility() == View.VISIBLE) {
                            scanFragment.refreshFramingRect();
                        }
                        AdHolder.bannerAd.setVisibility(View.GONE);
                    }

                    // Trace: fail with 0 → 1 and retry, fail with 1 → 2 and retry, fail with 2 →
                    // reset to 0 and stop.
                    if (adFailCount < 2) {
                        adFailCount++;
                        loadBannerAd();
                    } else {
                        adFailCount = 0;
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adFailCount = 0;
                    try {

                        if (AdHolder.bannerAd != null) {
                            if (scanFragment != null && AdHolder.bannerAd.getVisibility() == View.GONE) {
                                scanFragment.refreshFramingRect();
                            }
                            AdHolder.bannerAd.setVisibility(View.VISIBLE);
                        }
                        // The secondary banner is requested only after the primary one loads.
                        loadSecondaryBanner();

                    } catch (Exception ex) {
                        DebugLog.loge(Log.getStackTraceString(ex));
                    }
                }
            });

            AdUtils.attachBannerAd(mllBannerAds, AdHolder.bannerAd);
        }
    }

    private void loadSecondaryBanner() {
        if (BuildFlags.ADS_ENABLED) {
            // Kept in AdHolder.secondBannerAd. Its listener only shows it on load and hides it on
            // failure.
            AdHolder.secondBannerAd = AdUtils.createSecondBannerAd(context, new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    AdHolder.secondBannerAd.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    AdHolder.secondBannerAd.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void loadAppInstallAd() {
        NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdLoadedlistener = appInstallAd -> {
            // The built view is kept for showExitDialog. If the exit dialog is already open
            // (exitAdContainer set), the view is attached at once.
            appInstallAdView = AdUtils.buildAppInstallAdView(context, appInstallAd);
            if (exitAdContainer != null) {
                AdUtils.attachNativeAdView(exitAdContainer, appInstallAdView);
            }
        };

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                DebugLog.loge("appInstallAdViewExitDialog");

                // Falls back to a content ad with the same ad unit string.
                loadContentAd();
            }
        };

        AdUtils.loadAppInstallAd(context, getString(R.string.ad_native_advanced_dialog), appInstallAdLoadedlistener, adListener);
    }

    private void loadContentAd() {
        NativeContentAd.OnContentAdLoadedListener contentAdLoadedListener = contentAd -> {
            contentAdView = AdUtils.buildContentAdView(context, contentAd);
            if (exitAdContainer != null) {
                AdUtils.attachNativeAdView(exitAdContainer, contentAdView);
            }
        };

        // Adds nothing to the base listener. If both native loads fail, appInstallAdView and
        // contentAdView both stay null.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        };

        AdUtils.loadContentAd(context, getString(R.string.ad_native_advanced_dialog), contentAdLoadedListener, adListener);
    }

    private void loadInterstitialAd() {
        if (BuildFlags.ADS_ENABLED) {
            // On load, history and favorites show their ad entries. On open or failure they hide
            // them.
            AdListener listener = new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Passing this listener reloads the next interstitial with these same
                    // callbacks after each close.
                    AdUtils.createInterstitialAd(context, this);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (pagerAdapter != null && pagerAdapter.historyFragment != null) {
                        pagerAdapter.historyFragment.setAdsVisible(true);
                    }
                    if (pagerAdapter != null && pagerAdapter.favoritesFragment != null) {
                        pagerAdapter.favoritesFragment.setAdsGiftVisible(true);
                    }
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    if (pagerAdapter != null && pagerAdapter.historyFragment != null) {
                        pagerAdapter.historyFragment.setAdsVisible(false);
                    }
                    if (pagerAdapter != null && pagerAdapter.favoritesFragment != null) {
                        pagerAdapter.favoritesFragment.setAdsGiftVisible(false);
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    if (pagerAdapter != null && pagerAdapter.historyFragment != null) {
                        pagerAdapter.historyFragment.setAdsVisible(false);
                    }
                    if (pagerAdapter != null && pagerAdapter.favoritesFragment != null) {
                        pagerAdapter.favoritesFragment.setAdsGiftVisible(false);
                    }
                }
            };

            AdUtils.createInterstitialAd(context, listener);
        }
    }

    // delay 1,5s hide splash
    private void hideSplashDelayed() {
        new Handler().postDelayed(() -> {
            // Returns early if the splash is already gone.
            if (rlSplash.getVisibility() == View.GONE) {
                return;
            }

            rlSplash.setVisibility(View.GONE);

        }, 1500);
    }

    private void setupViewPager() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // The navigation listener switches pages only by index, never by swiping.
        mViewPager.setPagingEnabled(false);
        mViewPager.setAdapter(pagerAdapter);
        // Four offscreen pages keep every tab fragment alive, so the adapter's fragment fields
        // stay usable across tab switches.
        mViewPager.setOffscreenPageLimit(4);
    }

    private void initDataSource() {
        try {
            // Failures here are only printed; the screen size is then simply not stored.
            DataManager.getInstance().getLocalStore().setScreenWidth(ScreenUtils.getScreenWidth(context));
            DataManager.getInstance().getLocalStore().setScreenHeight(ScreenUtils.getScreenHeight(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupBottomNavigation() {
        // With IS_FEATURE_ENABLED, the create and settings items are removed. The shift-mode
        // helper then gets false instead of true.
        if (BuildFlags.IS_FEATURE_ENABLED) {
            mBottomNavigation.getMenu().removeItem(R.id.navigation_create);
            mBottomNavigation.getMenu().removeItem(R.id.navigation_settings);
            BottomNavigationHelper.disableShiftMode(mBottomNavigation, false);
        } else {
            BottomNavigationHelper.disableShiftMode(mBottomNavigation, true);
        }
        mBottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        // Fires the listener's scan branch, so the app starts with the pager container hidden.
        mBottomNavigation.setSelectedItemId(R.id.navigation_scan);
        // show splash
        rlSplash.setVisibility(View.VISIBLE);
    }

    private void initScanFragment() {
        // Without the camera permission the scan fragment is not created, and a later permission
        // grant will try again.
        if (!ConnectivityChecker.getInstance().hasCameraPermission(context)) {
            return;
        }

        scanFragment = ScanFragment.newInstance();
        // Added under the tag "FR_SCAN" into a container separate from the pager.
        FragmentUtils2.addFragment(getSupportFragmentManager(), "FR_SCAN", scanFragment,
                R.id.content_fragment_scanner);
    }


    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(isGranted -> {
                    if (isGranted) {
                        // Stops a second grant from adding a second scan fragment.
                        if (scanFragment == null) {
                            initScanFragment();
                        }
                    } else {
                        AppUtils.showToast(context, getApplicationContext().getString(R.string.lbl_alert_camera_permission_denied));
                        // On denial, the activity shows the message and finishes instead of
                        // staying open without the camera.
                        finish();
                    }
                }, throwable -> {
                    DebugLog.loge(throwable.getMessage());
                });
    }

    @Override
    public void onBackPressed() {
        // Activity-level back stack entries are popped first. The scanner is then resumed
        // directly, since it was paused while they showed.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            if (scanFragment != null) {
                scanFragment.onResume();
            }
        } else {
            // On a non-scan tab (or with no navigation view), the current page's child back stack
            // is popped first. When it is empty, the exit flow starts. On the scan tab, back goes
            // only to the scanner's own navigation.
            if (mBottomNavigation == null || mBottomNavigation.getSelectedItemId() != R.id.navigation_scan) {
                BaseFragment fragment = getCurrentFragment();
                // If the current page has no cached fragment, back does nothing.
                if (fragment != null) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null && childFragmentManager.getBackStackEntryCount() > 0) {
                        childFragmentManager.popBackStack();
                    } else {
                        onExitRequested();
                    }
                }
            } else {
                if (scanFragment != null) {
                    scanFragment.navigateBack();
                }
            }
        }
    }

    private void scheduleExit() {
        // Starts a 100 ms polling loop in finishTask.
        finishHandler.postDelayed(finishTask, 100);
    }

    /**
     * Re-posts itself every 100 ms until RateHelper reports its dialog as showing. Then it clears
     * that flag, nulls itself and the handler so no further posts happen, and finishes the
     * activity.
     */
    private Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            if (RateHelper.isRateDialogShowing()) {
                finishHandler.removeCallbacks(finishTask);

                finishTask = null;
                finishHandler = null;

                RateHelper.setRateDialogShowing(false);
                finish();
            } else {
                finishHandler.postDelayed(this, 100);
            }
        }
    };

    public BaseFragment getCurrentFragment() {
        // getCachedFragment may return null for a page not yet built, and onBackPressed checks for
        // that.
        return (BaseFragment) pagerAdapter.getCachedFragment(mViewPager.getCurrentItem());
    }

    public void onExitRequested() {
        // If RateHelper shows its rate content (returns true), exit waits on scheduleExit.
        // Otherwise EXIT_APP_SEL decides: false, the default, shows the exit dialog; true finishes
        // at once.
        if (!RateHelper.setRateContentAndShow(this, 1, "feedback@mail.example", getString(com.utility.R.string.app_name))) {
            SharedPreferences preferences = getSharedPreferences("EXIT_APP_PREF",
                    MODE_PRIVATE);
            boolean showDialog = preferences.getBoolean("EXIT_APP_SEL", false);
            if (!showDialog) {
                showExitDialog();
            } else {
                finish();
            }
        } else {
            scheduleExit();
        }
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.msg_exit_app);

        View exitLayout = getLayoutInflater().inflate(R.layout.dialog_exit_app, null);

        // Kept in a field so a native ad that loads later can attach itself. The app-install view
        // is preferred over the content view.
        exitAdContainer = exitLayout.findViewById(R.id.ll_ads_container_exit);
        AdUtils.attachNativeAdView(exitAdContainer, appInstallAdView == null ? contentAdView : appInstallAdView);

        CheckBox cb_never_show_again = exitLayout
                .findViewById(R.id.cb_never_show_again);
        // Each toggle is written at once with apply(), even if the user then taps No.
        cb_never_show_again.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences prefs = getSharedPreferences(
                    "EXIT_APP_PREF", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putBoolean("EXIT_APP_SEL", isChecked);
            prefsEditor.apply();
        });
        builder.setView(exitLayout);

        builder.setPositiveButton(R.string.lbl_yes, (dialog, which) -> {
            // Finish runs 200 ms later, after the dialog has been cancelled.
            new Handler().postDelayed(() -> {
                finish();
            }, 200);
            dialog.cancel();
        });
        builder.setNegativeButton(R.string.lbl_no, (dialog, which) -> dialog.cancel());
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The SDK is notified before the result is passed to super.
        CuebiqSDK.onRequestPermissionsResult(context);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    public boolean isFragmentContainerHidden() {
        // True only when the container is bound and GONE, which is the case while the scan tab is
        // selected.
        return mContainerFragment != null && mContainerFragment.getVisibility() == View.GONE;
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Page indexes: history 0, create 1, favorites 2 (or 1 when IS_FEATURE_ENABLED removes
            // create), settings 3. Every tab except create clears ListCreateFragment errors. Every
            // non-scan tab shows the container and pauses the scanner.
            switch (item.getItemId()) {
                case R.id.navigation_create:
                    mContainerFragment.setVisibility(View.VISIBLE);
                    mViewPager.setCurrentItem(1);
                    pauseScanFragment();
                    return true;
                case R.id.navigation_settings:
                    ListCreateFragment.getInstance().resetErrors();
                    mContainerFragment.setVisibility(View.VISIBLE);
                    mViewPager.setCurrentItem(3);
                    pauseScanFragment();
                    return true;
                case R.id.navigation_favorites:
                    if (pagerAdapter != null && pagerAdapter.favoritesFragment != null) {
                        pagerAdapter.favoritesFragment.refreshList();
                    }
                    ListCreateFragment.getInstance().resetErrors();
                    mContainerFragment.setVisibility(View.VISIBLE);
                    if (BuildFlags.IS_FEATURE_ENABLED) {
                        mViewPager.setCurrentItem(1);
                    } else {
                        mViewPager.setCurrentItem(2);
                    }
                    pauseScanFragment();
                    return true;
                case R.id.navigation_history:
                    if (pagerAdapter != null && pagerAdapter.historyFragment != null) {
                        pagerAdapter.historyFragment.reloadData();
                    }
                    ListCreateFragment.getInstance().resetErrors();
                    mContainerFragment.setVisibility(View.VISIBLE);
                    mViewPager.setCurrentItem(0);
                    pauseScanFragment();
                    return true;
                case R.id.navigation_scan:
                    ListCreateFragment.getInstance().resetErrors();
                    mContainerFragment.setVisibility(View.GONE);
                    if (scanFragment != null) {
                        // If a result's details were showing, they are cleared through
                        // showEntityRemoved before the scanner resumes.
                        if (scanFragment.detailsShown) {
                            scanFragment.detailsShown = false;
                            scanFragment.detailsView.showEntityRemoved();
                        }
                        scanFragment.onResume();
                    }
                    return true;
            }
            return false;
        }
    };

    /**
     * Calls the fragment's onPause directly rather than through the lifecycle. It does nothing
     * before the scan fragment exists.
     */
    public void pauseScanFragment() {
        if (scanFragment != null) {
            scanFragment.onPause();
        }
    }

    public void showSettingsFragment() {
        // A single SettingsFragment is reused across calls. The scanner is paused 1000 ms after
        // the add.
        if (settingsFragment == null) {
            settingsFragment = SettingsFragment.newInstance();
        }
        FragmentUtils.add(getSupportFragmentManager(), settingsFragment, R.id.fr_extra_fragment, true,
                R.anim.slide_in_from_right, R.anim.fade_out);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scanFragment != null) {
                    scanFragment.onPause();
                }
            }
        }, 1000);
    }

    /**
     * The empty handler still makes the loading overlay take taps, so they do not reach views
     * beneath it.
     */
    @OnClick(R.id.progress_loading)
    void fakeClickProgress() {

    }

    @Override
    protected void onResume() {

        stopped = false;

        // Hides the keyboard 250 ms after every resume.
        new Handler().postDelayed(() -> AppUtils.hideKeyboard(context), 250);

        try {
            // Rebuilds the pager if the adapter is missing. Each resume pauses the scanner until a
            // tab selection or back press resumes it.
            if (pagerAdapter == null) {
                setupViewPager();
            }
            pauseScanFragment();
        } catch (Exception ex) {
            DebugLog.loge(Log.getStackTraceString(ex));
        }

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }
}

/*
 * Creates and starts Google Mobile Ads requests and puts the resulting views into layouts. Banners
 * and the interstitial are created and start loading at once, so callers get objects that are
 * already loading. Native ads either go to caller-supplied listeners, or, through
 * loadNativeAdInto, are built into a headline-only view and swapped into a container. The one
 * piece of shared state is AdHolder.interstitialAd, which each createInterstitialAd call
 * overwrites.
 */
package com.obralix.qrcode.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.obralix.qrcode.lite.R;

/**
 * Builds, loads and attaches the banner, interstitial and native ads. Banner and interstitial unit
 * ids are string resources; native unit ids are passed in. Results arrive on the listeners.
 */
public class AdUtils {

    public static AdView createBannerAd(Context context, AdListener listener) {
        return createBanner(context, context.getString(R.string.ad_banner_home), listener);
    }

    public static AdView createSecondBannerAd(Context context, AdListener listener) {
        return createBanner(context, context.getString(R.string.ad_banner_second), listener);
    }

    /**
     * The listener is set before loadAd, so it hears the first load result, and the returned view
     * is already loading.
     */
    private static AdView createBanner(Context context, String adUnitId, AdListener listener) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(listener);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public static void attachBannerAd(LinearLayout container, AdView adView) {
        attach(container, adView);
    }

    /** Either argument may be null, in which case nothing is attached. */
    public static void attachNativeAdView(LinearLayout container, NativeAdView adView) {
        attach(container, adView);
    }

    // Replaces the container's content with the view, taking it from its old parent first.
    private static void attach(ViewGroup container, View view) {
        if (container == null || view == null) {
            return;
        }
        // Android refuses to add a view that still has a parent, so a view reused from another
        // container is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Clearing first keeps at most one ad in the container; calling this again with the same
        // view simply moves it back in.
        container.removeAllViews();
        container.addView(view);
    }

    /**
     * Only the headline is shown; the ad's other assets are not added to the view.
     */
    public static NativeAppInstallAdView buildAppInstallAdView(Context context, NativeAppInstallAd ad) {
        NativeAppInstallAdView adView = new NativeAppInstallAdView(context);
        adView.addView(headline(context, ad.getHeadline()));
        return adView;
    }

    public static NativeContentAdView buildContentAdView(Context context, NativeContentAd ad) {
        NativeContentAdView adView = new NativeContentAdView(context);
        adView.addView(headline(context, ad.getHeadline()));
        return adView;
    }

    private static TextView headline(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    /**
     * This loader requests only the app-install format, so content ads are not delivered here;
     * loadContentAd is the counterpart for the other format.
     */
    public static void loadAppInstallAd(Context context, String adUnitId,
                                        NativeAppInstallAd.OnAppInstallAdLoadedListener loadedListener,
                                        AdListener listener) {
        new AdLoader.Builder(context, adUnitId)
                .forAppInstallAd(loadedListener)
                .withAdListener(listener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static void loadContentAd(Context context, String adUnitId,
                                     NativeContentAd.OnContentAdLoadedListener loadedListener,
                                     AdListener listener) {
        new AdLoader.Builder(context, adUnitId)
                .forContentAd(loadedListener)
                .withAdListener(listener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an app-install or content ad and shows it in the container; the listener hears
     * onAdLoaded once it is shown, or onAdFailedToLoad.
     */
    public static void loadNativeAdInto(Context context, String adUnitId, FrameLayout container,
                                        AdListener listener) {
        // Both formats are requested, and whichever arrives is built and attached before the
        // listener hears of it. The listener must not be null, because both lambdas call it
        // directly; it also goes to withAdListener, which reports load failures.
        new AdLoader.Builder(context, adUnitId)
                .forAppInstallAd(ad -> {
                    attach(container, buildAppInstallAdView(context, ad));
                    listener.onAdLoaded();
                })
                .forContentAd(ad -> {
                    attach(container, buildContentAdView(context, ad));
                    listener.onAdLoaded();
                })
                .withAdListener(listener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** The new interstitial replaces AdHolder.interstitialAd and starts loading. */
    public static void createInterstitialAd(Context context, AdListener listener) {
        // The unit id comes from the ad_interstitial resource, and loading starts before the
        // holder is updated.
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.ad_interstitial));
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Overwrites any interstitial stored earlier, so later readers of AdHolder see the newest
        // one, even while it is still loading.
        AdHolder.interstitialAd = interstitialAd;
    }
}

/*
 * Static slots that share one interstitial ad and two banner ad views across the app.
 */
package com.obralix.qrcode.ui;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdHolder {
    public static InterstitialAd interstitialAd;
    public static AdView bannerAd, secondBannerAd;
}

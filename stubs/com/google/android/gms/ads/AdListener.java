// Stand-in for the Google Mobile Ads SDK, which is not rebuilt: every load answers "no fill", nothing touches the network.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}

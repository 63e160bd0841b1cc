// Stand-in for the Google Mobile Ads SDK, which is not rebuilt: every load answers "no fill", nothing touches the network.
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd {
    public abstract CharSequence getHeadline();

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}

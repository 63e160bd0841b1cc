// Stand-in for the Google Mobile Ads SDK, which is not rebuilt: every load answers "no fill", nothing touches the network.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}

// Stand-in for the Google Mobile Ads SDK, which is not rebuilt: every load answers "no fill", nothing touches the network.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers a load with onAdFailedToLoad(ERROR_CODE_NO_FILL), posted on the main thread. */
final class NoFill {
    static void post(final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }
}

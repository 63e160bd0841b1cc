/*
 * Fetches a "more apps" link over HTTP and hands it to a listener, with a 5-second timeout.
 * fetch() sets the loading flag, schedules the timeout and sends a Volley GET request, and
 * onResult gets the reply. Whichever of the reply or the timeout comes first clears the flag. A
 * successful reply is parsed as JSON, and its "moreapp" string is saved to AppConfig and passed
 * on. A failure, a parse error or the timeout gives the listener "".
 */
package com.obralix.qrcode.data.network;

import android.content.Context;
import android.os.Handler;

import com.obralix.qrcode.ui.AppConfig;
import com.utility.DebugLog;

import org.json.JSONObject;

public class MoreAppsFetcher implements ResponseCallback {
    private final Context context;
    /**
     * Shared by the timeout runnable and onResult; the first of the two to run clears it, and the
     * timeout acts only while it is still set.
     */
    private volatile boolean loading = false;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so the
     * timeout runs on that thread.
     */
    private Handler handler = new Handler();
    private MoreAppsListener listener;

    public MoreAppsFetcher(Context context, MoreAppsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void fetch() {
        // With no context nothing is sent and no timeout is set, so the listener is never called.
        if (context == null)
            return;
        loading = true;
        // After 5000 ms without a reply the listener gets "" and is dropped, so a late reply
        // cannot notify it a second time.
        handler.postDelayed(() -> {
            if (loading) {
                loading = false;
                if (listener != null) {
                    listener.onMoreApps("");
                    listener = null;
                }
            }
        }, 5000);
        VolleyClient client = new VolleyClient();
        // cancelPrevious is false, so an earlier request with the same tag is left running rather
        // than cancelled.
        client.send(System.getProperty("qrcode.moreAppsApi", "http://linkapp.sampleco.example/moreapp.php?app_id=YOUR_APP_ID"), "com.sampleco.qrcode.liteMORE_APPS_API", false, this);
    }

    @Override
    public void onResult(boolean isSuccess, Object object) {
        loading = false;
        if (context == null)
            return;
        if (isSuccess) {
            try {
                JSONObject obj = new JSONObject(String.valueOf(object));
                String moreapps = obj.getString("moreapp");
                DebugLog.loge(moreapps);
                // The link is saved even when the reply comes after the timeout; only the listener
                // call is skipped then.
                AppConfig.saveMoreAppsInfo(context, moreapps);
                if (listener != null)
                    listener.onMoreApps(moreapps);
            } catch (Exception e) {
                DebugLog.loge(e);
                if (listener != null) {
                    listener.onMoreApps("");
                }
            }
        } else {
            DebugLog.loge(object);
            if (listener != null) {
                listener.onMoreApps("");
            }
        }
    }

    public interface MoreAppsListener {
        void onMoreApps(String moreAppLink);
    }

}

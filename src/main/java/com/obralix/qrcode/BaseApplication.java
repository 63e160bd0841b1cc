/*
 * Keeps a static handle to the running Application, opens DataManager at start and builds one
 * shared Volley queue on first use. addToRequestQueue tags each request and adds it to that queue.
 */
package com.obralix.qrcode;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.obralix.qrcode.data.DataManager;

/**
 * Application class: opens the data layer at start and holds the shared Volley queue.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private RequestQueue requestQueue;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before DataManager is opened, so getInstance is already non-null while that happens.
        instance = this;
        DataManager.getInstance().init(this);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built from the application context rather than an activity context.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // The tag lets a caller cancel every request sharing it with the queue's cancelAll.
        request.setTag(tag);
        getRequestQueue().add(request);
    }
}

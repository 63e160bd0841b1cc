/*
 * Sends an uncached GET request through the app's shared Volley queue and reports the outcome to a
 * ResponseCallback. On success the callback gets the body, decoded as UTF-8, with true. On failure
 * it gets the error converted to a String with false. When cancelPrevious is set, requests already
 * queued under the same tag are cancelled first.
 */
package com.obralix.qrcode.data.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.obralix.qrcode.BaseApplication;

public class VolleyClient {
    public void send(String url, String tag,boolean cancelPrevious, final ResponseCallback callback) {
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (callback != null) {
                    callback.onResult(true, response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    // The error is passed as a String, not as the VolleyError, so callers get only
                    // its text.
                    callback.onResult(false, String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String parsed;
                try {
                    // The body is decoded as UTF-8 whatever charset the response headers name.
                    parsed = new String(response.data, "UTF-8");
                    return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
                } catch (Exception e) {
                    return null;
                }
            }
        };
        // Turning the cache off makes each call go to the network instead of reusing an earlier
        // reply.
        strReq.setShouldCache(false);
        try {
            // If getting or adding to the queue throws, the exception is swallowed and the
            // callback never runs, so a caller's own timeout is the only thing that ends the wait.
            if (cancelPrevious) BaseApplication.getInstance().getRequestQueue().cancelAll(tag);
            BaseApplication.getInstance().addToRequestQueue(strReq, tag);
        }catch (Exception ex){}

    }
}

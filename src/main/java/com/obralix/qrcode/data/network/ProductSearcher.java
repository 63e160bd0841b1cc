/*
 * Looks up a product by barcode through the barcode web API and reports exactly one result to a
 * SearchListener. search() builds the URL, sends a Volley request, and then starts a 10-second
 * timeout on a Handler. Either the reply or the timeout clears the shared searching flag first,
 * and whichever comes second does nothing. A reply counts as success only if it parses to a
 * Product with a non-empty barcode and a non-empty name.
 */
package com.obralix.qrcode.data.network;

import android.os.Handler;

import com.obralix.qrcode.data.models.Product;
import com.obralix.qrcode.ui.AppUtils;
import com.utility.DebugLog;

public class ProductSearcher {
    /**
     * Read and written by both the timeout task and the response callback; it makes sure only one
     * of them reports a result.
     */
    private boolean searching = false;
    private Handler handler;

    /**
     * Runs 10000 ms after startTimeout unless clearTimeout removed it first; it reports onError
     * only while a search is still open.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (searching) {
                searching = false;
                if (listener != null) {
                    listener.onError();
                }
            }
        }
    };
    private SearchListener listener;

    public ProductSearcher(SearchListener listener) {
        this.listener = listener;
    }

    public void search(final String barcode) {

        // The URL holds the trimmed and encoded barcode, while the raw argument is kept for
        // setBarcode below.
        String urlRequest = BarcodeApi.buildBarcodeUrl(barcode);

        searching = true;
        VolleyClient client = new VolleyClient();
        // cancelPrevious is true with the fixed tag "SEARCH_PRODUCT", so a new search cancels any
        // earlier search request still in the queue.
        client.send(urlRequest, "SEARCH_PRODUCT", true, new ResponseCallback() {
            @Override
            public void onResult(boolean isSuccess, Object object) {
                // A response after the timeout is dropped, since the timeout already reported it.
                if (!searching) return;
                searching = false;
                clearTimeout();
                DebugLog.loge("response: " + object);
                if (object instanceof Exception) {
                    if (listener != null) {
                        listener.onError();
                    }
                } else {

                    try {

                        Product product = AppUtils.fromJson(String.valueOf(object), Product.class);
                        // A reply that is missing a barcode or a name, or has an empty one, counts
                        // as not found, so the listener gets onError.
                        if (product == null || product.getBarcode() == null
                                || product.getBarcode().isEmpty() || product.getName() == null || product.getName().isEmpty()) {
                            if (listener != null) {
                                listener.onError();
                            }
                        } else {
                            // The barcode that was searched replaces the one in the reply; for "
                            // 123 ", the URL used "123" but the Product keeps " 123 ".
                            product.setBarcode(barcode);
                            if (listener != null) {
                                listener.onSuccess(product);
                            }
                        }
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        if (listener != null) {
                            listener.onError();
                        }
                    }

                }

            }
        });
        // Started after send(), so the 10-second window runs from when the request is queued.
        startTimeout();
    }

    private void clearTimeout() {
        if (handler == null) {
            // Created on first use, so it binds to the Looper of the thread that first calls
            // search.
            handler = new Handler();
        }
        handler.removeCallbacks(timeoutTask);
    }

    private void startTimeout() {
        clearTimeout();
        handler.postDelayed(timeoutTask, 10000);
    }


}

/*
 * Callback for one HTTP result: a success flag and the response body or error text.
 */
package com.obralix.qrcode.data.network;

public interface ResponseCallback {
    void onResult(boolean isSuccess, Object object);
}

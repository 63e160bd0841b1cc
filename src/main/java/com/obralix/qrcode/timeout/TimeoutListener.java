/*
 * Callback a TimeoutTimer calls with an exception when its timeout fires.
 */
package com.obralix.qrcode.timeout;

public interface TimeoutListener {
    void onError(Exception ex);
}

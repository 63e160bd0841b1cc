/*
 * Callback interface with one no-argument method, onEntityRemoved, for implementers to handle.
 */
package com.obralix.qrcode.ui.details;

public interface DetailsListener {

    void onEntityRemoved();
}

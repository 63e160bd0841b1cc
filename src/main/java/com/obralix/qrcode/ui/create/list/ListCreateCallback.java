/*
 * Callback the create list uses to report which row title was tapped.
 */
package com.obralix.qrcode.ui.create.list;

public interface ListCreateCallback {
    void onItemSelected(String title);
}

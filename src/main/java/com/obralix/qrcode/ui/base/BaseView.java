/*
 * Marker view type for screens; adds nothing to MvpView.
 */
package com.obralix.qrcode.ui.base;

public interface BaseView extends MvpView {

}

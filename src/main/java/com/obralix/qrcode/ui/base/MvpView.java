/*
 * Empty marker bounding the view type a Presenter may hold.
 */
package com.obralix.qrcode.ui.base;

public interface MvpView {
}

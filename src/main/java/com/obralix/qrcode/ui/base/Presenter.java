/*
 * Holds one view; getView returns null before setView and after detachView.
 */
package com.obralix.qrcode.ui.base;

public class Presenter<V extends MvpView> {

    private V view;

    public void setView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }
}

/*
 * Presenter for the main screen, adding nothing to the base Presenter typed to MainView.
 */
package com.obralix.qrcode.ui.main;

import com.obralix.qrcode.ui.base.Presenter;

class MainPresenter extends Presenter<MainView> {

}

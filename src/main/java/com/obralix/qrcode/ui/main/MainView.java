/*
 * View contract for the main screen, declaring nothing beyond BaseView.
 */
package com.obralix.qrcode.ui.main;

import com.obralix.qrcode.ui.base.BaseView;

interface MainView extends BaseView {

}

/*
 * Settings screen view contract; it adds nothing to BaseView.
 */
package com.obralix.qrcode.ui.settings;

import com.obralix.qrcode.ui.base.BaseView;

public interface SettingsView extends BaseView {
}

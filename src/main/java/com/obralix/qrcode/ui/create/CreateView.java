/*
 * Callbacks the presenter uses: one built record on success, or one field key on failure.
 */
package com.obralix.qrcode.ui.create;

import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.ui.base.BaseView;

public interface CreateView extends BaseView {

    void showQrResult(QRHistoryItem qrRecord);

    void showError(String key);

}

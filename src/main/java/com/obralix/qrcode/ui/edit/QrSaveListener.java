/*
 * Callback through which an editor hands back the edited item to save.
 */
package com.obralix.qrcode.ui.edit;

import com.obralix.qrcode.data.models.qr.QRHistoryItem;

public interface QrSaveListener {
    void onQRSaved(QRHistoryItem qrHistoryItem);
}

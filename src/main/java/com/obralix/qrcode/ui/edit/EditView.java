/*
 * View side of the edit screen: it receives the decoded record and, through QrSaveListener, the
 * edited item.
 */
package com.obralix.qrcode.ui.edit;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.ui.base.BaseView;

public interface EditView extends BaseView,QrSaveListener {
    void onQrCodeLoaded(QRCodeRecord record);
}

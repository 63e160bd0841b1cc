/*
 * Callbacks ScanPresenter uses to report a decoded record, a failed image scan, or an unparseable
 * result.
 */
package com.obralix.qrcode.ui.scan;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.ui.base.BaseView;

public interface ScanResultListener extends BaseView {
    void showQrResult(QRCodeRecord qrCodeEntity);

    void onScanFailed();

    void onParseFailed();
}

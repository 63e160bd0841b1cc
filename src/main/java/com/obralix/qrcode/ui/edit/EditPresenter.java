/*
 * Reads and writes created QR codes for the edit screen through the data repository. Loading
 * rebuilds a scan result from the stored raw text and runs it through the decoder, so the editor
 * receives a parsed record with its type. Saving writes the edited item under the existing id
 * unless its text would duplicate another stored code.
 */
package com.obralix.qrcode.ui.edit;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.models.CreatedQRCode;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.ui.base.Presenter;
import com.obralix.qrcode.decode.QrDecoder;
import com.utility.DebugLog;

class EditPresenter extends Presenter<EditView> {


    /**
     * An unknown id returns without a callback and leaves the activity empty. The view is checked
     * because it may already be detached.
     */
    void loadQRCode(Long qrCodeId) {
        CreatedQRCode qrCode = DataManager.getInstance()
                                          .getRepository()
                                          .getCreatedQRCode(qrCodeId);
        if (qrCode != null) {
            // Only the text is filled in. Bytes, result points and format are null, so the decoded
            // record can depend on the text alone.
            Result rawResult = new Result(qrCode.getRawText(), null, null, null);
            BarcodeResult recognizeResult = new BarcodeResult(rawResult, null);
            QRCodeRecord record = QrDecoder.getInstance()
                                           .decodeResult(recognizeResult);
            DebugLog.loge("QR Code Type: " + record.getType());
            if (getView() != null) {
                getView().onQrCodeLoaded(record);
            }
        }
    }

    /**
     * A null item is ignored. Nothing is written when another record already has the raw text,
     * so an edit does not add a duplicate; an edit that keeps its own raw text is written, so a
     * new title is kept.
     */
    void saveQRCode(QRHistoryItem item, Long qrId) {
        if (item == null) {
            return;
        }
        CreatedQRCode edited = DataManager.getInstance().getRepository().getCreatedQRCode(qrId);
        // Example: record 7 has the raw text "A". Saving "A" again writes, because the text is its
        // own. Saving "B" when another code already has "B" writes nothing. Saving "B" when no
        // code has it writes.
        boolean isContained = DataManager.getInstance()
                                         .getRepository()
                                         .hasCreatedQRCode(item.rawText)
                && (edited == null || !item.rawText.equals(edited.getRawText()));
        if (!isContained) {
            CreatedQRCode qrCode = new CreatedQRCode();
            qrCode.setId(qrId);
            qrCode.setType(item.type);
            qrCode.setTitle(item.title);
            qrCode.setRawText(item.rawText);
            // The created time is reset to now, so an edit also refreshes the timestamp.
            qrCode.setCreated(System.currentTimeMillis());
            DataManager.getInstance()
                       .getRepository()
                       .insertCreatedQRCode(qrCode);
        }
    }

}

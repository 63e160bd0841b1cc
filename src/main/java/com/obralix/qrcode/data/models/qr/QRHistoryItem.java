package com.obralix.qrcode.data.models.qr;

import java.io.Serializable;

/**
 * A created (encoded) QR code passed between screens; createdQRCodeId is the id of its
 * CreatedQRCode (0 when not saved).
 */
public class QRHistoryItem implements Serializable {
    public String type;
    public String rawText;
    public String title;
    public long timestamp;
    public long createdQRCodeId;

    public QRHistoryItem() {
    }
}

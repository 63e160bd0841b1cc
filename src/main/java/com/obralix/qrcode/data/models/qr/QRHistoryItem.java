package com.obralix.qrcode.data.models.qr;

import java.io.Serializable;

/**
 * A created (encoded) QR code passed between screens: text is the type key, format the raw
 * payload, extra the title, and sortOrder the id of its CreatedQRCode (0 when not saved).
 */
public class QRHistoryItem implements Serializable {
    public String text;
    public String format;
    public String extra;
    public long timestamp;
    public long sortOrder;

    public QRHistoryItem() {
    }
}

/*
 * Requests a history item can make of its host: delete a record, open its details, or set its
 * favourite flag.
 */
package com.obralix.qrcode.ui.history.scan;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.ui.details.DetailsListener;

public interface HistoryScanView  extends DetailsListener {
  void deleteRecord(QRCodeRecord qrCodeRecord);
  void showDetails(QRCodeRecord qrCodeRecord);
  void setFavourite(Long id, boolean isFavourite);
}

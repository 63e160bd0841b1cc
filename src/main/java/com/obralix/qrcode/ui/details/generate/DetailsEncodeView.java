/*
 * Callback the presenter uses to hand the activity a history item and its bitmap.
 */
package com.obralix.qrcode.ui.details.generate;

import android.graphics.Bitmap;

import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.ui.base.MvpView;

public interface DetailsEncodeView extends MvpView {
  void showEncodeResult(QRHistoryItem history, Bitmap bm);
}

package com.obralix.qrcode.ui.details.generate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.models.CreatedQRCode;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.ui.base.Presenter;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.decode.QRCodeGenerator;

public class DetailsEncodePresenter extends Presenter<DetailsEncodeView> {

  @Override
  public void detachView() {
    super.detachView();
  }

  /**
   * The extra must hold a serializable QRHistoryItem under "QR_ENCODE"; without it the view is
   * never filled.
   */
  void loadFromIntent(Intent intent) {
    Bundle extra = intent.getExtras();
    if (extra != null) {
      QRHistoryItem qrModel = (QRHistoryItem) extra.getSerializable("QR_ENCODE");
      if (qrModel == null) {
        return;
      }
      // The generator is a shared instance: content must be set right before encode, or the
      // bitmap reflects earlier content.
      QRCodeGenerator.getInstance().setContent(qrModel.rawText);
      Bitmap bm = QRCodeGenerator.getInstance().encode();
      getView().showEncodeResult(qrModel, bm);
    }
  }

  void saveToHistory(QRHistoryItem historyItem) {
    if (historyItem == null) {
      return;
    }
    // Existing raw text counts as a duplicate, so the model keeps its current createdQRCodeId.
    boolean exists = DataManager.getInstance().getRepository().hasCreatedQRCode(historyItem.rawText);
    if (exists) {
      return;
    }
    CreatedQRCode qrcode = new CreatedQRCode();
    qrcode.setType(historyItem.type);
    qrcode.setTitle(historyItem.title);
    qrcode.setRawText(historyItem.rawText);
    qrcode.setCreated(System.currentTimeMillis());
    DataManager.getInstance().getRepository().insertCreatedQRCode(qrcode);
    // Storing the new id makes the activity treat this item as saved and switch to the edit
    // button.
    historyItem.createdQRCodeId = qrcode.getId();
  }

  void loadFromHistory(Long createdQRCodeId) {
    // An id of zero means no stored item, so nothing is loaded.
    if (createdQRCodeId != 0) {
      CreatedQRCode qrCode = DataManager.getInstance().getRepository().getCreatedQRCode(createdQRCodeId);
      if (qrCode != null) {
        QRHistoryItem qrModel = AppUtils.toHistoryItem(qrCode);
        QRCodeGenerator.getInstance().setContent(qrModel.rawText);
        Bitmap bm = QRCodeGenerator.getInstance().encode();
        getView().showEncodeResult(qrModel, bm);
      }
    }
  }
}

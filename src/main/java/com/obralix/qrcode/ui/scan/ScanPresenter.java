/*
 * Turns scan input into a QRCodeRecord through QrDecoder, saves it, and reports to the attached
 * ScanResultListener. Camera results are decoded on the caller's thread. A gallery image is
 * decoded from a file path on an IO thread behind a progress dialog, and the outcome is delivered
 * on the main thread. Both paths end in handleEntity, which stores a non-null record and shows it,
 * or reports a parse failure when the record is null.
 */
package com.obralix.qrcode.ui.scan;

import android.annotation.SuppressLint;
import android.content.Context;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.base.Presenter;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.decode.QrDecoder;
import com.utility.DebugLog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ScanPresenter extends Presenter<ScanResultListener> {
    private Context context;

    ScanPresenter(Context context) {
        this.context = context;
    }

    void handleBarcode(BarcodeResult rawResult) {
        DebugLog.loge("RAW_DATA:\n" + rawResult.getText());
        QRCodeRecord entity = QrDecoder.getInstance().decodeResult(rawResult);
        handleEntity(entity);
    }

    @SuppressLint("CheckResult")
    void decodeImageFile(String filePath) {
        AppUtils.showProgress(context, context.getString(R.string.msg_scanning));

        // Emits the record, or an error when the decoder returns null or throws; RxJava ignores
        // the onComplete that follows an onError.
        Observable.create((ObservableOnSubscribe<QRCodeRecord>) emitter -> {
            try {
                QRCodeRecord qrCodeEntity = QrDecoder.getInstance().decodeFile(filePath);
                if (qrCodeEntity != null) {
                    emitter.onNext(qrCodeEntity);
                } else {
                    emitter.onError(new NullPointerException("qrCodeEntity NULL"));
                }
            } catch (Exception e) {
                emitter.onError(e);
                e.printStackTrace();
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qrCodeEntity -> {
                    // The progress dialog is dismissed on both success and error before the view
                    // is told.
                    AppUtils.dismissProgress();
                    if (qrCodeEntity != null) {
                        handleEntity(qrCodeEntity);
                    } else {
                        if (getView() != null) {
                            getView().onScanFailed();
                        }
                    }
                }, throwable -> {
                    // Every error, including the null-record case, reports onScanFailed rather
                    // than onParseFailed.
                    AppUtils.dismissProgress();
                    DebugLog.loge(throwable.getMessage());
                    if (getView() != null) {
                        getView().onScanFailed();
                    }
                });
    }

    private void handleEntity(QRCodeRecord entity) {
        if (entity != null) {
            // The record is stored even when no view is attached to show it.
            DataManager.getInstance().getRepository().insertRecord(entity);

            if (getView() != null) {
                getView().showQrResult(entity);
            }
        } else {
            // A null record from the decoder counts as a parse failure.
            if (getView() != null) {
                getView().onParseFailed();
            }
        }
    }
}

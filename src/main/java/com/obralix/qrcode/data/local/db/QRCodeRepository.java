package com.obralix.qrcode.data.local.db;

import android.annotation.SuppressLint;

import com.obralix.qrcode.events.EventType;
import com.obralix.qrcode.events.QrCodeEvent;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.data.models.CreatedQRCode;
import com.obralix.qrcode.data.models.CreatedQRCodeDao;
import com.obralix.qrcode.data.models.DaoSession;
import com.obralix.qrcode.data.models.Product;
import com.obralix.qrcode.data.models.SearchProductDao;
import com.obralix.qrcode.data.models.qr.QRCodeEntityDao;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.data.models.qr.QRContactInfo;
import com.obralix.qrcode.data.models.qr.QREmail;
import com.obralix.qrcode.data.models.qr.QREvent;
import com.obralix.qrcode.data.models.qr.QRLocation;
import com.obralix.qrcode.data.models.qr.QRNote;
import com.obralix.qrcode.data.models.qr.QRPhone;
import com.obralix.qrcode.data.models.qr.QRProduct;
import com.obralix.qrcode.data.models.qr.QRText;
import com.obralix.qrcode.data.models.qr.QRUrl;
import com.obralix.qrcode.data.models.qr.QRWifiInfo;
import com.utility.DebugLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Each method does nothing, or returns null, when constructed with a null session.
 */
public class QRCodeRepository {
    private DaoSession daoSession;

    public QRCodeRepository(DaoSession session) {
        daoSession = session;
    }

    public void insertRecord(QRCodeRecord qr) {
        if (daoSession != null) {
            // The category id is stamped with the current time in milliseconds just before
            // storing.
            qr.setCategoryId(System.currentTimeMillis());
            daoSession.getQRCodeEntityDao().f(qr);
            // Listeners are told the history changed only after the write call returns.
            QrCodeEvent.post(EventType.HISTORY_LIST_CHANGED);
        }
    }

    public void insertText(QRText qrText) {
        if (daoSession != null) {
            daoSession.getQRUrlDao().f(qrText);
        }
    }

    public void insertWifi(QRWifiInfo qrWifi) {
        if (daoSession != null) {
            daoSession.getQREmailDao().f(qrWifi);
        }
    }

    public void insertUrl(QRUrl qrUrl) {
        if (daoSession != null) {
            daoSession.getQRTelephoneDao().f(qrUrl);
        }
    }

    public void insertContact(QRContactInfo contact) {
        if (daoSession != null) {
            daoSession.getQRContactDao().f(contact);
        }
    }

    public void insertEmail(QREmail qrEmail) {
        if (daoSession != null) {
            daoSession.getQRMessageDao().f(qrEmail);
        }
    }

    public void insertLocation(QRLocation qrLocation) {
        if (daoSession != null) {
            daoSession.getQRLocationDao().f(qrLocation);
        }
    }

    public void insertNote(QRNote qrNote) {
        if (daoSession != null) {
            daoSession.getQRWifiDao().f(qrNote);
        }
    }

    public void insertProduct(QRProduct qrProduct) {
        if (daoSession != null) {
            daoSession.getQRProductDao().f(qrProduct);
        }
    }

    public void insertEvent(QREvent qrEvent) {
        if (daoSession != null) {
            daoSession.getQREventDao().f(qrEvent);
        }
    }

    public void insertPhone(QRPhone qrPhone) {
        if (daoSession != null) {
            daoSession.getQRTextDao().f(qrPhone);
        }
    }

    public void deleteRecord(QRCodeRecord qr) {
        if (daoSession != null) {
            QRCodeEntityDao dao = daoSession.getQRCodeEntityDao();
            // The related entity is handled before the record itself.
            deleteRelatedEntity(qr);

            dao.g(qr);
            QrCodeEvent.post(EventType.HISTORY_LIST_CHANGED);
        }
    }

    public void deleteRecords(List<QRCodeRecord> list) {
        if (daoSession != null) {
            // Related entities are removed afterwards on a background thread. The change event
            // below is therefore posted before that work finishes.
            daoSession.getQRCodeEntityDao().a(list);
            deleteRelatedEntities(list);

            QrCodeEvent.post(EventType.HISTORY_LIST_CHANGED);
        }
    }

    public void deleteAllRecords() {
        if (daoSession != null) {
            daoSession.getQRCodeEntityDao().d();
            deleteAllRelatedEntities();

            QrCodeEvent.post(EventType.HISTORY_LIST_CHANGED);
        }
    }

    @SuppressLint({"CheckResult", "DefaultLocale"})
    private void deleteRelatedEntities(List<QRCodeRecord> list) {
        // Runs on the io scheduler and reports on the main thread. Errors are logged inside the
        // emitter and otherwise ignored.
        Observable.create(emitter -> {
            try {
                for (QRCodeRecord qr : list) {
                    deleteRelatedEntity(qr);
                }
                emitter.onNext(true);
            } catch (Exception e) {
                DebugLog.loge(e);
                emitter.onError(e);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> DebugLog.loge(String.format("Delete success %d relationships", list.size())),
                        throwable -> { /*Ignored*/ });
    }

    private void deleteRelatedEntity(QRCodeRecord qr) {
        if (daoSession != null) {
            // Only the first non-null relation, in this order, is handled for a record.
            if (qr.getEvent() != null)
                daoSession.getQREventDao().g(qr.getEvent());
            else if (qr.getEmail() != null)
                daoSession.getQREmailDao().g(qr.getEmail());
            else if (qr.getLocation() != null)
                daoSession.getQRLocationDao().g(qr.getLocation());
            else if (qr.getMessage() != null)
                daoSession.getQRMessageDao().g(qr.getMessage());
            else if (qr.getProduct() != null)
                daoSession.getQRProductDao().g(qr.getProduct());
            else if (qr.getText() != null)
                daoSession.getQRTextDao().g(qr.getText());
            else if (qr.getUrl() != null)
                daoSession.getQRUrlDao().g(qr.getUrl());
            else if (qr.getTelephone() != null)
                daoSession.getQRTelephoneDao().g(qr.getTelephone());
            else if (qr.getWifi() != null)
                daoSession.getQRWifiDao().g(qr.getWifi());
            else if (qr.getContact() != null)
                daoSession.getQRContactDao().g(qr.getContact());
        }
    }

    private void deleteAllRelatedEntities() {
        if (daoSession != null) {
            daoSession.getQREventDao().d();
            daoSession.getQREmailDao().d();
            daoSession.getQRLocationDao().d();
            daoSession.getQRMessageDao().d();
            daoSession.getQRProductDao().d();
            daoSession.getQRTextDao().d();
            daoSession.getQRUrlDao().d();
            daoSession.getQRTelephoneDao().d();
            daoSession.getQRWifiDao().d();
            daoSession.getQRContactDao().d();
        }
    }

    public void setFavorite(Long id, boolean favorite) {
        if (daoSession != null) {
            QRCodeEntityDao dao = daoSession.getQRCodeEntityDao();
            // Nothing is written and no event is posted when no record has this id.
            QRCodeRecord record = dao.d(id);
            if (record != null) {
                record.setFavorite(favorite);
                dao.f(record);

                QrCodeEvent.postWithId(EventType.QR_CODE_FAVOURITE, id);
            }
        }
    }

    public QRCodeRecord getRecord(Long id) {
        if (daoSession != null) {
            return daoSession.getQRCodeEntityDao().d(id);
        }
        return null;
    }

    /**
     * Results are capped at 500 rows. The same cap applies to the other list queries here.
     */
    public List<QRCodeRecord> getRecordsSortedByTime() {
        if (daoSession != null) {
            return daoSession.getQRCodeEntityDao().e()
                    .a(500)
                    .a(QRCodeEntityDao.Properties.Created)
                    .a()
                    .b();
        }
        // Returns null, not an empty list, without a session. The other list getters do the same.
        return null;
    }

    public List<QRCodeRecord> getRecordsSortedByType() {
        if (daoSession != null) {
           return daoSession.getQRCodeEntityDao().e()
                    .a(500)
                    .a(QRCodeEntityDao.Properties.Type)
                    .a()
                    .b();
        }
        return null;
    }

    public List<QRCodeRecord> getFavoriteRecordsSortedByTime() {
        if (daoSession != null) {
                return daoSession.getQRCodeEntityDao().e()
                        .a(QRCodeEntityDao.Properties.Favorite.a(true))
                        .a(500)
                        .a(QRCodeEntityDao.Properties.Created)
                        .a()
                        .b();
        }
        return null;
    }

    public List<QRCodeRecord> getFavoriteRecordsSortedByType() {
        if (daoSession != null) {
                return daoSession.getQRCodeEntityDao().e()
                        .a(QRCodeEntityDao.Properties.Favorite.a(true))
                        .a(500)
                        .a(QRCodeEntityDao.Properties.Type)
                        .a()
                        .b();
        }
        return null;
    }

    public List<CreatedQRCode> getCreatedQRCodes() {
        if (daoSession != null) {
            return daoSession.getCreatedQRCodeDao().e()
                            .a(500)
                            .a(CreatedQRCodeDao.Properties.created)
                            .a()
                            .b();
        }
        return null;
    }

    public boolean hasCreatedQRCode(String rawText) {
        if (daoSession != null) {
            List<CreatedQRCode> list = daoSession.getCreatedQRCodeDao().e()
                    .a(CreatedQRCodeDao.Properties.rawText.a(rawText))
                    .a(CreatedQRCodeDao.Properties.created)
                    .a()
                    .b();
            return !AppUtils.isListEmpty(list);
        }
        // Without a session this reports true, so a caller checking for duplicates will skip
        // inserting.
        return true;
    }

    public void insertCreatedQRCode(CreatedQRCode code) {
        if (daoSession != null) {
            CreatedQRCodeDao dao = daoSession.getCreatedQRCodeDao();
            // The created time is overwritten with the current time, so any value the caller set
            // is lost.
            code.setCreated(System.currentTimeMillis());
            dao.f(code);
            QrCodeEvent.post(EventType.CREATED_QR_CODE_LIST_CHANGED);
        }
    }

    public void deleteCreatedQRCode(CreatedQRCode code) {
        if (daoSession != null) {
            daoSession.getCreatedQRCodeDao().g(code);
            QrCodeEvent.post(EventType.CREATED_QR_CODE_LIST_CHANGED);
        }
    }

    public CreatedQRCode getCreatedQRCode(Long id) {
        if (daoSession != null) {
            return daoSession.getCreatedQRCodeDao().d(id);
        }
        return null;
    }

    public void deleteAllCreatedQRCodes() {
        if (daoSession != null) {
            daoSession.getCreatedQRCodeDao().d();
            QrCodeEvent.post(EventType.CREATED_QR_CODE_LIST_CHANGED);
        }
    }

    public void insertSearchProduct(Product product) {
        if (daoSession != null) {
            daoSession.getSearchProductDao().f(product);
        }
    }

    public Product findSearchProduct(String productId) {
        if (daoSession != null) {
            List<Product> list = daoSession.getSearchProductDao().e()
                    .a(SearchProductDao.Properties.productId.a(productId))
                    .a()
                    .b();
            // When several products share the id, the first row returned wins.
            if (!AppUtils.isListEmpty(list)) {
                return list.get(0);
            }
        }
        return null;
    }
}

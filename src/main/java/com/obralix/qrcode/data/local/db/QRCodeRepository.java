/*
 * Wraps one greenDAO DaoSession and is the single place that reads and writes scanned-history
 * records, their typed payloads, created codes and cached search products. Every method first
 * checks the session. With none, writes do nothing and reads return null, except hasCreatedQRCode,
 * which returns true. Changes to history records and created codes post a QrCodeEvent, so
 * listeners can reload their lists. The typed payload inserts post none. List queries return at
 * most 500 rows.
 */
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

public class QRCodeRepository {
    private DaoSession daoSession;

    /**
     * The session comes from DataManager.init; this class never opens or closes it.
     */
    public QRCodeRepository(DaoSession session) {
        daoSession = session;
    }

    public void insertRecord(QRCodeRecord qr) {
        if (daoSession != null) {
            // The creation time is stamped with the current time in milliseconds just before
            // storing.
            qr.setCreated(System.currentTimeMillis());
            // insertOrReplace overwrites a row with the same key, so saving an already stored
            // record updates it and re-stamps its time.
            daoSession.getQRCodeEntityDao().insertOrReplace(qr);
            QrCodeEvent.post(EventType.HISTORY_LIST_CHANGED);
        }
    }

    /**
     * Typed inserts from here down store only the payload entity. Unlike insertRecord, they stamp
     * no time and post no event.
     */
    public void insertText(QRText qrText) {
        if (daoSession != null) {
            daoSession.getQRUrlDao().insertOrReplace(qrText);
        }
    }

    public void insertWifi(QRWifiInfo qrWifi) {
        if (daoSession != null) {
            daoSession.getQREmailDao().insertOrReplace(qrWifi);
        }
    }

    public void insertUrl(QRUrl qrUrl) {
        if (daoSession != null) {
            daoSession.getQRTelephoneDao().insertOrReplace(qrUrl);
        }
    }

    public void insertContact(QRContactInfo contact) {
        if (daoSession != null) {
            daoSession.getQRContactDao().insertOrReplace(contact);
        }
    }

    public void insertEmail(QREmail qrEmail) {
        if (daoSession != null) {
            daoSession.getQRMessageDao().insertOrReplace(qrEmail);
        }
    }

    public void insertLocation(QRLocation qrLocation) {
        if (daoSession != null) {
            daoSession.getQRLocationDao().insertOrReplace(qrLocation);
        }
    }

    public void insertNote(QRNote qrNote) {
        if (daoSession != null) {
            daoSession.getQRWifiDao().insertOrReplace(qrNote);
        }
    }

    public void insertProduct(QRProduct qrProduct) {
        if (daoSession != null) {
            daoSession.getQRProductDao().insertOrReplace(qrProduct);
        }
    }

    public void insertEvent(QREvent qrEvent) {
        if (daoSession != null) {
            daoSession.getQREventDao().insertOrReplace(qrEvent);
        }
    }

    public void insertPhone(QRPhone qrPhone) {
        if (daoSession != null) {
            daoSession.getQRTextDao().insertOrReplace(qrPhone);
        }
    }

    /**
     * The payload is deleted while the record object still holds it, and only then is the record
     * row removed; one event follows.
     */
    public void deleteRecord(QRCodeRecord qr) {
        if (daoSession != null) {
            QRCodeEntityDao dao = daoSession.getQRCodeEntityDao();
            deleteRelatedEntity(qr);

            dao.delete(qr);
            QrCodeEvent.post(EventType.HISTORY_LIST_CHANGED);
        }
    }

    public void deleteRecords(List<QRCodeRecord> list) {
        if (daoSession != null) {
            // Record rows go in one synchronous transaction. Their payloads are removed afterwards
            // on a background thread, so the event below can fire before those deletes finish.
            daoSession.getQRCodeEntityDao().deleteInTx(list);
            deleteRelatedEntities(list);

            QrCodeEvent.post(EventType.HISTORY_LIST_CHANGED);
        }
    }

    /**
     * Empties the record table and then each payload table, including payloads that no record
     * points to.
     */
    public void deleteAllRecords() {
        if (daoSession != null) {
            daoSession.getQRCodeEntityDao().deleteAll();
            deleteAllRelatedEntities();

            QrCodeEvent.post(EventType.HISTORY_LIST_CHANGED);
        }
    }

    @SuppressLint({"CheckResult", "DefaultLocale"})
    private void deleteRelatedEntities(List<QRCodeRecord> list) {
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

    /**
     * Tests the payload getters in a fixed order and deletes only the first non-null one. A record
     * whose event and url are both set loses just its event row.
     */
    private void deleteRelatedEntity(QRCodeRecord qr) {
        if (daoSession != null) {
            if (qr.getEvent() != null)
                daoSession.getQREventDao().delete(qr.getEvent());
            else if (qr.getWifiInfo() != null)
                daoSession.getQREmailDao().delete(qr.getWifiInfo());
            else if (qr.getLocation() != null)
                daoSession.getQRLocationDao().delete(qr.getLocation());
            else if (qr.getEmail() != null)
                daoSession.getQRMessageDao().delete(qr.getEmail());
            else if (qr.getProduct() != null)
                daoSession.getQRProductDao().delete(qr.getProduct());
            else if (qr.getPhone() != null)
                daoSession.getQRTextDao().delete(qr.getPhone());
            else if (qr.getText() != null)
                daoSession.getQRUrlDao().delete(qr.getText());
            else if (qr.getUrl() != null)
                daoSession.getQRTelephoneDao().delete(qr.getUrl());
            else if (qr.getNote() != null)
                daoSession.getQRWifiDao().delete(qr.getNote());
            else if (qr.getContactInfo() != null)
                daoSession.getQRContactDao().delete(qr.getContactInfo());
        }
    }

    /**
     * Clears ten payload tables, one deleteAll per DAO, each outside any shared transaction.
     */
    private void deleteAllRelatedEntities() {
        if (daoSession != null) {
            daoSession.getQREventDao().deleteAll();
            daoSession.getQREmailDao().deleteAll();
            daoSession.getQRLocationDao().deleteAll();
            daoSession.getQRMessageDao().deleteAll();
            daoSession.getQRProductDao().deleteAll();
            daoSession.getQRTextDao().deleteAll();
            daoSession.getQRUrlDao().deleteAll();
            daoSession.getQRTelephoneDao().deleteAll();
            daoSession.getQRWifiDao().deleteAll();
            daoSession.getQRContactDao().deleteAll();
        }
    }

    /**
     * An unknown id leaves everything as it is and posts nothing. Otherwise the whole row is
     * rewritten with the new flag and the event carries the id.
     */
    public void setFavorite(Long id, boolean favorite) {
        if (daoSession != null) {
            QRCodeEntityDao dao = daoSession.getQRCodeEntityDao();
            QRCodeRecord record = dao.load(id);
            if (record != null) {
                record.setFavorite(favorite);
                dao.insertOrReplace(record);

                QrCodeEvent.postWithId(EventType.QR_CODE_FAVOURITE, id);
            }
        }
    }

    public QRCodeRecord getRecord(Long id) {
        if (daoSession != null) {
            return daoSession.getQRCodeEntityDao().load(id);
        }
        return null;
    }

    /**
     * The ordering is applied before the limit, so with 600 records the 500 newest come back.
     */
    public List<QRCodeRecord> getRecordsSortedByTime() {
        if (daoSession != null) {
            return daoSession.getQRCodeEntityDao().queryBuilder()
                    .limit(500)
                    .orderDesc(QRCodeEntityDao.Properties.Created)
                    .build()
                    .list();
        }
        return null;
    }

    /**
     * Descending by the Type column. Records of equal type come back in no guaranteed order.
     */
    public List<QRCodeRecord> getRecordsSortedByType() {
        if (daoSession != null) {
           return daoSession.getQRCodeEntityDao().queryBuilder()
                    .limit(500)
                    .orderDesc(QRCodeEntityDao.Properties.Type)
                    .build()
                    .list();
        }
        return null;
    }

    /**
     * Same cap and ordering as getRecordsSortedByTime, over favourited rows only.
     */
    public List<QRCodeRecord> getFavoriteRecordsSortedByTime() {
        if (daoSession != null) {
                return daoSession.getQRCodeEntityDao().queryBuilder()
                        .where(QRCodeEntityDao.Properties.Favorite.eq(true))
                        .limit(500)
                        .orderDesc(QRCodeEntityDao.Properties.Created)
                        .build()
                        .list();
        }
        return null;
    }

    public List<QRCodeRecord> getFavoriteRecordsSortedByType() {
        if (daoSession != null) {
                return daoSession.getQRCodeEntityDao().queryBuilder()
                        .where(QRCodeEntityDao.Properties.Favorite.eq(true))
                        .limit(500)
                        .orderDesc(QRCodeEntityDao.Properties.Type)
                        .build()
                        .list();
        }
        return null;
    }

    public List<CreatedQRCode> getCreatedQRCodes() {
        if (daoSession != null) {
            return daoSession.getCreatedQRCodeDao().queryBuilder()
                            .limit(500)
                            .orderDesc(CreatedQRCodeDao.Properties.created)
                            .build()
                            .list();
        }
        return null;
    }

    /**
     * Exact match on the raw text; the ordering does not affect the answer. Without a session it
     * returns true, so a caller sees the text as already saved.
     */
    public boolean hasCreatedQRCode(String rawText) {
        if (daoSession != null) {
            List<CreatedQRCode> list = daoSession.getCreatedQRCodeDao().queryBuilder()
                    .where(CreatedQRCodeDao.Properties.rawText.eq(rawText))
                    .orderDesc(CreatedQRCodeDao.Properties.created)
                    .build()
                    .list();
            return !AppUtils.isListEmpty(list);
        }
        return true;
    }

    /**
     * The time is re-stamped on every call, so saving an existing code again moves it to the top
     * of getCreatedQRCodes.
     */
    public void insertCreatedQRCode(CreatedQRCode code) {
        if (daoSession != null) {
            CreatedQRCodeDao dao = daoSession.getCreatedQRCodeDao();
            code.setCreated(System.currentTimeMillis());
            dao.insertOrReplace(code);
            QrCodeEvent.post(EventType.CREATED_QR_CODE_LIST_CHANGED);
        }
    }

    public void deleteCreatedQRCode(CreatedQRCode code) {
        if (daoSession != null) {
            daoSession.getCreatedQRCodeDao().delete(code);
            QrCodeEvent.post(EventType.CREATED_QR_CODE_LIST_CHANGED);
        }
    }

    public CreatedQRCode getCreatedQRCode(Long id) {
        if (daoSession != null) {
            return daoSession.getCreatedQRCodeDao().load(id);
        }
        return null;
    }

    public void deleteAllCreatedQRCodes() {
        if (daoSession != null) {
            daoSession.getCreatedQRCodeDao().deleteAll();
            QrCodeEvent.post(EventType.CREATED_QR_CODE_LIST_CHANGED);
        }
    }

    /**
     * Replaces any cached product with the same key.
     */
    public void insertSearchProduct(Product product) {
        if (daoSession != null) {
            daoSession.getSearchProductDao().insertOrReplace(product);
        }
    }

    public Product findSearchProduct(String barcode) {
        if (daoSession != null) {
            // Looked up by BARCODE: callers pass the scanned code, which ProductSearcher stores
            // there, while PRODUCT_ID holds whatever id the server gave.
            List<Product> list = daoSession.getSearchProductDao().queryBuilder()
                    .where(SearchProductDao.Properties.barcode.eq(barcode))
                    .build()
                    .list();
            // When several products share the barcode, the first row returned wins.
            if (!AppUtils.isListEmpty(list)) {
                return list.get(0);
            }
        }
        // Reached both when there is no session and when no row matches.
        return null;
    }
}

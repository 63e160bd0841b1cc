/*
 * Builds one session's DAOs from the master's shared configuration map. Each configuration is
 * cloned and given an identity scope of the requested type, so the cache lives only in this
 * session. A DAO is then created over each clone and registered against an entity class, for
 * session-level calls that start from an entity. clearDaoCaches empties all thirteen scopes, and
 * the getters return the same DAO instances for the session's whole lifetime.
 */
package com.obralix.qrcode.data.models;

import com.obralix.qrcode.data.models.qr.QRCodeEntityDao;
import com.obralix.qrcode.data.models.qr.QRContactDao;
import com.obralix.qrcode.data.models.qr.QREmailDao;
import com.obralix.qrcode.data.models.qr.QREventDao;
import com.obralix.qrcode.data.models.qr.QRLocationDao;
import com.obralix.qrcode.data.models.qr.QRMessageDao;
import com.obralix.qrcode.data.models.qr.QRProductDao;
import com.obralix.qrcode.data.models.qr.QRTelephoneDao;
import com.obralix.qrcode.data.models.qr.QRTextDao;
import com.obralix.qrcode.data.models.qr.QRUrlDao;
import com.obralix.qrcode.data.models.qr.QRWifiDao;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.data.models.qr.QRContactInfo;
import com.obralix.qrcode.data.models.qr.QREvent;
import com.obralix.qrcode.data.models.qr.QRLocation;
import com.obralix.qrcode.data.models.qr.QREmail;
import com.obralix.qrcode.data.models.qr.QRProduct;
import com.obralix.qrcode.data.models.qr.QRUrl;
import com.obralix.qrcode.data.models.qr.QRPhone;
import com.obralix.qrcode.data.models.qr.QRText;
import com.obralix.qrcode.data.models.qr.QRNote;
import com.obralix.qrcode.data.models.qr.QRWifiInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

/**
 * Holds one DAO per entity, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's configurations; each one holds this session's identity
     * scope, which is the cache that clearDaoCaches empties.
     */
    private final org.greenrobot.greendao.internal.DaoConfig createdQRCodeDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig qrCodeEntityDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig qrContactDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig qrEmailDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig qrEventDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig qrLocationDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig qrMessageDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig qrProductDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig qrTelephoneDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig qrTextDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig qrUrlDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig qrWifiDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig searchProductDaoConfig;

    /**
     * Created once in the constructor and never replaced, so every caller of a getter shares the
     * same DAO and, through it, the same cache.
     */
    private final CreatedQRCodeDao createdQRCodeDao;
    private final QRCodeEntityDao qrCodeEntityDao;
    private final QRContactDao qrContactDao;
    private final QREmailDao qrEmailDao;
    private final QREventDao qrEventDao;
    private final QRLocationDao qrLocationDao;
    private final QRMessageDao qrMessageDao;
    private final QRProductDao qrProductDao;
    private final QRTelephoneDao qrTelephoneDao;
    private final QRTextDao qrTextDao;
    private final QRUrlDao qrUrlDao;
    private final QRWifiDao qrWifiDao;
    private final SearchProductDao searchProductDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below, as DaoMaster's constructor
     * ensures. A missing entry makes get return null, and the following clone throws.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, org.greenrobot.greendao.identityscope.IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning comes before initIdentityScope, so the scope is set on this session's copy
        // rather than on the configuration shared by all sessions; two sessions therefore never
        // hand out the same cached object.
        createdQRCodeDaoConfig = daoConfigMap.get(CreatedQRCodeDao.class).clone();
        // The type decides whether and how this DAO caches entities by key; the same type is
        // applied to every DAO below.
        createdQRCodeDaoConfig.initIdentityScope(type);

        qrCodeEntityDaoConfig = daoConfigMap.get(QRCodeEntityDao.class).clone();
        qrCodeEntityDaoConfig.initIdentityScope(type);

        qrContactDaoConfig = daoConfigMap.get(QRContactDao.class).clone();
        qrContactDaoConfig.initIdentityScope(type);

        qrEmailDaoConfig = daoConfigMap.get(QREmailDao.class).clone();
        qrEmailDaoConfig.initIdentityScope(type);

        qrEventDaoConfig = daoConfigMap.get(QREventDao.class).clone();
        qrEventDaoConfig.initIdentityScope(type);

        qrLocationDaoConfig = daoConfigMap.get(QRLocationDao.class).clone();
        qrLocationDaoConfig.initIdentityScope(type);

        qrMessageDaoConfig = daoConfigMap.get(QRMessageDao.class).clone();
        qrMessageDaoConfig.initIdentityScope(type);

        qrProductDaoConfig = daoConfigMap.get(QRProductDao.class).clone();
        qrProductDaoConfig.initIdentityScope(type);

        qrTelephoneDaoConfig = daoConfigMap.get(QRTelephoneDao.class).clone();
        qrTelephoneDaoConfig.initIdentityScope(type);

        qrTextDaoConfig = daoConfigMap.get(QRTextDao.class).clone();
        qrTextDaoConfig.initIdentityScope(type);

        qrUrlDaoConfig = daoConfigMap.get(QRUrlDao.class).clone();
        qrUrlDaoConfig.initIdentityScope(type);

        qrWifiDaoConfig = daoConfigMap.get(QRWifiDao.class).clone();
        qrWifiDaoConfig.initIdentityScope(type);

        searchProductDaoConfig = daoConfigMap.get(SearchProductDao.class).clone();
        searchProductDaoConfig.initIdentityScope(type);

        // DAOs are built only after every configuration is cloned and scoped. Each receives this
        // session, which QRCodeEntityDao keeps and passes to the entities it attaches.
        createdQRCodeDao = new CreatedQRCodeDao(createdQRCodeDaoConfig, this);
        qrCodeEntityDao = new QRCodeEntityDao(qrCodeEntityDaoConfig, this);
        qrContactDao = new QRContactDao(qrContactDaoConfig, this);
        qrEmailDao = new QREmailDao(qrEmailDaoConfig, this);
        qrEventDao = new QREventDao(qrEventDaoConfig, this);
        qrLocationDao = new QRLocationDao(qrLocationDaoConfig, this);
        qrMessageDao = new QRMessageDao(qrMessageDaoConfig, this);
        qrProductDao = new QRProductDao(qrProductDaoConfig, this);
        qrTelephoneDao = new QRTelephoneDao(qrTelephoneDaoConfig, this);
        qrTextDao = new QRTextDao(qrTextDaoConfig, this);
        qrUrlDao = new QRUrlDao(qrUrlDaoConfig, this);
        qrWifiDao = new QRWifiDao(qrWifiDaoConfig, this);
        searchProductDao = new SearchProductDao(searchProductDaoConfig, this);

        // registerDao maps an entity class to the DAO that session-level calls use for objects of
        // that class.
        registerDao(CreatedQRCode.class, createdQRCodeDao);
        registerDao(QRCodeRecord.class, qrCodeEntityDao);
        registerDao(QRContactInfo.class, qrContactDao);
        registerDao(QRWifiInfo.class, qrEmailDao);
        registerDao(QREvent.class, qrEventDao);
        registerDao(QRLocation.class, qrLocationDao);
        registerDao(QREmail.class, qrMessageDao);
        registerDao(QRProduct.class, qrProductDao);
        registerDao(QRUrl.class, qrTelephoneDao);
        registerDao(QRPhone.class, qrTextDao);
        registerDao(QRText.class, qrUrlDao);
        registerDao(QRNote.class, qrWifiDao);
        registerDao(Product.class, searchProductDao);
    }

    /**
     * Drops every cached entity, so the next load reads the row from the database again. Objects
     * that callers already hold are not changed and are no longer the instances the session
     * returns.
     */
    public void clearDaoCaches() {
        createdQRCodeDaoConfig.clearIdentityScope();
        qrCodeEntityDaoConfig.clearIdentityScope();
        qrContactDaoConfig.clearIdentityScope();
        qrEmailDaoConfig.clearIdentityScope();
        qrEventDaoConfig.clearIdentityScope();
        qrLocationDaoConfig.clearIdentityScope();
        qrMessageDaoConfig.clearIdentityScope();
        qrProductDaoConfig.clearIdentityScope();
        qrTelephoneDaoConfig.clearIdentityScope();
        qrTextDaoConfig.clearIdentityScope();
        qrUrlDaoConfig.clearIdentityScope();
        qrWifiDaoConfig.clearIdentityScope();
        searchProductDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the final field set in the constructor, so it never returns null after
     * construction.
     */
    public CreatedQRCodeDao getCreatedQRCodeDao() {
        return createdQRCodeDao;
    }

    public QRCodeEntityDao getQRCodeEntityDao() {
        return qrCodeEntityDao;
    }

    public QRContactDao getQRContactDao() {
        return qrContactDao;
    }

    public QREmailDao getQREmailDao() {
        return qrEmailDao;
    }

    public QREventDao getQREventDao() {
        return qrEventDao;
    }

    public QRLocationDao getQRLocationDao() {
        return qrLocationDao;
    }

    public QRMessageDao getQRMessageDao() {
        return qrMessageDao;
    }

    public QRProductDao getQRProductDao() {
        return qrProductDao;
    }

    public QRTelephoneDao getQRTelephoneDao() {
        return qrTelephoneDao;
    }

    public QRTextDao getQRTextDao() {
        return qrTextDao;
    }

    public QRUrlDao getQRUrlDao() {
        return qrUrlDao;
    }

    public QRWifiDao getQRWifiDao() {
        return qrWifiDao;
    }

    public SearchProductDao getSearchProductDao() {
        return searchProductDao;
    }

}

/*
 * Ties together the thirteen DAO classes of schema version 1. createAllTables issues each DAO's
 * CREATE TABLE statement, and OpenHelper runs it when the database is first created. The
 * constructor registers every DAO class so the base class builds one shared configuration per
 * class. Callers open a database through a concrete OpenHelper subclass, wrap it in a DaoMaster,
 * then call newSession. Each session clones those configurations and gets its own identity scope.
 */
package com.obralix.qrcode.data.models;

import android.content.Context;
import android.util.Log;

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

import org.greenrobot.greendao.AbstractDaoMaster;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to the base master. A stored database version that
     * differs from this number sends the helper down its upgrade path instead of onCreate.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        CreatedQRCodeDao.createTable(db, ifNotExists);
        QRCodeEntityDao.createTable(db, ifNotExists);
        QRContactDao.createTable(db, ifNotExists);
        QREmailDao.createTable(db, ifNotExists);
        QREventDao.createTable(db, ifNotExists);
        QRLocationDao.createTable(db, ifNotExists);
        QRMessageDao.createTable(db, ifNotExists);
        QRProductDao.createTable(db, ifNotExists);
        QRTelephoneDao.createTable(db, ifNotExists);
        QRTextDao.createTable(db, ifNotExists);
        QRUrlDao.createTable(db, ifNotExists);
        QRWifiDao.createTable(db, ifNotExists);
        SearchProductDao.createTable(db, ifNotExists);
    }

    /** Creates all tables when the database is first created. */
    public abstract static class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        /**
         * The name is the database file name; the version is fixed to SCHEMA_VERSION, so callers
         * cannot open another version through this helper.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a database that has no schema yet, so plain CREATE TABLE is
            // used and a clash with an existing table shows up as an error.
            createAllTables(db, false);
        }
    }
    
    /**
     * registerDaoClass builds a configuration for each DAO class from its Properties and stores it
     * in daoConfigMap. A DAO left out here is absent from the map, so DaoSession's get for it
     * returns null and clone throws a NullPointerException.
     */
    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CreatedQRCodeDao.class);
        registerDaoClass(QRCodeEntityDao.class);
        registerDaoClass(QRContactDao.class);
        registerDaoClass(QREmailDao.class);
        registerDaoClass(QREventDao.class);
        registerDaoClass(QRLocationDao.class);
        registerDaoClass(QRMessageDao.class);
        registerDaoClass(QRProductDao.class);
        registerDaoClass(QRTelephoneDao.class);
        registerDaoClass(QRTextDao.class);
        registerDaoClass(QRUrlDao.class);
        registerDaoClass(QRWifiDao.class);
        registerDaoClass(SearchProductDao.class);
    }
    
    public DaoSession newSession() {
        // The Session identity scope caches loaded entities by key, so loading the same row twice
        // in one session returns the same object.
        return new DaoSession(db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick another scope type, for example one that keeps no cache, while still
     * sharing this master's configuration map.
     */
    public DaoSession newSession(org.greenrobot.greendao.identityscope.IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}

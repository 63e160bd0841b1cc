/*
 * Lazily created singleton that owns the app's storage objects: a preferences store, a greenDAO
 * database named "qr-code-db", its session and a QRCodeRepository built on that session. init must
 * run before the getters return anything; until then, and after release, getLocalStore and
 * getRepository return null.
 */
package com.obralix.qrcode.data;

import android.content.Context;

import com.obralix.qrcode.data.local.db.DatabaseHelper;
import com.obralix.qrcode.data.local.db.QRCodeRepository;
import com.obralix.qrcode.data.local.prefs.AppPreferences;
import com.obralix.qrcode.data.models.DaoMaster;
import com.obralix.qrcode.data.models.DaoSession;
import com.utility.DebugLog;

import org.greenrobot.greendao.database.Database;

public class DataManager {
    private static DataManager INSTANCE;
    private DaoSession appSession;
    private Database database;

    private AppPreferences localStore;
    private QRCodeRepository repository;
    private Context context;

    public static DataManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DataManager();
        }
        return INSTANCE;
    }

    public AppPreferences getLocalStore() {
        return localStore;
    }

    public QRCodeRepository getRepository() {
        return repository;
    }

    public void setLocalStore(AppPreferences localStore) {
        this.localStore = localStore;
    }

    /**
     * Builds everything in order: preferences, then the helper, then the writable database, then a
     * session from a DaoMaster over it, then the repository over that session.
     */
    public void init(Context context) {
        // Closing any earlier database first means calling init twice leaves one open connection,
        // not two.
        release();
        this.context = context;
        setLocalStore(new AppPreferences(this.context));
        DatabaseHelper helper = new DatabaseHelper(this.context, "qr-code-db");
        // Opens the database, creating it or running DatabaseHelper.onUpgrade if needed, before a
        // session can be made.
        database = helper.getWritableDb();
        DaoMaster master = new DaoMaster(database);
        appSession = master.newSession();
        repository = new QRCodeRepository(appSession);
    }

    /**
     * Drops every reference so the getters return null afterwards. Any exception is logged, not
     * thrown, so init can always call this first.
     */
    public void release() {
        try {
            context = null;
            localStore = null;

            if (appSession != null) {
                // Clears the session's identity caches before the database under them is closed.
                appSession.clearDaoCaches();
                appSession = null;
            }
            if (database != null) {
                database.close();
                database = null;
            }

            repository = null;
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }

}

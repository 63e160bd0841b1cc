/*
 * Maps QRWifiInfo, the Wi-Fi payload, to the seven-column table QR_EMAIL for greenDAO. Properties
 * numbers the columns and createTable creates them. The two bindValues overloads write an entity's
 * fields as statement parameters, and the readEntity methods rebuild an entity from a cursor. All
 * of these rely on one column order: Properties ordinal n is cursor column offset + n and
 * statement parameter n + 1. updateKeyAfterInsert writes the new row id back into the entity, and
 * getKey and hasKey read it from there.
 */
package com.obralix.qrcode.data.models.qr;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obralix.qrcode.data.models.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "QR_EMAIL", serving QRWifiInfo (paired in DaoSession).
*/
public class QREmailDao extends AbstractDao<QRWifiInfo, Long> {

    public static final String TABLENAME = "QR_EMAIL";

    /**
     * Properties of entity QRWifiInfo, referencing its column names.
    */
    public static class Properties {
        /**
         * _id is the only primary key. SSID through PHASE are plain TEXT columns at ordinals 1 to
         * 6.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Ssid = new org.greenrobot.greendao.Property(1, String.class, "ssid", false, "SSID");
        public final static org.greenrobot.greendao.Property Password = new org.greenrobot.greendao.Property(2, String.class, "password", false, "PASSWORD");
        public final static org.greenrobot.greendao.Property Encryption = new org.greenrobot.greendao.Property(3, String.class, "encryption", false, "ENCRYPTION");
        public final static org.greenrobot.greendao.Property Username = new org.greenrobot.greendao.Property(4, String.class, "username", false, "USERNAME");
        public final static org.greenrobot.greendao.Property Identity = new org.greenrobot.greendao.Property(5, String.class, "identity", false, "IDENTITY");
        public final static org.greenrobot.greendao.Property Phase = new org.greenrobot.greendao.Property(6, String.class, "phase", false, "PHASE");
    }

    public QREmailDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating a table that already exists does nothing.
        // Without it, a second CREATE fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QR_EMAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SSID\" TEXT," + // 1: ssid
                "\"PASSWORD\" TEXT," + // 2: password
                "\"ENCRYPTION\" TEXT," + // 3: encryption
                "\"USERNAME\" TEXT," + // 4: username
                "\"IDENTITY\" TEXT," + // 5: identity
                "\"PHASE\" TEXT);"); // 6: phase
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, QRWifiInfo entity) {
        // The statement is reused from entity to entity, so the last entity's bindings are cleared
        // before the null checks below skip any field.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound and so is NULL, which makes SQLite assign the next
            // AUTOINCREMENT value on insert.
            stmt.bindLong(1, id);
        }

        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(2, ssid);
        }

        String password = entity.getPassword();
        // A null password leaves parameter 3 as NULL, while an empty string is stored as empty
        // TEXT.
        if (password != null) {
            stmt.bindString(3, password);
        }

        String encryption = entity.getEncryption();
        if (encryption != null) {
            stmt.bindString(4, encryption);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }

        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(6, identity);
        }

        String phase = entity.getPhase();
        if (phase != null) {
            // PHASE is the last column, so parameter 7 ends the list, matching the seven columns
            // of createTable.
            stmt.bindString(7, phase);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QRWifiInfo entity) {
        // Does the same as the DatabaseStatement overload for
        // android.database.sqlite.SQLiteStatement. Its parameter numbers must stay equal to that
        // overload's and to createTable's order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(2, ssid);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }

        String encryption = entity.getEncryption();
        if (encryption != null) {
            stmt.bindString(4, encryption);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }

        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(6, identity);
        }

        String phase = entity.getPhase();
        if (phase != null) {
            stmt.bindString(7, phase);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null for NULL instead of the 0 that
        // getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QRWifiInfo readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, row column 1 becomes ssid and column 6 becomes phase. With
        // offset 7, the same fields come from columns 8 and 13.
        QRWifiInfo entity = new QRWifiInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ssid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // encryption
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // username
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // identity
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // phase
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QRWifiInfo entity, int offset) {
        // Refills an existing entity in place, field by field, from the same columns as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSsid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEncryption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdentity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhase(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(QRWifiInfo entity, long rowId) {
        // The row id returned by the insert is the _id value, because _id is declared INTEGER
        // PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QRWifiInfo entity) {
        // Returns null both for a null entity and for an entity whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QRWifiInfo entity) {
        // Expects a non-null entity. It is true once an id is set, for example by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets rows of this table be updated through this DAO.
        return true;
    }

}

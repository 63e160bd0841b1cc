/*
 * Persists QRPhone entities in the table QR_TEXT through greenDAO's AbstractDao, keyed by the Long
 * _id. The four columns id, number, name and type appear in one order in Properties, createTable,
 * both bindValues overloads and both readEntity overloads. Ordinal n is bound at index n+1 and
 * read at offset+n, so all six places must change together.
 */
package com.obralix.qrcode.data.models.qr;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obralix.qrcode.data.models.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "QR_TEXT", serving QRPhone (paired in DaoSession).
*/
public class QRTextDao extends AbstractDao<QRPhone, Long> {

    /**
     * greenDAO's DaoConfig reads this constant by reflection, and it must match the name in
     * createTable's SQL.
     */
    public static final String TABLENAME = "QR_TEXT";

    /**
     * Properties of entity QRPhone, referencing its column names.
    */
    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Number = new org.greenrobot.greendao.Property(1, String.class, "number", false, "NUMBER");
        public final static org.greenrobot.greendao.Property Name = new org.greenrobot.greendao.Property(2, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.Property Type = new org.greenrobot.greendao.Property(3, String.class, "type", false, "TYPE");
    }

    public QRTextDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // For example, with ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "QR_TEXT"
        // (...) and is skipped if the table exists. All columns except _id accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QR_TEXT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NUMBER\" TEXT," + // 1: number
                "\"NAME\" TEXT," + // 2: name
                "\"TYPE\" TEXT);"); // 3: type
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, QRPhone entity) {
        // Parameters are cleared to NULL before binding, because null fields are skipped and would
        // otherwise keep the prior entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite picks the next AUTOINCREMENT id on insert.
            stmt.bindLong(1, id);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any change must be
     * made to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QRPhone entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the row; isNull keeps a missing key as
        // null instead of getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QRPhone readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and NULL columns become Java null.
        QRPhone entity = new QRPhone( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QRPhone entity, int offset) {
        // Refills an existing instance using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(QRPhone entity, long rowId) {
        // Stores the new rowid, which is _id, on the inserted entity so later updates and deletes
        // by key reach its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QRPhone entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QRPhone entity) {
        // Requires a non-null entity; it is false while the id is unset.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

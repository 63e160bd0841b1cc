/*
 * Maps QRLocation objects to rows of the QR_LOCATION table for greenDAO's AbstractDao. createTable
 * declares six columns, Properties gives their ordinals, bindValues copies an entity into a
 * prepared statement and readEntity copies a cursor row back; all four keep the same column order,
 * with ordinal n bound at index n+1 and read at offset+n. A null id leaves key assignment to
 * SQLite on insert, and updateKeyAfterInsert stores the new row id on the entity.
 */
package com.obralix.qrcode.data.models.qr;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obralix.qrcode.data.models.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "QR_LOCATION", serving QRLocation (paired in DaoSession).
*/
public class QRLocationDao extends AbstractDao<QRLocation, Long> {

    /**
     * Must match the table name used in createTable.
     */
    public static final String TABLENAME = "QR_LOCATION";

    /**
     * Properties of entity QRLocation, referencing its column names.
    */
    public static class Properties {
        /**
         * Latitude, longitude and altitude are double properties backed by REAL columns; the
         * ordinals must track the column order in createTable.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Name = new org.greenrobot.greendao.Property(1, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.Property Latitude = new org.greenrobot.greendao.Property(2, double.class, "latitude", false, "LATITUDE");
        public final static org.greenrobot.greendao.Property Longitude = new org.greenrobot.greendao.Property(3, double.class, "longitude", false, "LONGITUDE");
        public final static org.greenrobot.greendao.Property Altitude = new org.greenrobot.greendao.Property(4, double.class, "altitude", false, "ALTITUDE");
        public final static org.greenrobot.greendao.Property Address = new org.greenrobot.greendao.Property(5, String.class, "address", false, "ADDRESS");
    }

    public QRLocationDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With true the statement reads CREATE TABLE IF NOT EXISTS "QR_LOCATION" (...; the
        // trailing space separates the clause from the table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QR_LOCATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LATITUDE\" REAL NOT NULL," + // 2: latitude
                "\"LONGITUDE\" REAL NOT NULL," + // 3: longitude
                "\"ALTITUDE\" REAL NOT NULL," + // 4: altitude
                "\"ADDRESS\" TEXT);"); // 5: address
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, QRLocation entity) {
        // Clearing first makes skipped null text fields bind as SQL NULL instead of a value left
        // from an earlier execution.
        stmt.clearBindings();

        // A null id is not bound, so SQLite assigns the next row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // The coordinates are primitives with NOT NULL columns, so they are bound unconditionally;
        // latitude, ordinal 2, goes to index 3.
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindDouble(5, entity.getAltitude());

        // A null address is stored as NULL and comes back as null from readEntity.
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QRLocation entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindDouble(5, entity.getAltitude());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QRLocation readEntity(Cursor cursor, int offset) {
        // Text columns map NULL to null; the REAL columns are NOT NULL and are read without a
        // check.
        QRLocation entity = new QRLocation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getDouble(offset + 2), // latitude
            cursor.getDouble(offset + 3), // longitude
            cursor.getDouble(offset + 4), // altitude
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // address
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QRLocation entity, int offset) {
        // Refills an existing instance in place from the row starting at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.getDouble(offset + 3));
        entity.setAltitude(cursor.getDouble(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(QRLocation entity, long rowId) {
        // Copies the row id SQLite assigned into the entity so later updates target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QRLocation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QRLocation entity) {
        // Dereferences entity directly, so callers must pass a non-null one; getKey instead
        // returns null for null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update QR_LOCATION rows.
        return true;
    }

}

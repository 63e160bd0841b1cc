/*
 * Persists QRNote entities in the table QR_WIFI through greenDAO's AbstractDao, keyed by the Long
 * _id. The six columns id, title, tag, color, body and pinned keep one order in Properties,
 * createTable, both bindValues overloads and both readEntity overloads. Ordinal n is bound at
 * index n+1 and read at offset+n. Pinned is a primitive boolean stored as a NOT NULL integer, so
 * it is bound and read without any null handling.
 */
package com.obralix.qrcode.data.models.qr;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obralix.qrcode.data.models.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "QR_WIFI", serving QRNote (paired in DaoSession).
*/
public class QRWifiDao extends AbstractDao<QRNote, Long> {

    /**
     * greenDAO's DaoConfig reads this field and Properties by reflection, and it must match the
     * name in createTable.
     */
    public static final String TABLENAME = "QR_WIFI";

    /**
     * Properties of entity QRNote, referencing its column names.
    */
    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Title = new org.greenrobot.greendao.Property(1, String.class, "title", false, "TITLE");
        public final static org.greenrobot.greendao.Property Tag = new org.greenrobot.greendao.Property(2, String.class, "tag", false, "TAG");
        public final static org.greenrobot.greendao.Property Color = new org.greenrobot.greendao.Property(3, String.class, "color", false, "COLOR");
        public final static org.greenrobot.greendao.Property Body = new org.greenrobot.greendao.Property(4, String.class, "body", false, "BODY");
        /**
         * The only primitive field, with no null state, which is why its column is NOT NULL.
         */
        public final static org.greenrobot.greendao.Property Pinned = new org.greenrobot.greendao.Property(5, boolean.class, "pinned", false, "PINNED");
    }

    public QRWifiDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, an existing QR_WIFI table makes execSQL fail. _id is the
        // AUTOINCREMENT rowid, and the four text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QR_WIFI\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"TAG\" TEXT," + // 2: tag
                "\"COLOR\" TEXT," + // 3: color
                "\"BODY\" TEXT," + // 4: body
                "\"PINNED\" INTEGER NOT NULL);"); // 5: pinned
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, QRNote entity) {
        // Parameters are cleared to NULL first, because null text fields are skipped and would
        // otherwise keep the prior entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite assigns the next id on insert.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(5, body);
        }
        // Always bound, as 1 for true and 0 for false, to satisfy the NOT NULL column.
        stmt.bindLong(6, entity.isPinned() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QRNote entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(5, body);
        }
        stmt.bindLong(6, entity.isPinned() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the row; isNull keeps a missing key as
        // null rather than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QRNote readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. The text columns map NULL to Java null, and pinned has no
        // null check because its column is NOT NULL.
        QRNote entity = new QRNote( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // color
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // body
            cursor.getShort(offset + 5) != 0 // pinned
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QRNote entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBody(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value, for example 1 or 5, reads as true, and only 0 reads as false.
        entity.setPinned(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(QRNote entity, long rowId) {
        // Writes the inserted rowid, which is _id, back to the entity so it can be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QRNote entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QRNote entity) {
        // Requires a non-null entity; it returns false until an id is set.
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao that QRNote instances can be changed in place through their setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps QREvent objects to rows of the QR_EVENT table through greenDAO's AbstractDao, which calls
 * these overrides when it inserts, updates, loads or refreshes entities. createTable declares the
 * columns, Properties names them by ordinal, bindValues writes an entity's fields into a prepared
 * statement, and readEntity builds or refills an entity from a cursor row. All four must list the
 * columns in the same order: ordinal n in Properties is bind index n+1 and cursor column offset+n.
 * The id is the key; a null id lets SQLite assign one on insert, which updateKeyAfterInsert then
 * copies back into the entity.
 */
package com.obralix.qrcode.data.models.qr;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obralix.qrcode.data.models.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "QR_EVENT", serving QREvent (paired in DaoSession).
*/
public class QREventDao extends AbstractDao<QREvent, Long> {

    /**
     * Must match the table name written literally in createTable.
     */
    public static final String TABLENAME = "QR_EVENT";

    /**
     * Properties of entity QREvent, referencing its column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 7 follow the column order of createTable and the cursor offsets in
         * readEntity; the last argument is the column name as created, and only Id is marked as
         * the primary key.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Title = new org.greenrobot.greendao.Property(1, String.class, "title", false, "TITLE");
        public final static org.greenrobot.greendao.Property Location = new org.greenrobot.greendao.Property(2, String.class, "location", false, "LOCATION");
        public final static org.greenrobot.greendao.Property Organizer = new org.greenrobot.greendao.Property(3, String.class, "organizer", false, "ORGANIZER");
        public final static org.greenrobot.greendao.Property Status = new org.greenrobot.greendao.Property(4, String.class, "status", false, "STATUS");
        public final static org.greenrobot.greendao.Property Notes = new org.greenrobot.greendao.Property(5, String.class, "notes", false, "NOTES");
        public final static org.greenrobot.greendao.Property StartTime = new org.greenrobot.greendao.Property(6, long.class, "startTime", false, "START_TIME");
        public final static org.greenrobot.greendao.Property EndTime = new org.greenrobot.greendao.Property(7, long.class, "endTime", false, "END_TIME");
    }

    public QREventDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed: true gives CREATE TABLE IF NOT EXISTS
        // "QR_EVENT" (..., while false gives a plain CREATE TABLE that SQLite rejects if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QR_EVENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"LOCATION\" TEXT," + // 2: location
                "\"ORGANIZER\" TEXT," + // 3: organizer
                "\"STATUS\" TEXT," + // 4: status
                "\"NOTES\" TEXT," + // 5: notes
                "\"START_TIME\" INTEGER NOT NULL," + // 6: startTime
                "\"END_TIME\" INTEGER NOT NULL);"); // 7: endTime
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, QREvent entity) {
        // Clearing first makes every skipped null field bind as SQL NULL rather than keep a value
        // from an earlier use of the same statement.
        stmt.clearBindings();

        // A null id is left unbound, so the _id column, being INTEGER PRIMARY KEY AUTOINCREMENT,
        // receives a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Strings are bound only when non-null; a null title is stored as NULL and read back as
        // null, not as the empty-string default.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(3, location);
        }

        String organizer = entity.getOrganizer();
        if (organizer != null) {
            stmt.bindString(4, organizer);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }

        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(6, notes);
        }
        // The times are primitives and their columns are NOT NULL, so they are bound
        // unconditionally; startTime, property ordinal 6, goes to bind index 7.
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getEndTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QREvent entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; the two
        // must stay in step whenever a column changes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(3, location);
        }

        String organizer = entity.getOrganizer();
        if (organizer != null) {
            stmt.bindString(4, organizer);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }

        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(6, notes);
        }
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getEndTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is read at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QREvent readEntity(Cursor cursor, int offset) {
        // Builds a new entity; the text columns map NULL to null, while the time columns skip the
        // null check because they are declared NOT NULL.
        QREvent entity = new QREvent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // location
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // organizer
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // notes
            cursor.getLong(offset + 6), // startTime
            cursor.getLong(offset + 7) // endTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QREvent entity, int offset) {
        // Overwrites every stored field of an existing instance in place; allDay has no column and
        // keeps whatever value it had.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrganizer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNotes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStartTime(cursor.getLong(offset + 6));
        entity.setEndTime(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(QREvent entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a later update or delete
        // finds the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QREvent entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QREvent entity) {
        // Unlike getKey, this dereferences entity directly, so it expects a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run updates on QR_EVENT rows.
        return true;
    }

}

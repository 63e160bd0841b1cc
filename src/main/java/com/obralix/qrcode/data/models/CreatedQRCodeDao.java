/*
 * Maps CreatedQRCode objects to the CREATED_QRCODE SQLite table for greenDAO. createTable defines
 * six columns in a fixed order. The Property ordinals, the bind positions (ordinal + 1) and the
 * cursor offsets all follow that same order. Inserts bind an entity into a statement, and loads
 * build or refill an entity from a cursor row. After an insert, the new row id is written back
 * into the entity.
 */
package com.obralix.qrcode.data.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class CreatedQRCodeDao extends AbstractDao<CreatedQRCode, Long> {

    public static final String TABLENAME = "CREATED_QRCODE";

    /**
     * Properties of entity CreatedQRCode.
     */
    public static class Properties {
        /**
         * Ordinal 0 to 5 is the column index used by readEntity (offset + ordinal) and one less
         * than the bind index; reordering any of these means changing createTable, bindValues and
         * readEntity together.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property rawText = new Property(3, String.class, "raw_text", false, "RAW_TEXT");
        public final static Property created = new Property(4, long.class, "created", false, "CREATED");
        public final static Property updated = new Property(5, long.class, "updated", false, "UPDATED");
    }


    public CreatedQRCodeDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CREATED_QRCODE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"TITLE\" TEXT," + // 2: title
                "\"RAW_TEXT\" TEXT," + // 3: rawText
                "\"CREATED\" INTEGER NOT NULL ," + // 4: created
                "\"UPDATED\" INTEGER NOT NULL );"); // 5: updated
    }

    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, CreatedQRCode entity) {
        // Statements are reused between entities, so clearing first keeps a value from the
        // previous entity out of a slot that this entity leaves null; an unbound slot is written
        // as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite's AUTOINCREMENT picks the key on insert.
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String rawText = entity.getRawText();
        if (rawText != null) {
            stmt.bindString(4, rawText);
        }
        // The primitive times are always bound, which keeps the NOT NULL constraint on CREATED and
        // UPDATED satisfied, even when the value is 0.
        stmt.bindLong(5, entity.getCreated());
        stmt.bindLong(6, entity.getUpdated());
    }

    /**
     * Same binding as the overload above, but for a raw SQLiteStatement; the two must stay in
     * step.
     */
    protected final void bindValues(SQLiteStatement stmt, CreatedQRCode entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String rawText = entity.getRawText();
        if (rawText != null) {
            stmt.bindString(4, rawText);
        }
        stmt.bindLong(5, entity.getCreated());
        stmt.bindLong(6, entity.getUpdated());
    }

    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this table's columns begin in the cursor row, and the key is column
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    public CreatedQRCode readEntity(Cursor cursor, int offset) {
        // A NULL TYPE, TITLE or RAW_TEXT becomes a null field, not the "" default, so readers of a
        // loaded entity must handle null strings.
        CreatedQRCode entity = new CreatedQRCode(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rawText
            cursor.getLong(offset + 4), // created
            cursor.getLong(offset + 5) // updated
        );
        return entity;
    }

    // updated has no setter and is never changed after load.
    protected void readEntity(Cursor cursor, CreatedQRCode entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRawText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreated(cursor.getLong(offset + 4));
    }
    
    protected final Long updateKeyAfterInsert(CreatedQRCode entity, long rowId) {
        // Writing rowId into the entity lets later update or delete calls find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(CreatedQRCode entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    public boolean hasKey(CreatedQRCode entity) {
        // Unlike getKey, this does not check for null, so the entity passed in must not be null.
        return entity.getId() != null;
    }

    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that loaded entities may be changed and saved back with
        // update.
        return true;
    }

}

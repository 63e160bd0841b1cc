/*
 * Maps QREmail objects to rows of the QR_MESSAGE table for greenDAO's AbstractDao. Every column
 * besides the key is nullable text, so each field is null-checked both when bound and when read.
 * createTable, Properties, bindValues and readEntity share one column order: ordinal n is bind
 * index n+1 and cursor column offset+n. A null id lets SQLite assign the key on insert, and
 * updateKeyAfterInsert writes it back into the entity.
 */
package com.obralix.qrcode.data.models.qr;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obralix.qrcode.data.models.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "QR_MESSAGE", serving QREmail (paired in DaoSession).
*/
public class QRMessageDao extends AbstractDao<QREmail, Long> {

    /**
     * Must match the name used in createTable; it differs from the entity name QREmail.
     */
    public static final String TABLENAME = "QR_MESSAGE";

    /**
     * Properties of entity QREmail, referencing its column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give the column order that bindValues and readEntity rely on.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Recipient = new org.greenrobot.greendao.Property(1, String.class, "recipient", false, "RECIPIENT");
        public final static org.greenrobot.greendao.Property Subject = new org.greenrobot.greendao.Property(2, String.class, "subject", false, "SUBJECT");
        public final static org.greenrobot.greendao.Property Body = new org.greenrobot.greendao.Property(3, String.class, "body", false, "BODY");
        public final static org.greenrobot.greendao.Property Sender = new org.greenrobot.greendao.Property(4, String.class, "sender", false, "SENDER");
    }

    public QRMessageDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, giving a plain CREATE TABLE that SQLite rejects if
        // QR_MESSAGE already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QR_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECIPIENT\" TEXT," + // 1: recipient
                "\"SUBJECT\" TEXT," + // 2: subject
                "\"BODY\" TEXT," + // 3: body
                "\"SENDER\" TEXT);"); // 4: sender
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, QREmail entity) {
        // Resets all parameters to NULL so that a null field, which is skipped below, does not
        // inherit a value from the statement's previous use.
        stmt.clearBindings();

        // With no id bound, the INTEGER PRIMARY KEY AUTOINCREMENT column gets a fresh row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String recipient = entity.getRecipient();
        if (recipient != null) {
            stmt.bindString(2, recipient);
        }

        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(3, subject);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(4, body);
        }

        // sender is ordinal 4 and therefore bind index 5, the last parameter.
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(5, sender);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QREmail entity) {
        // Same bindings as the overload above, for Android's SQLiteStatement; any column change
        // must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String recipient = entity.getRecipient();
        if (recipient != null) {
            stmt.bindString(2, recipient);
        }

        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(3, subject);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(4, body);
        }

        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(5, sender);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in a wider cursor row; the key is the
        // first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QREmail readEntity(Cursor cursor, int offset) {
        // Every column goes through the null check because all of them are nullable; a NULL
        // subject, for example, arrives as null.
        QREmail entity = new QREmail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recipient
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subject
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // body
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // sender
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QREmail entity, int offset) {
        // Refreshes an existing instance in place rather than creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecipient(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubject(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBody(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSender(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(QREmail entity, long rowId) {
        // Stores the assigned row id on the entity so a following update or delete reaches the
        // inserted row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QREmail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QREmail entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on QR_MESSAGE rows.
        return true;
    }

}

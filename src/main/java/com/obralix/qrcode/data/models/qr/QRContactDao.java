/*
 * Maps QRContactInfo to the eight-column QR_CONTACT table for greenDAO. Properties gives each
 * column its ordinal, createTable builds the table, bindValues writes an entity into a statement
 * and readEntity turns a cursor row back into one. They all share one column order: Properties
 * ordinal n is cursor column offset + n and statement parameter n + 1. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity, which is where getKey and hasKey
 * then find it.
 */
package com.obralix.qrcode.data.models.qr;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obralix.qrcode.data.models.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "QR_CONTACT", serving QRContactInfo (paired in DaoSession).
*/
public class QRContactDao extends AbstractDao<QRContactInfo, Long> {

    public static final String TABLENAME = "QR_CONTACT";

    /**
     * Properties of entity QRContactInfo, referencing its column names.
    */
    public static class Properties {
        /**
         * Only the id is marked as the primary key, and it maps to column _id. The other
         * properties use upper-case column names based on the field names.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Name = new org.greenrobot.greendao.Property(1, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.Property Organization = new org.greenrobot.greendao.Property(2, String.class, "organization", false, "ORGANIZATION");
        public final static org.greenrobot.greendao.Property Email = new org.greenrobot.greendao.Property(3, String.class, "email", false, "EMAIL");
        public final static org.greenrobot.greendao.Property Phone = new org.greenrobot.greendao.Property(4, String.class, "phone", false, "PHONE");
        public final static org.greenrobot.greendao.Property Fax = new org.greenrobot.greendao.Property(5, String.class, "fax", false, "FAX");
        public final static org.greenrobot.greendao.Property Note = new org.greenrobot.greendao.Property(6, String.class, "note", false, "NOTE");
        public final static org.greenrobot.greendao.Property Website = new org.greenrobot.greendao.Property(7, String.class, "website", false, "WEBSITE");
    }

    public QRContactDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists, the statement does nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QR_CONTACT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ORGANIZATION\" TEXT," + // 2: organization
                "\"EMAIL\" TEXT," + // 3: email
                "\"PHONE\" TEXT," + // 4: phone
                "\"FAX\" TEXT," + // 5: fax
                "\"NOTE\" TEXT," + // 6: note
                "\"WEBSITE\" TEXT);"); // 7: website
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, QRContactInfo entity) {
        // Cleared first because the statement object is reused. A null field is skipped below, so
        // without clearing it would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1, so column 0 binds at 1. A null id is left as
            // NULL, and SQLite then assigns the AUTOINCREMENT key on insert.
            stmt.bindLong(1, id);
        }

        // Strings are bound only when non-null. The empty-string defaults of a new QRContactInfo
        // are stored as empty TEXT, not NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String organization = entity.getOrganization();
        if (organization != null) {
            stmt.bindString(3, organization);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(6, fax);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(7, note);
        }

        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(8, website);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QRContactInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String organization = entity.getOrganization();
        if (organization != null) {
            stmt.bindString(3, organization);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(6, fax);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(7, note);
        }

        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(8, website);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so one cursor can carry several
        // entities side by side. A NULL key reads as null rather than the 0 that getLong would
        // return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QRContactInfo readEntity(Cursor cursor, int offset) {
        // NULL columns become null here, not the empty-string defaults a QRContactInfo built with
        // new would have.
        QRContactInfo entity = new QRContactInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // organization
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fax
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // note
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // website
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QRContactInfo entity, int offset) {
        // Overwrites every stored field of an existing instance from the row, so an entity can be
        // refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrganization(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFax(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNote(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWebsite(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(QRContactInfo entity, long rowId) {
        // Because _id is the INTEGER PRIMARY KEY, the row id is the _id value. Example: the first
        // insert into an empty table gives row id 1, and getId then returns 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QRContactInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QRContactInfo entity) {
        // Unlike getKey, this expects a non-null entity. It is true once an id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated through this DAO.
        return true;
    }

}

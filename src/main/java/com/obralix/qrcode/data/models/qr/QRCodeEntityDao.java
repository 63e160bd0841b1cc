/*
 * Maps QRCodeRecord objects to rows of the QRCODE_ENTITY table. Properties gives the fifteen
 * columns with their positions, createTable creates them in that order, and the two bindValues
 * overloads write an entity into statement parameters 1 to 15. The readEntity overloads read a row
 * back from a cursor starting at a given offset. A row holds a type, a title, a creation time, a
 * favorite flag and nullable ids of linked records. After an insert, the generated row id is
 * written into the entity, and attached entities are given the session.
 */
package com.obralix.qrcode.data.models.qr;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obralix.qrcode.data.models.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "QRCODE_ENTITY".
*/
public class QRCodeEntityDao extends AbstractDao<QRCodeRecord, Long> {

    /**
     * Must match the quoted table name in createTable's statement.
     */
    public static final String TABLENAME = "QRCODE_ENTITY";

    /**
     * Properties of entity QRCodeRecord, referencing its column names.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its column position. readEntity reads it at
         * offset plus that number, and bindValues binds it one higher, because statement
         * parameters start at 1. For example, Favorite has position 4, is read at offset+4 and is
         * bound at 5. Id is the primary key and is stored in the "_id" column.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Type = new org.greenrobot.greendao.Property(1, String.class, "type", false, "TYPE");
        public final static org.greenrobot.greendao.Property Title = new org.greenrobot.greendao.Property(2, String.class, "title", false, "TITLE");
        public final static org.greenrobot.greendao.Property Created = new org.greenrobot.greendao.Property(3, Long.class, "created", false, "CREATED");
        /**
         * Favorite is a primitive boolean, so its column is NOT NULL and it is bound on every
         * write, unlike the nullable fields.
         */
        public final static org.greenrobot.greendao.Property Favorite = new org.greenrobot.greendao.Property(4, boolean.class, "favorite", false, "FAVORITE");
        public final static org.greenrobot.greendao.Property QrContactId = new org.greenrobot.greendao.Property(5, Long.class, "qrContactId", false, "QR_CONTACT_ID");
        public final static org.greenrobot.greendao.Property QrEmailId = new org.greenrobot.greendao.Property(6, Long.class, "qrEmailId", false, "QR_EMAIL_ID");
        public final static org.greenrobot.greendao.Property QrEventId = new org.greenrobot.greendao.Property(7, Long.class, "qrEventId", false, "QR_EVENT_ID");
        public final static org.greenrobot.greendao.Property QrLocationId = new org.greenrobot.greendao.Property(8, Long.class, "qrLocationId", false, "QR_LOCATION_ID");
        public final static org.greenrobot.greendao.Property QrMessageId = new org.greenrobot.greendao.Property(9, Long.class, "qrMessageId", false, "QR_MESSAGE_ID");
        public final static org.greenrobot.greendao.Property QrProductId = new org.greenrobot.greendao.Property(10, Long.class, "qrProductId", false, "QR_PRODUCT_ID");
        public final static org.greenrobot.greendao.Property QrTelephoneId = new org.greenrobot.greendao.Property(11, Long.class, "qrTelephoneId", false, "QR_TELEPHONE_ID");
        public final static org.greenrobot.greendao.Property QrTextId = new org.greenrobot.greendao.Property(12, Long.class, "qrTextId", false, "QR_TEXT_ID");
        public final static org.greenrobot.greendao.Property QrUrlId = new org.greenrobot.greendao.Property(13, Long.class, "qrUrlId", false, "QR_URL_ID");
        public final static org.greenrobot.greendao.Property QrWifiId = new org.greenrobot.greendao.Property(14, Long.class, "qrWifiId", false, "QR_WIFI_ID");
    }

    /**
     * Kept so attachEntity can hand the session to every entity this DAO attaches.
     */
    private DaoSession session;

    public QRCodeEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "QRCODE_ENTITY";
        // with false it is CREATE TABLE "QRCODE_ENTITY" and fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the positions in Properties, the bind positions and the
        // cursor reads. AUTOINCREMENT makes SQLite assign a new id whenever the id is left NULL on
        // insert, and deleted ids are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"QRCODE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"TITLE\" TEXT," + // 2: title
                "\"CREATED\" INTEGER," + // 3: created
                "\"FAVORITE\" INTEGER NOT NULL ," + // 4: favorite
                "\"QR_CONTACT_ID\" INTEGER," + // 5: qrContactId
                "\"QR_EMAIL_ID\" INTEGER," + // 6: qrEmailId
                "\"QR_EVENT_ID\" INTEGER," + // 7: qrEventId
                "\"QR_LOCATION_ID\" INTEGER," + // 8: qrLocationId
                "\"QR_MESSAGE_ID\" INTEGER," + // 9: qrMessageId
                "\"QR_PRODUCT_ID\" INTEGER," + // 10: qrProductId
                "\"QR_TELEPHONE_ID\" INTEGER," + // 11: qrTelephoneId
                "\"QR_TEXT_ID\" INTEGER," + // 12: qrTextId
                "\"QR_URL_ID\" INTEGER," + // 13: qrUrlId
                "\"QR_WIFI_ID\" INTEGER);"); // 14: qrWifiId
    }

    /**
     * clearBindings comes first because the statement is reused for many entities and null fields
     * are skipped rather than bound. Without it, a null field would keep the previous entity's
     * value instead of becoming NULL.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, QRCodeRecord entity) {
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite generates the key, and
        // updateKeyAfterInsert then copies it into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // readEntity passes the columns back in constructor order.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        // The CREATED column is filled from getCreated.
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(4, created);
        }
        // The flag is stored as 1 or 0, which readEntity turns back into a boolean by testing for
        // nonzero.
        stmt.bindLong(5, entity.isFavorite() ? 1L: 0L);
 
        // Each link id is nullable; a null leaves its column NULL, meaning no linked record of
        // that kind.
        Long qrContactId = entity.getContactInfoId();
        if (qrContactId != null) {
            stmt.bindLong(6, qrContactId);
        }
 
        Long qrEmailId = entity.getWifiInfoId();
        if (qrEmailId != null) {
            stmt.bindLong(7, qrEmailId);
        }
 
        Long qrEventId = entity.getEventId();
        if (qrEventId != null) {
            stmt.bindLong(8, qrEventId);
        }
 
        Long qrLocationId = entity.getLocationId();
        if (qrLocationId != null) {
            stmt.bindLong(9, qrLocationId);
        }
 
        Long qrMessageId = entity.getEmailId();
        if (qrMessageId != null) {
            stmt.bindLong(10, qrMessageId);
        }
 
        Long qrProductId = entity.getProductId();
        if (qrProductId != null) {
            stmt.bindLong(11, qrProductId);
        }
 
        Long qrTelephoneId = entity.getUrlId();
        if (qrTelephoneId != null) {
            stmt.bindLong(12, qrTelephoneId);
        }
 
        Long qrTextId = entity.getPhoneId();
        if (qrTextId != null) {
            stmt.bindLong(13, qrTextId);
        }
 
        Long qrUrlId = entity.getTextId();
        if (qrUrlId != null) {
            stmt.bindLong(14, qrUrlId);
        }
 
        Long qrWifiId = entity.getNoteId();
        if (qrWifiId != null) {
            stmt.bindLong(15, qrWifiId);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement; the positions and getters must stay
     * identical to the overload above, or rows would be written differently depending on which
     * statement type the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QRCodeRecord entity) {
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
 
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(4, created);
        }
        stmt.bindLong(5, entity.isFavorite() ? 1L: 0L);
 
        Long qrContactId = entity.getContactInfoId();
        if (qrContactId != null) {
            stmt.bindLong(6, qrContactId);
        }
 
        Long qrEmailId = entity.getWifiInfoId();
        if (qrEmailId != null) {
            stmt.bindLong(7, qrEmailId);
        }
 
        Long qrEventId = entity.getEventId();
        if (qrEventId != null) {
            stmt.bindLong(8, qrEventId);
        }
 
        Long qrLocationId = entity.getLocationId();
        if (qrLocationId != null) {
            stmt.bindLong(9, qrLocationId);
        }
 
        Long qrMessageId = entity.getEmailId();
        if (qrMessageId != null) {
            stmt.bindLong(10, qrMessageId);
        }
 
        Long qrProductId = entity.getProductId();
        if (qrProductId != null) {
            stmt.bindLong(11, qrProductId);
        }
 
        Long qrTelephoneId = entity.getUrlId();
        if (qrTelephoneId != null) {
            stmt.bindLong(12, qrTelephoneId);
        }
 
        Long qrTextId = entity.getPhoneId();
        if (qrTextId != null) {
            stmt.bindLong(13, qrTextId);
        }
 
        Long qrUrlId = entity.getTextId();
        if (qrUrlId != null) {
            stmt.bindLong(14, qrUrlId);
        }
 
        Long qrWifiId = entity.getNoteId();
        if (qrWifiId != null) {
            stmt.bindLong(15, qrWifiId);
        }
    }

    /**
     * The base class attaches the entity first, and then the entity receives the session this DAO
     * was built with.
     */
    @Override
    protected final void attachEntity(QRCodeRecord entity) {
        super.attachEntity(entity);
        entity.attachDaoSession(session);
    }

    /**
     * The key is the first column of the entity's block, so it is read at offset; a NULL there
     * yields a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QRCodeRecord readEntity(Cursor cursor, int offset) {
        // The offset lets this code read an entity whose columns start partway into a cursor row.
        // The arguments must follow the constructor's parameter order. Every value except favorite
        // is null when its column is NULL, while favorite is true for any nonzero value.
        QRCodeRecord entity = new QRCodeRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // created
            cursor.getShort(offset + 4) != 0, // favorite
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // qrContactId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // qrEmailId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // qrEventId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // qrLocationId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // qrMessageId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // qrProductId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // qrTelephoneId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // qrTextId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // qrUrlId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // qrWifiId
        );
        return entity;
    }

    /**
     * Overwrites an existing object in place with the row's values, reading from the same
     * positions as the constructor version above, so both readers must change together.
     */
    @Override
    public void readEntity(Cursor cursor, QRCodeRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreated(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // favorite is NOT NULL, so there is no null check and only the value 0 reads as false.
        entity.setFavorite(cursor.getShort(offset + 4) != 0);
        entity.setContactInfoId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setWifiInfoId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setEventId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLocationId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setEmailId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setProductId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setUrlId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setPhoneId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setTextId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setNoteId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
    }
     
    @Override
    protected final Long updateKeyAfterInsert(QRCodeRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QRCodeRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(QRCodeRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

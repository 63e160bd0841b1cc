/*
 * Persists QRUrl entities in the table QR_TELEPHONE through greenDAO's AbstractDao, keyed by the
 * Long _id. createTable, Properties, both bindValues overloads and both readEntity overloads all
 * list the five columns in the same order: id, title, url, domain, description. Row position 0 to
 * 4, bind index 1 to 5 and the Properties ordinal must stay aligned, so adding a field means
 * changing every one of them.
 */
package com.obralix.qrcode.data.models.qr;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obralix.qrcode.data.models.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "QR_TELEPHONE", serving QRUrl (paired in DaoSession).
*/
public class QRTelephoneDao extends AbstractDao<QRUrl, Long> {

    /**
     * DaoConfig reads this constant and the Properties class by reflection, and the value must
     * match the table name in createTable's SQL.
     */
    public static final String TABLENAME = "QR_TELEPHONE";

    /**
     * Properties of entity QRUrl, referencing its column names.
    */
    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Title = new org.greenrobot.greendao.Property(1, String.class, "title", false, "TITLE");
        public final static org.greenrobot.greendao.Property Url = new org.greenrobot.greendao.Property(2, String.class, "url", false, "URL");
        public final static org.greenrobot.greendao.Property Domain = new org.greenrobot.greendao.Property(3, String.class, "domain", false, "DOMAIN");
        public final static org.greenrobot.greendao.Property Description = new org.greenrobot.greendao.Property(4, String.class, "description", false, "DESCRIPTION");
    }

    public QRTelephoneDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, an existing QR_TELEPHONE table makes execSQL fail. Only _id is
        // constrained, as SQLite's rowid with AUTOINCREMENT, and the four text columns accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QR_TELEPHONE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT," + // 2: url
                "\"DOMAIN\" TEXT," + // 3: domain
                "\"DESCRIPTION\" TEXT);"); // 4: description
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, QRUrl entity) {
        // Resets all five parameters to NULL first, so a null field skipped below does not keep
        // the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Indices are 1-based, one above the ordinal. When the id is null, _id stays NULL and
            // SQLite assigns the next id on insert.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(4, domain);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
    }

    /**
     * Binds exactly as the overload above does, for Android's SQLiteStatement; both overloads must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QRUrl entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(4, domain);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset. isNull guards against
        // getLong turning NULL into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QRUrl readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and each column is null-checked so NULL stays
        // Java null.
        QRUrl entity = new QRUrl( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // domain
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // description
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QRUrl entity, int offset) {
        // Fills an existing instance using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDomain(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(QRUrl entity, long rowId) {
        // Writes the inserted rowid back, since _id is the rowid, so the entity can be updated or
        // deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QRUrl entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QRUrl entity) {
        // Expects a non-null entity; it returns false while no id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

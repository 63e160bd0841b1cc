/*
 * Persists QRText entities in the table QR_URL through greenDAO's AbstractDao, keyed by the Long
 * _id. The columns id, text, language and source keep one order across Properties, createTable,
 * both bindValues overloads and both readEntity overloads. Ordinal n maps to bind index n+1 and
 * cursor offset+n, so every one of these places must be updated together when a column changes.
 */
package com.obralix.qrcode.data.models.qr;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obralix.qrcode.data.models.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "QR_URL", serving QRText (paired in DaoSession).
*/
public class QRUrlDao extends AbstractDao<QRText, Long> {

    /**
     * Read by greenDAO's DaoConfig through reflection; it must equal the table name in
     * createTable.
     */
    public static final String TABLENAME = "QR_URL";

    /**
     * Properties of entity QRText, referencing its column names.
    */
    public static class Properties {
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Text = new org.greenrobot.greendao.Property(1, String.class, "text", false, "TEXT");
        public final static org.greenrobot.greendao.Property Language = new org.greenrobot.greendao.Property(2, String.class, "language", false, "LANGUAGE");
        public final static org.greenrobot.greendao.Property Source = new org.greenrobot.greendao.Property(3, String.class, "source", false, "SOURCE");
    }

    public QRUrlDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without IF NOT EXISTS, execSQL fails if QR_URL already exists. _id is the rowid with
        // AUTOINCREMENT, and the three text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QR_URL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT\" TEXT," + // 1: text
                "\"LANGUAGE\" TEXT," + // 2: language
                "\"SOURCE\" TEXT);"); // 3: source
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, QRText entity) {
        // Clearing first sets every parameter to NULL, so null fields skipped below do not carry
        // over a previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // With a null id, _id is left NULL and SQLite assigns the id on insert.
            stmt.bindLong(1, id);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(3, language);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; keep this in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QRText entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(3, language);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column from offset; isNull avoids getLong reporting NULL as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QRText readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and each NULL becomes Java null.
        QRText entity = new QRText( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // language
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // source
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QRText entity, int offset) {
        // Fills an existing instance with the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLanguage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(QRText entity, long rowId) {
        // The rowid returned by the insert is _id, so setting it lets later updates and deletes by
        // key find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QRText entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QRText entity) {
        // Needs a non-null entity; it is false while no id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that QRText instances can be changed in place through their setters.
        return true;
    }

}

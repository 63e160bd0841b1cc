/*
 * Persists QRProduct entities in the SQLite table QR_PRODUCT through greenDAO's AbstractDao, keyed
 * by a Long row id. createTable builds the schema and Properties names each column with its
 * position. The two bindValues overloads write an entity's fields into an insert or update
 * statement, and the two readEntity overloads turn a cursor row back into an entity. Column
 * position is the contract they share: the Properties ordinal, the CREATE TABLE order, the bind
 * index minus one and the cursor offset must all agree. A new field therefore has to go into every
 * one of them in the same slot.
 */
package com.obralix.qrcode.data.models.qr;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obralix.qrcode.data.models.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "QR_PRODUCT", serving QRProduct (paired in DaoSession).
*/
public class QRProductDao extends AbstractDao<QRProduct, Long> {

    /**
     * greenDAO's DaoConfig reads this field and the nested Properties class by reflection, so both
     * names must stay as they are; the value must also match the name written into createTable's
     * SQL.
     */
    public static final String TABLENAME = "QR_PRODUCT";

    /**
     * Properties of entity QRProduct, referencing its column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which must equal the column's position in the table
         * and its cursor offset in readEntity. The true flag marks the primary key, which maps to
         * column _id rather than ID.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Code = new org.greenrobot.greendao.Property(1, String.class, "code", false, "CODE");
        public final static org.greenrobot.greendao.Property Brand = new org.greenrobot.greendao.Property(2, String.class, "brand", false, "BRAND");
        /**
         * Verified is the only primitive boolean here, so it has no null state; createTable
         * declares its column NOT NULL and bindValues binds it unconditionally.
         */
        public final static org.greenrobot.greendao.Property Verified = new org.greenrobot.greendao.Property(3, boolean.class, "verified", false, "VERIFIED");
        public final static org.greenrobot.greendao.Property Name = new org.greenrobot.greendao.Property(4, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.Property Price = new org.greenrobot.greendao.Property(5, String.class, "price", false, "PRICE");
        public final static org.greenrobot.greendao.Property Currency = new org.greenrobot.greendao.Property(6, String.class, "currency", false, "CURRENCY");
        public final static org.greenrobot.greendao.Property Url = new org.greenrobot.greendao.Property(7, String.class, "url", false, "URL");
        public final static org.greenrobot.greendao.Property ImageUrl = new org.greenrobot.greendao.Property(8, String.class, "imageUrl", false, "IMAGE_URL");
        public final static org.greenrobot.greendao.Property Description = new org.greenrobot.greendao.Property(9, String.class, "description", false, "DESCRIPTION");
        public final static org.greenrobot.greendao.Property Ean = new org.greenrobot.greendao.Property(10, String.class, "ean", false, "EAN");
        public final static org.greenrobot.greendao.Property Color = new org.greenrobot.greendao.Property(11, String.class, "color", false, "COLOR");
        public final static org.greenrobot.greendao.Property Size = new org.greenrobot.greendao.Property(12, String.class, "size", false, "SIZE");
        public final static org.greenrobot.greendao.Property Weight = new org.greenrobot.greendao.Property(13, String.class, "weight", false, "WEIGHT");
        public final static org.greenrobot.greendao.Property Origin = new org.greenrobot.greendao.Property(14, String.class, "origin", false, "ORIGIN");
        public final static org.greenrobot.greendao.Property Notes = new org.greenrobot.greendao.Property(15, String.class, "notes", false, "NOTES");
        /**
         * Model has the last ordinal, 16, which gives 17 columns, so bind indices run from 1 to
         * 17.
         */
        public final static org.greenrobot.greendao.Property Model = new org.greenrobot.greendao.Property(16, String.class, "model", false, "MODEL");
    }

    /**
     * Built with a DaoConfig for this table and the owning DaoSession; all the persistence logic
     * comes from AbstractDao calling the overrides below.
     */
    public QRProductDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "QR_PRODUCT" and does
        // nothing when the table already exists; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid, and AUTOINCREMENT stops the
        // ids of deleted rows from being handed out again. Every other column except VERIFIED
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QR_PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"BRAND\" TEXT," + // 2: brand
                "\"VERIFIED\" INTEGER NOT NULL," + // 3: verified
                "\"NAME\" TEXT," + // 4: name
                "\"PRICE\" TEXT," + // 5: price
                "\"CURRENCY\" TEXT," + // 6: currency
                "\"URL\" TEXT," + // 7: url
                "\"IMAGE_URL\" TEXT," + // 8: imageUrl
                "\"DESCRIPTION\" TEXT," + // 9: description
                "\"EAN\" TEXT," + // 10: ean
                "\"COLOR\" TEXT," + // 11: color
                "\"SIZE\" TEXT," + // 12: size
                "\"WEIGHT\" TEXT," + // 13: weight
                "\"ORIGIN\" TEXT," + // 14: origin
                "\"NOTES\" TEXT," + // 15: notes
                "\"MODEL\" TEXT);"); // 16: model
    }

    /**
     * Writes the entity into a statement whose placeholders follow column order; AbstractDao uses
     * it for inserts and updates.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, QRProduct entity) {
        // Statements are reused across calls, and null fields are skipped rather than bound.
        // Clearing first resets every parameter to NULL, so a null field cannot inherit the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one above the Properties ordinal. A null id is left
            // unbound, so the insert passes NULL for _id and SQLite assigns the next id.
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(3, brand);
        }
        // Stored as 1 or 0, which suits the NOT NULL column.
        stmt.bindLong(4, entity.isVerified() ? 1L: 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String price = entity.getPrice();
        if (price != null) {
            // Price is bound as text, exactly as the entity holds it, with no numeric conversion.
            stmt.bindString(6, price);
        }

        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(7, currency);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(9, imageUrl);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }

        String ean = entity.getEan();
        if (ean != null) {
            stmt.bindString(11, ean);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(12, color);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(13, size);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(14, weight);
        }

        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(15, origin);
        }

        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(16, notes);
        }

        String model = entity.getModel();
        if (model != null) {
            // Model, ordinal 16, lands at index 17, the last placeholder.
            stmt.bindString(17, model);
        }
    }

    /**
     * Makes the same bindings as the overload above, but for Android's raw SQLiteStatement. Any
     * column change must be made to both overloads, or inserts would differ by statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QRProduct entity) {
        // Resets all 17 parameters to NULL for the same reason as the other overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }

        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(3, brand);
        }
        stmt.bindLong(4, entity.isVerified() ? 1L: 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }

        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(7, currency);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(9, imageUrl);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }

        String ean = entity.getEan();
        if (ean != null) {
            stmt.bindString(11, ean);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(12, color);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(13, size);
        }

        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(14, weight);
        }

        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(15, origin);
        }

        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(16, notes);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(17, model);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the same code can read a row
        // that has other columns before them; _id is the first. getLong on a NULL column returns
        // 0, which is why isNull is checked first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QRProduct readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which matches column order. Each nullable
        // column is guarded with isNull, so NULL becomes Java null rather than 0 or an empty
        // value.
        QRProduct entity = new QRProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // brand
            cursor.getShort(offset + 3) != 0, // verified
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // currency
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imageUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // description
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ean
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // color
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // size
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // weight
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // origin
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // notes
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // model
        );
        // Returns a new instance; the overload below fills an existing one instead.
        return entity;
    }

    /**
     * Refills an existing instance from the row through its setters, reading the same offsets as
     * the constructor path above; the two overloads must change together.
     */
    @Override
    public void readEntity(Cursor cursor, QRProduct entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBrand(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // VERIFIED is NOT NULL, so there is no isNull check. Any nonzero value, for example 1 or
        // 2, reads as true, and only 0 reads as false.
        entity.setVerified(cursor.getShort(offset + 3) != 0);
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCurrency(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImageUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEan(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setColor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSize(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWeight(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOrigin(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNotes(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setModel(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    /**
     * Called after an insert with the new rowid. Because _id is SQLite's rowid, writing it back
     * makes the entity match its row, so a later update or delete by key finds it. For example,
     * inserting with a null id into a table whose highest id is 4 gives rowId 5, which is set on
     * the entity and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(QRProduct entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QRProduct entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QRProduct entity) {
        // Dereferences the entity directly, so callers must pass a non-null one. It returns false
        // when no id is set, for example before the entity has been inserted.
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that QRProduct instances can be changed in place through
     * their setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

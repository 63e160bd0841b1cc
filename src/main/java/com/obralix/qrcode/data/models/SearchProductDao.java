/*
 * Maps Product objects to the SEARCH_PRODUCT SQLite table for greenDAO. The table has eleven
 * columns: an autoincrement "_id" and ten nullable TEXT fields. Column order is shared by the
 * Property ordinals, createTable, the bind positions (ordinal + 1) and the cursor offsets (offset
 * + ordinal). Inserts go through bindValues, and loads go through readEntity. After an insert,
 * updateKeyAfterInsert writes the new row id back into the Product.
 */
package com.obralix.qrcode.data.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class SearchProductDao extends AbstractDao<Product, Long> {

    public static final String TABLENAME = "SEARCH_PRODUCT";

    /**
     * Properties of entity Product.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset used in readEntity and the bind index minus one;
         * for example, description is ordinal 10, read at offset + 10 and bound at index 11.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property productId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property barcode = new Property(2, String.class, "barcode", false, "BARCODE");
        public final static Property name = new Property(3, String.class, "name", false, "NAME");
        public final static Property model = new Property(4, String.class, "model", false, "MODEL");
        public final static Property manufacturer = new Property(5, String.class, "manufacturer", false, "MANUFACTURER");
        public final static Property image = new Property(6, String.class, "image", false, "IMAGE");
        public final static Property avgPrice = new Property(7, String.class, "avg_price", false, "AVG_PRICE");
        public final static Property spec = new Property(8, String.class, "spec", false, "SPEC");
        public final static Property feature = new Property(9, String.class, "feature", false, "FEATURE");
        public final static Property description = new Property(10, String.class, "description", false, "DESCRIPTION");
    }


    public SearchProductDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS", so calling it
        // again on an existing database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column apart from the key has NOT NULL, so any Product field may be stored and loaded
        // as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_PRODUCT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: productId
                "\"BARCODE\" TEXT," + // 2: barcode
                "\"NAME\" TEXT," + // 3: name
                "\"MODEL\" TEXT," + // 4: model
                "\"MANUFACTURER\" TEXT," + // 5: manufacturer
                "\"IMAGE\" TEXT," + // 6: image
                "\"AVG_PRICE\" TEXT," + // 7: avgPrice
                "\"SPEC\" TEXT," + // 8: spec
                "\"FEATURE\" TEXT," + // 9: feature
                "\"DESCRIPTION\" TEXT);"); // 10: description
    }

    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, Product entity) {
        // Clearing first matters because greenDAO reuses statements; without it, a field that is
        // null on this Product would keep the value bound for the previous one instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so on insert SQLite's AUTOINCREMENT assigns the next key.
            stmt.bindLong(1, id);
        }
 
        // Each text field is bound only when non-null; after clearBindings a skipped slot is
        // stored as NULL, so null fields read back as null.
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(3, barcode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(5, model);
        }
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(6, manufacturer);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(7, image);
        }
 
        String avgPrice = entity.getAvgPrice();
        if (avgPrice != null) {
            stmt.bindString(8, avgPrice);
        }
 
        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(9, spec);
        }
 
        String feature = entity.getFeature();
        if (feature != null) {
            stmt.bindString(10, feature);
        }
 
        String description = entity.getDescription();
        // Index 11 is the last slot, matching the eleven columns in createTable.
        if (description != null) {
            stmt.bindString(11, description);
        }
    }

    /**
     * Identical binding for the raw SQLiteStatement path; any column change must be made here and
     * in the overload above alike.
     */
    protected final void bindValues(SQLiteStatement stmt, Product entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(3, barcode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(5, model);
        }
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(6, manufacturer);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(7, image);
        }
 
        String avgPrice = entity.getAvgPrice();
        if (avgPrice != null) {
            stmt.bindString(8, avgPrice);
        }
 
        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(9, spec);
        }
 
        String feature = entity.getFeature();
        if (feature != null) {
            stmt.bindString(10, feature);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the row, at offset + 0; a NULL key
        // gives a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    public Product readEntity(Cursor cursor, int offset) {
        // Builds a new Product from eleven consecutive columns starting at offset; with offset 5,
        // the id comes from column 5 and the description from column 15, and each NULL column
        // becomes a null field.
        Product entity = new Product(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // barcode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // model
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // manufacturer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // image
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // avgPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // spec
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // feature
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // description
        );
        return entity;
    }

    protected void readEntity(Cursor cursor, Product entity, int offset) {
        // Refills an existing Product in place and sets all eleven fields, so a NULL column
        // overwrites an earlier value with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBarcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setManufacturer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAvgPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSpec(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFeature(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }
    
    protected final Long updateKeyAfterInsert(Product entity, long rowId) {
        // Stores the row id SQLite assigned, so the same Product can then be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(Product entity) {
        // Returns null for a null entity instead of throwing, and returns null for a Product that
        // has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    public boolean hasKey(Product entity) {
        // Requires a non-null entity; true only once an id has been assigned or loaded.
        return entity.getId() != null;
    }

    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that loaded Products may be changed and written back with
        // update.
        return true;
    }

}

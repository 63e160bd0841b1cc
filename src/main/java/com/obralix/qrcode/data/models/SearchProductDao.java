package com.obralix.qrcode.data.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.a.a_2;
import org.greenrobot.a.g;

/**
 * Maps Product to the SEARCH_PRODUCT table; Properties ordinals, CREATE TABLE columns, bind
 * indices and readEntity offsets must stay in the same order.
 */
public class SearchProductDao extends a_2 {

    public static final String TABLENAME = "SEARCH_PRODUCT";

    /**
     * Properties of entity Product.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key in "_id"; all other fields are nullable text.
         */
        public final static g id = new g(0, Long.class, "id", true, "_id");
        public final static g productId = new g(1, String.class, "productId", false, "PRODUCT_ID");
        public final static g barcode = new g(2, String.class, "barcode", false, "BARCODE");
        public final static g name = new g(3, String.class, "name", false, "NAME");
        public final static g model = new g(4, String.class, "model", false, "MODEL");
        public final static g manufacturer = new g(5, String.class, "manufacturer", false, "MANUFACTURER");
        public final static g image = new g(6, String.class, "image", false, "IMAGE");
        /**
         * The price is stored as text, so sorting or comparing on this column follows string
         * order.
         */
        public final static g avgPrice = new g(7, String.class, "avg_price", false, "AVG_PRICE");
        public final static g spec = new g(8, String.class, "spec", false, "SPEC");
        public final static g feature = new g(9, String.class, "feature", false, "FEATURE");
        public final static g description = new g(10, String.class, "description", false, "DESCRIPTION");
    }


    public SearchProductDao(org.greenrobot.a.c.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return setKeyFromRowId((Product) entity, rowId);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Product) entity);
    }

    @Override
    protected void a(org.greenrobot.a.a.c stmt, Object entity) {
        bindValues(stmt, (Product) entity);
    }

    @Override
    public boolean a(Object entity) {
        return hasKey((Product) entity);
    }

    @Override
    public Object b(Object entity) {
        return getKey((Product) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.a.a.a db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when requested; otherwise creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is plain TEXT with no NOT NULL, so any product field may be
        // null.
        db.a("CREATE TABLE " + constraint + "\"SEARCH_PRODUCT\" (" +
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

    /**
     * Bind indices are 1-based: ordinal n goes to index n + 1, e.g. DESCRIPTION (ordinal 10) at
     * index 11.
     */
    protected final void bindValues(org.greenrobot.a.a.c stmt, Product entity) {
        // Clearing first keeps a null field from reusing a value bound for an earlier row.
        stmt.c();
 
        Long id = entity.getId();
        // A null id stays unbound so AUTOINCREMENT assigns one on insert.
        if (id != null) {
            stmt.a(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.a(2, productId);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.a(3, barcode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.a(4, name);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.a(5, model);
        }
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.a(6, manufacturer);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.a(7, image);
        }
 
        String avgPrice = entity.getAvgPrice();
        if (avgPrice != null) {
            stmt.a(8, avgPrice);
        }
 
        String spec = entity.getSpec();
        if (spec != null) {
            stmt.a(9, spec);
        }
 
        String feature = entity.getFeature();
        if (feature != null) {
            stmt.a(10, feature);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.a(11, description);
        }
    }

    /**
     * Must bind exactly the same indices as the other overload so both statement paths write
     * identical rows.
     */
    protected final void bindValues(SQLiteStatement stmt, Product entity) {
        // Without this a null field would inherit the previous product's value on a reused
        // statement.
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

    /**
     * offset marks where _id sits in the cursor, so rows can be read from wider result sets.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /**
     * Reads columns offset to offset + 10 in CREATE TABLE order; SQL NULL becomes a null field.
     */
    public Product readEntity(Cursor cursor, int offset) {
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
    
    protected final Long setKeyFromRowId(Product entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(Product entity) {
        // A null product yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    public boolean hasKey(Product entity) {
        // Throws on a null product, unlike getKey.
        return entity.getId() != null;
    }

}

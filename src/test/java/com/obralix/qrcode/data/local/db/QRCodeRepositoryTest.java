/*
 * Robolectric tests for QRCodeRepository obtained through DataManager. The helpers read
 * DataManager's private DAO session by reflection, so tests can insert rows directly and count
 * them.
 */
package com.obralix.qrcode.data.local.db;

import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.models.DaoSession;
import com.obralix.qrcode.data.models.Product;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class QRCodeRepositoryTest {
    private QRCodeRepository repo;

    @Before
    public void setUp() {
        repo = DataManager.getInstance().getRepository();
    }

    public static DaoSession session() {
        return ReflectionHelpers.getField(DataManager.getInstance(), "appSession");
    }

    /**
     * Counts rows in every DAO except the three named ones, by starting from minus their counts.
     * Example: those three hold 5, 2 and 1 rows and all DAOs together hold 12, so n = -8 + 12 = 4.
     */
    public static long typedRows() {
        DaoSession s = session();
        long n = -s.getQRCodeEntityDao().count() - s.getCreatedQRCodeDao().count() - s.getSearchProductDao().count();
        for (AbstractDao<?, ?> dao : s.getAllDaos()) {
            n += dao.count();
        }
        return n;
    }

    // The 500-row cap drops the oldest rows, not the newest.
    @Test
    public void limitKeepsNewest() {
        List<QRCodeRecord> rows = new ArrayList<>();
        // Rows have created = 1..501; the newest-first list keeps 501 down to 2, so the row with
        // created 1 is the one dropped.
        for (long i = 1; i <= 501; i++) {
            rows.add(new QRCodeRecord(null, "QR_TEXT", "t" + i, i, i % 2 == 0, null, null, null, null, null, null, null, null, null, null));
        }
        session().getQRCodeEntityDao().insertInTx(rows);
        List<QRCodeRecord> list = repo.getRecordsSortedByTime();
        assertEquals(500, list.size());
        assertEquals(501L, (long) list.get(0).getCreated());
        assertEquals(2L, (long) list.get(499).getCreated());
    }

    // The product cache is found by the scanned barcode, not by the server's product id.
    @Test
    public void productCacheByBarcode() {
        Product product = new Product();
        product.setBarcode("2001234567893");
        product.setProductId("77");
        product.setName("Tea");
        repo.insertSearchProduct(product);
        assertEquals("Tea", repo.findSearchProduct("2001234567893").getName());
        // "77" is only the product id, so looking it up misses; an unknown barcode misses too.
        assertNull(repo.findSearchProduct("77"));
        assertNull(repo.findSearchProduct("2009876543213"));
    }
}

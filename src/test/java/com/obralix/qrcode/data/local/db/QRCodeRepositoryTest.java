package com.obralix.qrcode.data.local.db;

import android.content.Context;

import com.obralix.qrcode.TestSupport;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.data.local.prefs.AppPreferences;
import com.obralix.qrcode.data.models.CreatedQRCode;
import com.obralix.qrcode.data.models.DaoSession;
import com.obralix.qrcode.data.models.Product;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.decode.QrDecoder;
import com.obralix.qrcode.events.EventType;
import com.obralix.qrcode.events.QrCodeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.AbstractDao;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class QRCodeRepositoryTest {
    private final List<QrCodeEvent> events = new ArrayList<>();
    private QRCodeRepository repo;

    @Before
    public void setUp() {
        repo = DataManager.getInstance().getRepository();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(QrCodeEvent e) {
        events.add(e);
    }

    public static DaoSession session() {
        return ReflectionHelpers.getField(DataManager.getInstance(), "appSession");
    }

    public static long typedRows() {
        DaoSession s = session();
        long n = -s.getQRCodeEntityDao().count() - s.getCreatedQRCodeDao().count() - s.getSearchProductDao().count();
        for (AbstractDao<?, ?> dao : s.getAllDaos()) {
            n += dao.count();
        }
        return n;
    }

    private static void tick() throws InterruptedException {
        Thread.sleep(3);
        TestSupport.idle(10);
    }

    private QRCodeRecord record(String type) throws InterruptedException {
        tick();
        QRCodeRecord r = new QRCodeRecord();
        r.setTitle(type);
        repo.insertRecord(r);
        return r;
    }

    private static List<Long> ids(List<QRCodeRecord> list) {
        List<Long> ids = new ArrayList<>();
        for (QRCodeRecord r : list) {
            ids.add(r.getId());
        }
        return ids;
    }

    private QRCodeRecord scanned(String text) throws Exception {
        QRCodeRecord r = QrDecoder.getInstance().decodeResult(TestSupport.qrResult(text));
        repo.insertRecord(r);
        return r;
    }

    // Rule: lists newest first by time, grouped by type, favourites filtered; setFavorite posts its id; sort preference kept.
    @Test
    public void ordersFiltersFavouritesAndKeepsSort() throws Exception {
        QRCodeRecord a = record("QR_URL"), b = record("QR_TEXT"), c = record("QR_URL"), d = record("QR_WIFI");
        assertEquals(Arrays.asList(d.getId(), c.getId(), b.getId(), a.getId()), ids(repo.getRecordsSortedByTime()));
        List<String> types = new ArrayList<>();
        for (QRCodeRecord r : repo.getRecordsSortedByType()) {
            types.add(r.getTitle());
        }
        assertEquals(Arrays.asList("QR_WIFI", "QR_URL", "QR_URL", "QR_TEXT"), types);

        events.clear();
        repo.setFavorite(b.getId(), true);
        repo.setFavorite(c.getId(), true);
        repo.setFavorite(999L, true);
        assertEquals(2, events.size());
        assertEquals(EventType.QR_CODE_FAVOURITE, events.get(0).getEventType());
        assertEquals(b.getId(), events.get(0).getQrCodeId());
        assertEquals(Arrays.asList(c.getId(), b.getId()), ids(repo.getFavoriteRecordsSortedByTime()));
        assertEquals(Arrays.asList(c.getId(), b.getId()), ids(repo.getFavoriteRecordsSortedByType()));
        repo.setFavorite(c.getId(), false);
        assertEquals(Arrays.asList(b.getId()), ids(repo.getFavoriteRecordsSortedByTime()));

        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppPreferences.isSortByTime(context));
        AppPreferences.setSortByTime(context, false);
        assertFalse(AppPreferences.isSortByTime(context));
        assertEquals(EventType.SORT_TYPE_CHANGED, events.get(events.size() - 1).getEventType());
    }

    // Rule: the 500-row cap drops the oldest rows, not the newest.
    @Test
    public void limitKeepsNewest() {
        List<QRCodeRecord> rows = new ArrayList<>();
        for (long i = 1; i <= 501; i++) {
            rows.add(new QRCodeRecord(null, "QR_TEXT", "t" + i, i, i % 2 == 0, null, null, null, null, null, null, null, null, null, null));
        }
        session().getQRCodeEntityDao().insertInTx(rows);
        List<QRCodeRecord> list = repo.getRecordsSortedByTime();
        assertEquals(500, list.size());
        assertEquals(501L, (long) list.get(0).getCategoryId());
        assertEquals(2L, (long) list.get(499).getCategoryId());
    }

    // Rule: deleteRecord, deleteRecords and deleteAllRecords remove the records and their typed rows.
    @Test
    public void deletesRemoveTypedRows() throws Exception {
        QRCodeRecord url = scanned("http://one.example/a");
        QRCodeRecord text = scanned("plain words");
        QRCodeRecord wifi = scanned("WIFI:S:home;T:WPA;P:secret;;");
        QRCodeRecord sms = scanned("SMSTO:+15550100:hi");
        scanned("http://two.example/b");
        assertEquals(5, typedRows());

        events.clear();
        repo.deleteRecord(url);
        assertNull(repo.getRecord(url.getId()));
        assertNull(session().getQRUrlDao().load(url.getTextId()));
        assertEquals(4, typedRows());

        repo.deleteRecords(Arrays.asList(text, wifi, sms));
        assertEquals(1, repo.getRecordsSortedByTime().size());
        TestSupport.waitFor(() -> typedRows() == 1);

        repo.deleteAllRecords();
        assertEquals(0, repo.getRecordsSortedByTime().size());
        assertEquals(0, typedRows());
        assertEquals(3, events.size());
        for (QrCodeEvent e : events) {
            assertEquals(EventType.HISTORY_LIST_CHANGED, e.getEventType());
        }
    }

    // Rule: created codes insert, find by raw text, replace under the same id, list newest first, delete one and all.
    @Test
    public void createdCodes() throws Exception {
        CreatedQRCode a = created(null, "A");
        CreatedQRCode b = created(null, "B");
        assertTrue(repo.hasCreatedQRCode("A"));
        assertFalse(repo.hasCreatedQRCode("Z"));
        assertEquals(Arrays.asList("B", "A"), raws());

        created(a.getId(), "A2");
        assertEquals(Arrays.asList("A2", "B"), raws());
        assertFalse(repo.hasCreatedQRCode("A"));
        assertEquals("A2", repo.getCreatedQRCode(a.getId()).getRawText());

        repo.deleteCreatedQRCode(b);
        assertEquals(Arrays.asList("A2"), raws());
        repo.deleteAllCreatedQRCodes();
        assertTrue(repo.getCreatedQRCodes().isEmpty());
        assertEquals(EventType.CREATED_QR_CODE_LIST_CHANGED, events.get(events.size() - 1).getEventType());
    }

    private CreatedQRCode created(Long id, String raw) throws InterruptedException {
        tick();
        CreatedQRCode code = new CreatedQRCode();
        code.setId(id);
        code.setType("QR_TEXT");
        code.setRawText(raw);
        repo.insertCreatedQRCode(code);
        return code;
    }

    private List<String> raws() {
        List<String> raws = new ArrayList<>();
        for (CreatedQRCode code : repo.getCreatedQRCodes()) {
            raws.add(code.getRawText());
        }
        return raws;
    }

    // Rule: the product cache is found by the scanned barcode, not by the server's product id.
    @Test
    public void productCacheByBarcode() {
        Product product = new Product();
        product.setBarcode("2001234567893");
        product.setProductId("77");
        product.setName("Tea");
        repo.insertSearchProduct(product);
        assertEquals("Tea", repo.findSearchProduct("2001234567893").getName());
        assertNull(repo.findSearchProduct("77"));
        assertNull(repo.findSearchProduct("2009876543213"));
    }
}

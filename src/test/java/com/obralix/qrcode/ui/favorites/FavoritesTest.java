/*
 * Checks the favourites tab of `MainActivity` using the shared helpers and assertions from
 * `HistoryTest`. `open` scans texts through the real scanner flow and reads the records newest
 * first. It marks chosen positions as favourites in the repository before switching tabs, so the
 * tab loads them when it opens. The tests then check list order, opening and closing the details
 * fragment, unfavouriting, and deleting with confirmation. The `activity` field is set by `open`
 * and used by `row` and `count`.
 */
package com.obralix.qrcode.ui.favorites;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obralix.qrcode.TestSupport;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.details.QREntityDetailsFragment;
import com.obralix.qrcode.ui.history.HistoryTest;
import com.obralix.qrcode.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.obralix.qrcode.data.local.db.QRCodeRepositoryTest.typedRows;
import static com.obralix.qrcode.ui.history.HistoryTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private MainActivity activity;

    /**
     * `favourites` are positions in the newest-first list, not ids. For texts f1, note f, f3 the
     * list is [f3, note f, f1], so {0, 2} marks f3 and f1.
     */
    private List<QRCodeRecord> open(int[] favourites, String... texts) throws Exception {
        activity = startWithScans(texts);
        List<QRCodeRecord> records = repo().getRecordsSortedByTime();
        for (int i : favourites) {
            repo().setFavorite(records.get(i).getId(), true);
        }
        // Favourites are set before the tab is selected, so the list the tab shows already
        // includes them.
        TestSupport.selectTab(activity, R.id.navigation_favorites);
        return records;
    }

    private View row(int position) {
        return HistoryTest.row(activity, R.id.rv_list_favorite, position);
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_title_item)).getText().toString();
    }

    private int count() {
        return ((RecyclerView) activity.findViewById(R.id.rv_list_favorite)).getAdapter().getItemCount();
    }

    // The favourites tab lists only favourites, newest first, and a tap opens the details.
    @Test
    public void listsOnlyFavouritesAndOpensDetails() throws Exception {
        List<QRCodeRecord> records = open(new int[]{0, 2}, "http://f1.example", "note f", "http://f3.example");
        assertEquals(2, count());
        assertEquals("http://f3.example", title(0));
        assertEquals("http://f1.example", title(1));

        // Row 1 is f1, the oldest record, which is `records.get(2)`; its id must reach the details
        // fragment as `QR_ENTITY_ID`.
        click(row(1).findViewById(R.id.ll_details_item));
        Fragment details = details(activity, R.id.fr_qr_details_favorite);
        assertTrue(details instanceof QREntityDetailsFragment);
        assertEquals((long) records.get(2).getId(), details.getArguments().getLong("QR_ENTITY_ID"));
        // Back closes the details fragment inside the tab, leaving the activity open.
        activity.onBackPressed();
        TestSupport.idle(300);
        assertNull(details(activity, R.id.fr_qr_details_favorite));
    }

    // Unfavouriting removes the row but keeps the record; delete asks first, then removes record and typed row.
    @Test
    public void unfavouritesAndDeletes() throws Exception {
        // Newest first the list is [note g, g1], and both are favourites, so row 0 is the note.
        List<QRCodeRecord> records = open(new int[]{0, 1}, "http://g1.example", "note g");
        // Unfavouriting only drops the row from this list; both records stay in the repository.
        click(row(0).findViewById(R.id.iv_favorite_item));
        assertEquals(1, count());
        assertEquals("http://g1.example", title(0));
        assertFalse(repo().getRecord(records.get(0).getId()).isFavorite());
        assertEquals(2, repo().getRecordsSortedByTime().size());

        // Cancelling the first delete keeps g1; confirming the second removes it. Only the note's
        // typed row is left, and the empty view shows.
        click(row(0).findViewById(R.id.iv_delete_item));
        confirm(false);
        assertNotNull(repo().getRecord(records.get(1).getId()));
        click(row(0).findViewById(R.id.iv_delete_item));
        confirm(true);
        assertNull(repo().getRecord(records.get(1).getId()));
        assertEquals(1, typedRows());
        assertEquals(0, count());
        assertEquals(View.VISIBLE, visibility(activity, R.id.rl_empty));
    }
}

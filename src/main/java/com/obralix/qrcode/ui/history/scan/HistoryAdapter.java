/*
 * Turns a list of QR scan records into swipeable rows with group headers, favourite toggles,
 * delete confirmation and multi-select. bindHolder first hides every optional view, then fills the
 * title, date and thumbnail. It shows a header when a row differs from the one above it, comparing
 * by relative day or by type depending on groupByDate. Its click handlers report back through the
 * HistoryScanView listener. Selection is kept as string ids that are marked only while
 * selectionMode is on, and getSelectedEntities maps them back to records in list order. Changes to
 * mode, grouping or selection redraw every row with notifyDataSetChanged.
 */
package com.obralix.qrcode.ui.history.scan;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.decode.QrDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter for the scan history list. Swipe state and the open or close calls go through the
 * superclass and its item manager mItemManger. The list is the one the fragment owns, so
 * the adapter only sees changes once it is notified.
 */
public class HistoryAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    private Context context;
    private HistoryScanView listener;
    /**
     * The caller's own list, stored by reference and never copied, so the adapter shows whatever
     * the owner puts in it. Header logic assumes rows that belong together are next to each other.
     */
    private List<QRCodeRecord> entities;
    private boolean groupByDate;

    private boolean selectionMode = false;
    /**
     * Ids are stored as String.valueOf(getId()). A record with id 42 is held as "42", and each
     * lookup converts the same way, so a record matches its own entry.
     */
    private List<String> selectedIds = new ArrayList<>();

    HistoryAdapter(Context context, List<QRCodeRecord> entities, boolean groupByDate, HistoryScanView listener) {
        this.context = context;
        this.entities = entities;
        this.groupByDate = groupByDate;
        this.listener = listener;
    }

    /**
     * Turning the mode off drops every selected id, so the next selection starts empty. Turning it
     * on keeps whatever is held. Either way all rows are redrawn to show or hide the check marks.
     */
    void setSelectionMode(boolean enabled) {
        selectionMode = enabled;
        if (!selectionMode) {
            if (!selectedIds.isEmpty()) {
                selectedIds.clear();
            }
        }
        notifyDataSetChanged();
    }

    void setGroupByDate(boolean groupByDate) {
        this.groupByDate = groupByDate;
        // Open swipe rows are closed before every row is rebound with the new header rule.
        mItemManger.closeAllItems();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HistoryHolder) holder, position);
    }

    public HistoryHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the layout params from the row layout apply.
        View itemView = layoutInflater.inflate(R.layout.item_qr_code_list, parent, false);
        return new HistoryHolder(itemView);
    }

    public void bindHolder(final HistoryHolder holder, final int position) {
        final QRCodeRecord entity = entities.get(position);
        // Holders are recycled, so the header, divider, ad container and check mark are hidden
        // first. Without this a view shown for an earlier row would stay visible on this one.
        holder.tvGroupHistory.setVisibility(View.GONE);
        holder.viewLineHistory.setVisibility(View.GONE);
        holder.llContainerAds.setVisibility(View.GONE);
        holder.ivItemSelected.setVisibility(View.GONE);

        holder.tvTitleItem.setText(QrDecoder.getInstance().getDisplayText(entities.get(position)));
        holder.tvDateTimeHistory.setText(AppUtils.formatDateTime(context, entities.get(position).getCreated()));
        holder.ivThumbnailItemHistory.setImageResource(QrDecoder.getInstance().getRowDrawable(entities.get(position).getType()));

        // The check mark appears only when selection mode is on and this record's id is selected.
        if (selectionMode && selectedIds.contains(String.valueOf(entity.getId()))) {
            holder.ivItemSelected.setVisibility(View.VISIBLE);
        }

        if (groupByDate) {
            showDateHeader(holder, entity, position);
        } else {
            showTypeHeader(holder, entity, position);
        }

        if (entity.isFavorite()) {
            holder.ivFavoriteHistory.setImageResource(R.drawable.ico_row_fav);
        } else {
            holder.ivFavoriteHistory.setImageResource(R.drawable.tab_fav);
        }

        // The handler captures the position this row was bound at. Each rebind replaces it with
        // the current position.
        holder.ivDeleteHistory.setOnClickListener(v -> {
            confirmDelete(position, holder.swipeLayoutHistory);
        });

        holder.ivFavoriteHistory.setOnClickListener(v -> {
            // The new state is the opposite of the record's current flag. The icon is set directly
            // here, and a redraw of the whole list is also requested.
            boolean favourite = !entity.isFavorite();
            if (listener != null) {
                listener.setFavourite(entity.getId(), favourite);
            }
            notifyDataSetChanged();

            if (favourite) {
                holder.ivFavoriteHistory.setImageResource(R.drawable.ico_row_fav);
            } else {
                holder.ivFavoriteHistory.setImageResource(R.drawable.tab_fav);
            }

        });

        // A tap on the details area toggles selection while in selection mode and opens details
        // otherwise. When the listener is null, the tap does nothing.
        holder.llDetailsItem.setOnClickListener(v -> {
            if (listener != null) {
                if (selectionMode) {
                    toggleSelection(entity);
                } else {
                    listener.showDetails(entity);
                }
            }
        });

        // Hands this row and its position to the swipe item manager so it can track the row's open
        // or closed state.
        mItemManger.bindView(holder.itemView, position);
    }

    /**
     * Adds the id if it is absent and removes it if present, then redraws so the check mark
     * follows.
     */
    private void toggleSelection(QRCodeRecord entity) {
        if (selectedIds.contains(String.valueOf(entity.getId()))) {
            selectedIds.remove(String.valueOf(entity.getId()));
        } else {
            selectedIds.add(String.valueOf(entity.getId()));
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list each call, in the order of entities rather than the order the rows were
     * selected. Ids without a matching record are skipped. For example, with selected {"7","3"}
     * and record ids 3, 5, 7, it returns the records 3 and 7.
     */
    List<QRCodeRecord> getSelectedEntities() {
        if (selectedIds.isEmpty()) return new ArrayList<>();
        List<QRCodeRecord> qrCodeEntities = new ArrayList<>();
        for (QRCodeRecord entity : entities) {
            if (selectedIds.contains(String.valueOf(entity.getId()))) {
                qrCodeEntities.add(entity);
            }
        }
        return qrCodeEntities;
    }

    /**
     * The first row always gets a header, and so does any row whose type differs from the row
     * above. For types URL, URL, TEXT, URL, headers appear on rows 0, 2 and 3, so a type that is
     * not contiguous gets a second header.
     */
    private void showTypeHeader(HistoryHolder holder, QRCodeRecord entity, final int position) {
        boolean showHeader = false;
        if (position == 0) {
            showHeader = true;
        } else {
            QRCodeRecord prevRecord = entities.get(position - 1);
            boolean isSimilar = entity.getType().equals(prevRecord.getType());
            showHeader = !isSimilar;
        }
        if (showHeader) {
            holder.tvGroupHistory.setVisibility(View.VISIBLE);
            holder.viewLineHistory.setVisibility(View.VISIBLE);
            holder.tvGroupHistory.setText(QrDecoder.getInstance().getTypeLabel(context, entities.get(position).getType()));
        } else {
            holder.tvGroupHistory.setVisibility(View.GONE);
            holder.viewLineHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Rows are grouped by the relative-day text made from getCreated. Two rows share a header
     * when that text is equal, even if the raw values differ.
     */
    private void showDateHeader(HistoryHolder holder, QRCodeRecord entity, final int position) {
        // The label for this row is computed once and shown only when this row starts a new run of
        // equal labels.
        String dateHeaderText = AppUtils.formatRelativeDay(context, entity.getCreated());
        boolean showHeader = false;
        if (position == 0) {
            showHeader = true;
        } else {
            QRCodeRecord prevRecord = entities.get(position - 1);
            boolean isSimilar = AppUtils.formatRelativeDay(context, entity.getCreated())
                    .equals(AppUtils.formatRelativeDay(context, prevRecord.getCreated()));
            showHeader = !isSimilar;
        }
        if (showHeader) {
            holder.tvGroupHistory.setVisibility(View.VISIBLE);
            holder.viewLineHistory.setVisibility(View.VISIBLE);
            holder.tvGroupHistory.setText(dateHeaderText);
        } else {
            holder.tvGroupHistory.setVisibility(View.GONE);
            holder.viewLineHistory.setVisibility(View.GONE);
        }
    }

    /**
     * The positive button passes the record at the captured position to deleteRecord, then calls
     * the two swipe helpers on mItemManger.
     */
    private void confirmDelete(final int position, final SwipeLayout swipeLayoutItem) {
        // Builds the dialog with the adapter's context, so that context must be able to show a
        // dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.lbl_delete_qr_code);
        builder.setMessage(R.string.lbl_question_qr_code);
        builder.setPositiveButton(R.string.lbl_delete, (dialog, which) -> {
            if (listener != null) {
                // The adapter does not remove the record from entities itself. The row disappears
                // only when the list owner refills the list and notifies the adapter.
                listener.deleteRecord(entities.get(position));
            }
            mItemManger.removeShownLayouts(swipeLayoutItem);
            mItemManger.closeAllItems();
        });
        // Cancel just dismisses the dialog, leaving the row swiped open.
        builder.setNegativeButton(R.string.lbl_cancel, null);
        builder.show();
    }

    @Override
    public void closeAllItems() {
        // Closes open swipe rows and then redraws every row.
        mItemManger.closeAllItems();
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, the same swipe_item id that the holder binds.
        return R.id.swipe_item;
    }

    /**
     * Row views for one record. ButterKnife.bind fills every annotated field in the constructor,
     * and all of them are required, so the row layout must contain each id.
     */
    static class HistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_item)
        SwipeLayout swipeLayoutHistory;
        @BindView(R.id.view_line_item)
        View viewLineHistory;
        @BindView(R.id.iv_thumbnail_item)
        RoundedImageView ivThumbnailItemHistory;
        @BindView(R.id.tv_title_item)
        TextView tvTitleItem;
        @BindView(R.id.tv_date_time_item)
        TextView tvDateTimeHistory;
        @BindView(R.id.tv_group_item)
        TextView tvGroupHistory;
        @BindView(R.id.iv_delete_item)
        ImageView ivDeleteHistory;
        @BindView(R.id.iv_favorite_item)
        ImageView ivFavoriteHistory;
        @BindView(R.id.ll_details_item)
        ViewGroup llDetailsItem;
        @BindView(R.id.view_group_details_item)
        ViewGroup viewGroupDetailsItem;
        @BindView(R.id.ll_right_item)
        ViewGroup llRightItem;
        @BindView(R.id.ll_ads_container_item)
        ViewGroup llContainerAds;
        @BindView(R.id.iv_item_selected)
        View ivItemSelected;

        HistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

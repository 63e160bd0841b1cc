/*
 * Shows favorite QR records in a swipeable list and binds each row's title, time and type icon. It
 * also decides whether a header sits above the row. The header is a day label or a type label,
 * chosen by groupByDate, and appears only where the row's key differs from the row above. The list
 * passed in is shared and is shortened in place when a row is unfavorited, while deletion is
 * handed to the listener. The swipe item manager inherited from RecyclerSwipeAdapter tracks open
 * rows, and all rows are closed after each change.
 */
package com.obralix.qrcode.ui.favorites.adapter;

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
import com.obralix.qrcode.ui.favorites.FavoritesListener;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.decode.QrDecoder;

import java.util.List;

/**
 * Lists favorite records with swipe rows; the header text above each row depends on groupByDate.
 */
public class FavoritesAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This is the caller's list, stored without copying. The unfavorite click removes from it
     * directly, so the caller sees the removal.
     */
    private List<QRCodeRecord> items;
    private FavoritesListener listener;
    /**
     * When true, headers are the relative day of getCreated(). When false, headers are the record
     * type.
     */
    private boolean groupByDate;

    public FavoritesAdapter(Context context, List<QRCodeRecord> items, FavoritesListener listener, boolean groupByDate) {
        this.context  = context;
        this.items    = items;
        this.listener = listener;
        this.groupByDate = groupByDate;
    }

    public void setGroupByDate(boolean groupByDate) {
        this.groupByDate = groupByDate;
        // Open rows are closed and every row is rebound, because each header depends on the mode
        // and on the row above.
        mItemManger.closeAllItems();
        notifyDataSetChanged();
    }

    @Override
    public FavoritesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qr_code_favorites_list, parent, false);
        return new FavoritesHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FavoritesHolder) holder, position);
    }

    public void bindItem(FavoritesHolder holder, int position) {
        final QRCodeRecord item = items.get(position);

        // Holders are recycled, so the header, divider and ad container are hidden first. The
        // header methods below show the first two again where needed, and the ad container stays
        // hidden.
        holder.tvGroupFavorites.setVisibility(View.GONE);
        holder.viewLineFavorites.setVisibility(View.GONE);
        holder.llContainerAds.setVisibility(View.GONE);

        holder.tvTitleItem.setText(QrDecoder.getInstance().getDisplayText(item));
        // The time text is taken from getCreated(), and the day headers use the same value.
        holder.tvDateTimeFavorites.setText(AppUtils.formatDateTime(context, item.getCreated()));
        holder.ivThumbnailFavorites.setImageResource(QrDecoder.getInstance().getRowDrawable(item.getType()));

        if (groupByDate) {
            updateDateHeader(holder, item, position); // headers by day
        } else {
            updateGroupHeader(holder, item, position); // headers by code type
        }

        holder.ivFavorites.setImageResource(R.drawable.ico_row_fav);
        // The position is captured at bind time. Unfavoriting removes that row from the shared
        // list and reports the record's id to the listener with false.
        holder.ivFavorites.setOnClickListener(view -> {
            items.remove(position);
            notifyItemRemoved(position);
            // Rows from position on are rebound, which refreshes their captured positions and
            // their headers, since each now has a different row above it. Example: removing index
            // 1 of [A, B, C] makes C index 1, and C's header is recomputed against A.
            notifyItemRangeChanged(position, items.size());
            mItemManger.removeShownLayouts(holder.swipeLayoutFavorites);
            mItemManger.closeAllItems();
            if (listener != null) {listener.setFavorite(item.getId(), false);}
        });

        // Passes this row's swipe layout so that, after confirmation, the dialog can drop it from
        // the swipe manager.
        holder.ivDeleteFavorites.setOnClickListener(view -> showDeleteDialog(position, holder.swipeLayoutFavorites));

        holder.llDetailsItem.setOnClickListener(view -> {
            if (listener != null) {listener.showDetails(item);}
        });

        // Ties the swipe manager's open or closed state to this position, because a recycled view
        // may have shown another row's state before.
        mItemManger.bindView(holder.itemView, position);
    }

    /**
     * A header is shown at position 0 and wherever the type differs from the previous row's, so
     * headers mark runs. Types [URL, URL, TEXT] get headers at rows 0 and 2. A type appears under
     * a single header only if the list is ordered by type.
     */
    private void updateGroupHeader(FavoritesHolder holder, QRCodeRecord item, int position) {
        boolean showHeadItem = true;
        if (position != 0) {
            QRCodeRecord prevItem = items.get(position - 1);
            if (item.getType().equals(prevItem.getType())) {
                showHeadItem = false;
            }
        }

        if (showHeadItem) {
            holder.tvGroupFavorites.setVisibility(View.VISIBLE);
            holder.viewLineFavorites.setVisibility(View.VISIBLE);
            holder.tvGroupFavorites.setText(
                    QrDecoder.getInstance().getTypeLabel(context, items.get(position).getType()));
        } else {
            holder.tvGroupFavorites.setVisibility(View.GONE);
            holder.viewLineFavorites.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same run rule as updateGroupHeader, but compares the formatted relative-day
     * labels rather than the timestamps. Rows therefore group by whatever text formatRelativeDay
     * yields for them.
     */
    private void updateDateHeader(FavoritesHolder holder, QRCodeRecord item, int position) {
        String formattedTime = AppUtils.formatRelativeDay(context, item.getCreated());

        boolean showHeadItem = true;
        if (position != 0) {
            QRCodeRecord prevItem = items.get(position - 1);
            String formattedTimePrev = AppUtils.formatRelativeDay(context, prevItem.getCreated());
            if (formattedTime.equals(formattedTimePrev)) {
                showHeadItem = false;
            }
        }

        if (showHeadItem) {
            holder.tvGroupFavorites.setVisibility(View.VISIBLE);
            holder.viewLineFavorites.setVisibility(View.VISIBLE);
            holder.tvGroupFavorites.setText(formattedTime);
        } else {
            holder.tvGroupFavorites.setVisibility(View.GONE);
            holder.viewLineFavorites.setVisibility(View.GONE);
        }
    }

    /**
     * Only on confirmation is the record at position handed to deleteEntry. The list itself is
     * left unchanged here.
     */
    private void showDeleteDialog(int position, final SwipeLayout swipeLayout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.lbl_delete_qr_code);
        builder.setMessage(R.string.lbl_question_qr_code);
        builder.setPositiveButton(R.string.lbl_delete, (dialog, which) -> {
            if (listener != null) {listener.deleteEntry(items.get(position));}
            // After confirmation, this row's swipe layout leaves the manager's shown set and every
            // open row is closed.
            mItemManger.removeShownLayouts(swipeLayout);
            mItemManger.closeAllItems();
        });
        builder.setNegativeButton(R.string.lbl_cancel, null);
        builder.show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id, so the position is ignored.
        return R.id.swipe_item;
    }

    /**
     * Holds the view references for one favorites row. ButterKnife.bind fills each annotated field
     * from the row view by its id.
     */
    static class FavoritesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_item)
        SwipeLayout swipeLayoutFavorites;
        @BindView(R.id.iv_thumbnail_item)
        RoundedImageView ivThumbnailFavorites;
        @BindView(R.id.tv_group_item)
        TextView tvGroupFavorites;
        @BindView(R.id.tv_date_time_item)
        TextView tvDateTimeFavorites;
        @BindView(R.id.tv_title_item)
        TextView tvTitleItem;
        @BindView(R.id.iv_favorite_item)
        ImageView ivFavorites;
        @BindView(R.id.iv_delete_item)
        ImageView ivDeleteFavorites;
        @BindView(R.id.view_line_item)
        View viewLineFavorites;
        @BindView(R.id.ll_details_item)
        ViewGroup llDetailsItem;
        @BindView(R.id.view_group_details_item)
        ViewGroup viewGroupDetailsItem;
        @BindView(R.id.ll_ads_container_item)
        ViewGroup llContainerAds;

        FavoritesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

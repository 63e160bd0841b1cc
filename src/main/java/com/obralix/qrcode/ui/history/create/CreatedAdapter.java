/*
 * Lists the codes the user created as swipeable rows showing title, creation time and type icon. A
 * row's delete icon opens a confirmation dialog, and its details area forwards the record to the
 * listener. Neither action changes the list here, so the list only changes when its owner reloads
 * it. The swipe item manager from RecyclerSwipeAdapter keeps open-row state by position.
 */
package com.obralix.qrcode.ui.history.create;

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
import com.obralix.qrcode.data.models.CreatedQRCode;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.decode.QrDecoder;

import java.util.List;

public class CreatedAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list is stored without copying, so changes made by its owner show up after a notify
     * call.
     */
    private List<CreatedQRCode> items;
    /**
     * Both handlers call this without a null check, so it must be non-null.
     */
    private CreatedItemListener listener;

    CreatedAdapter(Context context, List<CreatedQRCode> items, final CreatedItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_created_qr, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        final CreatedQRCode item = items.get(position);
        holder.tvTitleItem.setText(item.getTitle());
        holder.tvDateTime.setText(AppUtils.formatDateTime(context, item.getCreated()));
        holder.ivThumbnailItem.setImageResource(QrDecoder.getInstance().getRowDrawable(item.getType()));

        // The position and holder are captured at bind time, and the dialog later reads items at
        // that position.
        holder.ivDelete.setOnClickListener(view -> showDeleteDialog(position, holder.swipeLayout));

        holder.llDetailsItem.setOnClickListener(view -> listener.onItemClick(item));

        // Binds swipe state to this position so a recycled row shows the open or closed state of
        // its new item.
        mItemManger.bindView(holder.itemView, position);
    }

    private void showDeleteDialog(int position, SwipeLayout swipeLayout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.lbl_delete_qr_code);
        builder.setMessage(R.string.lbl_question_qr_code);
        builder.setPositiveButton(R.string.lbl_delete, (dialog, which) -> {
            // The record is read when the button is pressed, using the position captured at bind
            // time.
            listener.onItemDelete(items.get(position));
            mItemManger.removeShownLayouts(swipeLayout);
            mItemManger.closeAllItems();
        });
        // The handler is empty, so cancel only dismisses the dialog.
        builder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> {

        });
        builder.show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row returns the same SwipeLayout id, whatever the position.
        return R.id.swipe_item;
    }

    /**
     * Holds the view references for one created-code row. ButterKnife.bind fills the annotated
     * fields from the row view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_item)
        SwipeLayout swipeLayout;
        @BindView(R.id.iv_thumbnail_item)
        RoundedImageView ivThumbnailItem;
        @BindView(R.id.tv_title_item)
        TextView tvTitleItem;
        @BindView(R.id.tv_date_time_item)
        TextView tvDateTime;
        @BindView(R.id.iv_delete_item)
        ImageView ivDelete;
        @BindView(R.id.ll_details_item)
        ViewGroup llDetailsItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

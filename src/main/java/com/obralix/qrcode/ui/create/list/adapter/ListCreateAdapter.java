/*
 * Renders the create-type rows in a RecyclerView. onCreateViewHolder inflates a row and binds its
 * views through ListCreateHolder. onBindViewHolder fills the icon and title from the CreateItem at
 * that position and routes taps to the ListCreateCallback with the row's title. The list is held
 * by reference, so the caller must notify the adapter after changing it.
 */
package com.obralix.qrcode.ui.create.list.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.create.list.ListCreateCallback;
import com.obralix.qrcode.ui.create.list.model.CreateItem;

import java.util.List;

public class ListCreateAdapter extends RecyclerView.Adapter {

    private List<CreateItem> items;
    private ListCreateCallback listener;

    public ListCreateAdapter(List<CreateItem> items, ListCreateCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Inflated with attachToRoot false so that the RecyclerView, not the inflater, adds the row to
     * parent.
     */
    public ListCreateHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_create_list, parent, false);
        return new ListCreateHolder(view);
    }

    /**
     * The click lambda captures this position's item, so a recycled holder reports the title of
     * whatever item it was last bound to.
     */
    public void bindHolder(ListCreateHolder holder, @SuppressLint("RecyclerView") int position) {
        CreateItem item = items.get(position);

        holder.ivCreate.setImageResource(item.iconRes);
        holder.tvTitleCreate.setText(item.title);
        holder.viewGroupItemCreate.setOnClickListener(view -> listener.onItemSelected(item.title));
        // Returning false leaves the touch unconsumed, so the view's normal press and click
        // handling still runs.
        holder.viewGroupItemCreate.setOnTouchListener((view, event) -> false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because createHolder is the only source of holders here.
        bindHolder((ListCreateHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ListCreateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_create)
        RoundedImageView ivCreate;

        @BindView(R.id.tv_title_item_create)
        TextView tvTitleCreate;

        @BindView(R.id.view_group_item_create)
        ViewGroup viewGroupItemCreate;

        ListCreateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

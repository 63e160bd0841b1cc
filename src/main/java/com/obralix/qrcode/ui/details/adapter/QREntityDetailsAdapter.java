/*
 * Shows a list of DetailsItem title and content pairs in a RecyclerView. Each row is inflated from
 * one layout, its holder gets two text views bound by ButterKnife, and binding writes the item at
 * that position into them.
 */
package com.obralix.qrcode.ui.details.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.details.model.DetailsItem;

import java.util.List;

public class QREntityDetailsAdapter
        extends RecyclerView.Adapter<QREntityDetailsAdapter.MyViewHolder> {
    private Context context;
    /**
     * Kept by reference, so getItemCount reads the caller's list directly, not a copy.
     */
    private List<DetailsItem> items;

    public QREntityDetailsAdapter(Context context, List<DetailsItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_content_qr_entity, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DetailsItem item = items.get(position);
        holder.tvTitle.setText(item.title);

        // Content is parsed as HTML markup, while the title is shown as plain text.
        holder.tvContent.setText(Html.fromHtml(item.content));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_content) TextView tvContent;

        MyViewHolder(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
        }
    }
}

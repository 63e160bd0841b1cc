/*
 * Connects a created-code row holder to its six child views. The constructor looks up each one by
 * id in the row view and assigns it to the holder, and unbind sets them back to null. A missing id
 * or a view of another type makes the lookup fail, and the error names the field from the quoted
 * text. unbind clears target first, so a second call throws.
 */
package com.obralix.qrcode.ui.history.create;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obralix.qrcode.lite.R;

public class CreatedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreatedAdapter.ViewHolder target;

  public CreatedAdapter$ViewHolder_ViewBinding(CreatedAdapter.ViewHolder target, View source) {
    this.target = target;

    // The swipe_item view must be a SwipeLayout, matching the id CreatedAdapter reports for its
    // swipe layout.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item, "field 'swipeLayout'", SwipeLayout.class);
    target.ivThumbnailItem = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_item, "field 'ivThumbnailItem'", RoundedImageView.class);
    target.tvTitleItem = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tvTitleItem'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time_item, "field 'tvDateTime'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_item, "field 'ivDelete'", ImageView.class);
    target.llDetailsItem = Utils.findRequiredViewAsType(source, R.id.ll_details_item, "field 'llDetailsItem'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CreatedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.ivThumbnailItem = null;
    target.tvTitleItem = null;
    target.tvDateTime = null;
    target.ivDelete = null;
    target.llDetailsItem = null;
  }
}

/*
 * Fills a QREntityDetailsAdapter row holder's two text fields from its item view, and unbind
 * clears them again.
 */
package com.obralix.qrcode.ui.details.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class QREntityDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QREntityDetailsAdapter.MyViewHolder target;

  public QREntityDetailsAdapter$MyViewHolder_ViewBinding(QREntityDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the row layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    QREntityDetailsAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}

/*
 * Wires the created-history screen's views. The constructor assigns the list, empty view and ad
 * container by id and attaches click handlers that call onBack and onDelete on the activity. The
 * lookups are required, so a missing id fails at construction. The two buttons are kept in fields
 * so unbind can remove their listeners. unbind also nulls the activity's fields and throws if it
 * is called twice.
 */
package com.obralix.qrcode.ui.history.create;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class CreatedQRHistoryActivity_ViewBinding implements Unbinder {
  private CreatedQRHistoryActivity target;

  private View btnBack;

  private View btnDelete;

  public CreatedQRHistoryActivity_ViewBinding(final CreatedQRHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.rvCreatedQRCode = Utils.findRequiredViewAsType(source, R.id.rv_created_qr_code, "field 'rvCreatedQRCode'", RecyclerView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmptyView'", RelativeLayout.class);
    target.frContainerAds = Utils.findRequiredViewAsType(source, R.id.fr_container_ads, "field 'frContainerAds'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBack = view;
    // The debouncing listener drops a rapid repeat click instead of calling onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_created_qr, "method 'onDelete'");
    btnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete();
      }
    });
  }

  @Override
  public void unbind() {
    CreatedQRHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCreatedQRCode = null;
    target.rlEmptyView = null;
    target.frContainerAds = null;

    // Removing the listener stops a click from reaching the activity after unbind.
    btnBack.setOnClickListener(null);
    btnBack = null;
    btnDelete.setOnClickListener(null);
    btnDelete = null;
  }
}

/*
 * Wires ListCreateFragment to its layout for ButterKnife. The constructor looks up the list and
 * detail views and attaches click handlers for the container and the history button, and unbind
 * reverses every one of those assignments.
 */
package com.obralix.qrcode.ui.create.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class ListCreateFragment_ViewBinding implements Unbinder {
    private ListCreateFragment target;
    private View viewContainerCreateList;
    private View viewOpenCreatedQrHistory;

    public ListCreateFragment_ViewBinding(final ListCreateFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when source lacks the id, and the quoted text names the
        // field or method in that error.
        target.rvListCreate = Utils.findRequiredViewAsType(source, R.id.rv_create_list, "field 'rvListCreate'", RecyclerView.class);
        target.frCreateDetails = Utils.findRequiredViewAsType(source, R.id.fr_create_details, "field 'frCreateDetails'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fr_container_create_list, "method 'templeClick'");
        viewContainerCreateList = view;
        // The debouncing listener ignores further clicks until the main thread has run once after
        // the accepted one, so a quick double tap cannot open two history screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.templeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_open_created_qr_history, "method 'openCreatedQRHistory'");
        viewOpenCreatedQrHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCreatedQRHistory();
            }
        });
    }

    @Override
    public void unbind() {
        ListCreateFragment target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvListCreate = null;
        target.frCreateDetails = null;
        // Removing the listeners drops the anonymous classes' hold on target.
        viewContainerCreateList.setOnClickListener(null);
        viewContainerCreateList = null;
        viewOpenCreatedQrHistory.setOnClickListener(null);
        viewOpenCreatedQrHistory = null;

    }
}

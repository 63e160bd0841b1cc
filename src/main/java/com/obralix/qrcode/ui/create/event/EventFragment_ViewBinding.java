/*
 * Connects EventFragment's annotated fields and click methods to the views of its layout. The
 * constructor finds each required view by id, casts it to the field's type, stores it in the
 * fragment, and attaches click listeners that call the fragment's handlers. It keeps its own
 * references to the four clickable views so that unbind can detach their listeners and clear every
 * field. unbind can run only once; a second call throws.
 */
package com.obralix.qrcode.ui.create.event;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class EventFragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, and also serves as the guard against unbinding twice.
     */
    private EventFragment target;

    private View viewSaveQrCode;
    private View viewBeginTime;
    private View viewEndTime;
    /**
     * The back view has no field in the fragment, so this is the only reference that lets unbind
     * remove its listener.
     */
    private View viewBackCreate;

    public EventFragment_ViewBinding(final EventFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, for the message shown when the view
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_save_qr_code, "field 'ivSaveQREncodeEvent' and method 'createQREncodeEvent'");
        target.ivSaveQREncodeEvent = Utils.castView(view, R.id.iv_save_qr_code, "field 'ivSaveQREncodeEvent'", ImageView.class);
        viewSaveQrCode = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap on save does not call createQREncodeEvent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createQREncodeEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'tvBeginTime' and method 'showBeginTimePicker'");
        target.tvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
        viewBeginTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showBeginTimePicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'showEndTimePicker'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showEndTimePicker();
            }
        });
        // Views without a click handler are found and cast in one step.
        target.etTitleEvent = Utils.findRequiredViewAsType(source, R.id.et_title_event, "field 'etTitleEvent'", AutoCompleteTextView.class);
        target.etLocationEvent = Utils.findRequiredViewAsType(source, R.id.et_location_event, "field 'etLocationEvent'", AutoCompleteTextView.class);
        target.etUrlEvent = Utils.findRequiredViewAsType(source, R.id.et_url_event, "field 'etUrlEvent'", AutoCompleteTextView.class);
        target.etDescriptionEvent = Utils.findRequiredViewAsType(source, R.id.et_description_event, "field 'etDescriptionEvent'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.view_back_create, "method 'backEventCreate'");
        viewBackCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backEventCreate();
            }
        });
    }

    @Override
    public void unbind() {
        EventFragment target = this.target;
        // Checked before anything else, so nothing is cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSaveQREncodeEvent = null;
        target.tvBeginTime = null;
        target.tvEndTime = null;
        target.etTitleEvent = null;
        target.etLocationEvent = null;
        target.etUrlEvent = null;
        target.etDescriptionEvent = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listeners that captured it.
        viewSaveQrCode.setOnClickListener(null);
        viewSaveQrCode = null;
        viewBeginTime.setOnClickListener(null);
        viewBeginTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewBackCreate.setOnClickListener(null);
        viewBackCreate = null;
    }
}

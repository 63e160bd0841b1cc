/*
 * Collects an event's title, location, description and start and end times, and hands them to
 * CreatePresenter to build an event QR code. Start and end times come from one reusable dialog
 * that switches between a date picker and a time picker. The pending value lives in a per-pick
 * Calendar, and the OK handler checks it against the current time and the other bound before
 * storing it in beginTime or endTime and its label. The pickingBegin flag is shared by every
 * dialog listener and decides which calendar and which bound they touch. When onQrContentChanged
 * delivers a QR_EVENT record, eventData is kept; fillEventFields copies it into the form from
 * onCreateView, and showQrResult uses it to choose between returning the result and opening its
 * details.
 */
package com.obralix.qrcode.ui.create.event;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.data.models.qr.QREvent;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.create.BaseCreateFragment;
import com.obralix.qrcode.ui.create.CreatePresenter;
import com.obralix.qrcode.ui.create.CreateView;
import com.obralix.qrcode.ui.create.root.RootCreateFragment;
import com.obralix.qrcode.ui.edit.EditCreatedQRActivity;
import com.obralix.qrcode.ui.main.MainActivity;
import com.utility.DebugLog;
import com.utility.UtilsLib;

import java.util.Calendar;

/**
 * Implements CreateView so the presenter can report field errors through showError and the
 * finished item through showQrResult.
 */
public class EventFragment extends BaseCreateFragment implements CreateView {

    @BindView(R.id.iv_save_qr_code)
    ImageView ivSaveQREncodeEvent;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_title_event)
    AutoCompleteTextView etTitleEvent;
    @BindView(R.id.et_location_event)
    AutoCompleteTextView etLocationEvent;
    @BindView(R.id.et_url_event)
    AutoCompleteTextView etUrlEvent;
    @BindView(R.id.et_description_event)
    AutoCompleteTextView etDescriptionEvent;

    /**
     * Rebuilt on every onCreateView and bound to this fragment as its view.
     */
    private CreatePresenter presenter;
    private Context context;
    /**
     * Epoch milliseconds; 0 means not chosen yet, and the OK handler skips the comparison against
     * the other bound while that bound is still 0.
     */
    private long beginTime = 0;
    private long endTime = 0;
    /**
     * Starts false, so the first dialog opens on the time picker; it is not reset between
     * openings, so a later dialog opens in the mode last used.
     */
    private boolean showDatePicker = false;
    private boolean pickingBegin = false;
    /**
     * Each is replaced with a fresh calendar at the current time on every label click, so picker
     * edits always start from now, not from the earlier choice.
     */
    private Calendar beginCalendar, endCalendar;
    private TextView dateOrTimeView;
    private DatePicker datePicker;
    private TimePicker timePicker;
    /**
     * Set back to null by OK and Cancel; showPickerDialog builds a new dialog only while this is
     * null.
     */
    private Dialog dialog;
    /**
     * Non-null means an existing event is being edited; showQrResult then returns the result
     * instead of opening details.
     */
    private QREvent eventData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subview_create_event, container, false);
        context = getContext();
        // Binding must happen before fillEventFields, which writes into the bound views.
        ButterKnife.bind(this, view);
        presenter = new CreatePresenter(context);
        presenter.setView(this);
        fillEventFields();
        return view;
    }

    /**
     * Does nothing while eventData is null; fillEventFields runs only from onCreateView, so an
     * eventData set after the view exists shows only if this is called again.
     */
    public void fillEventFields() {
        if (eventData != null) {
            // The title field is filled from getLocation() and the location field from
            // getOrganizer().
            etTitleEvent.setText(eventData.getLocation() == null ? "" : eventData.getLocation());
            etDescriptionEvent.setText(eventData.getNotes() == null ? "" : eventData.getNotes());
            etLocationEvent.setText(eventData.getOrganizer() == null ? "" : eventData.getOrganizer());
            // Copying the stored times means createEventQr and the OK checks use them even if the
            // picker is never opened.
            beginTime = eventData.getStartTime();
            endTime = eventData.getEndTime();
            try {
                tvBeginTime.setText(AppUtils.formatDate(getContext(), beginTime) + ", " + AppUtils.formatTime(getContext(), beginTime));
                tvEndTime.setText(AppUtils.formatDate(getContext(), endTime) + ", " + AppUtils.formatTime(getContext(), endTime));
            } catch (Exception e) {
                DebugLog.loge(Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        etTitleEvent.requestFocus();
    }

    @OnClick(R.id.tv_begin_time)
    void showBeginTimePicker() {
        pickingBegin = true;
        beginCalendar = Calendar.getInstance();
        showPickerDialog();
    }

    @OnClick(R.id.tv_end_time)
    void showEndTimePicker() {
        pickingBegin = false;
        endCalendar = Calendar.getInstance();
        showPickerDialog();
    }

    /**
     * Sends the raw field texts; validation happens in the presenter, which answers through
     * showError or showQrResult.
     */
    @OnClick(R.id.iv_save_qr_code)
    void createQREncodeEvent() {
        String title = etTitleEvent.getText().toString();
        String location = etLocationEvent.getText().toString();
        String description = etDescriptionEvent.getText().toString();
        // The presenter receives both the millisecond fields and the label texts.
        String endText = tvEndTime.getText().toString();
        String beginText = tvBeginTime.getText().toString();
        presenter.createEventQr(title, location, description, this.beginTime, this.endTime, beginText, endText);
    }

    @OnClick(R.id.view_back_create)
    void backEventCreate() {
        // Inside the edit activity the fragment navigates back; inside MainActivity it pops the
        // root create fragment's child back stack; under any other host nothing happens.
        if (getContext() instanceof EditCreatedQRActivity) {
            navigateBack();
        } else if (getContext() instanceof MainActivity) {
            RootCreateFragment.getInstance().getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void onQrContentChanged(QRCodeRecord record) {
        // super is called first, before the event is taken from the record.
        super.onQrContentChanged(record);
        if (record != null) {
            // Only records of type "QR_EVENT" feed eventData. Any other record leaves the previous
            // eventData in place.
            if (record.getType().equals("QR_EVENT")) {
                // A QR_EVENT record whose event is null also leaves the previous eventData in
                // place.
                if (record.getEvent() != null) {
                    eventData = record.getEvent();
                }
            }
        }
    }

    @Override
    public void resetErrors() {
        etTitleEvent.setError(null);
        etLocationEvent.setError(null);
        etDescriptionEvent.setError(null);
        // The three text fields are cleared here before the base class clears whatever errors it
        // tracks.
        super.resetErrors();
    }

    /**
     * Writes year, zero-based month and day into the calendar chosen by pickingBegin; its hour and
     * minute stay as they were.
     */
    private DatePicker.OnDateChangedListener dateChangedListener = (datePicker, year, month, day)->{
        if (pickingBegin) {
            beginCalendar.set(Calendar.YEAR, year);
            beginCalendar.set(Calendar.MONTH, month);
            beginCalendar.set(Calendar.DAY_OF_MONTH, day);
        } else {
            endCalendar.set(Calendar.YEAR, year);
            endCalendar.set(Calendar.MONTH, month);
            endCalendar.set(Calendar.DAY_OF_MONTH, day);
        }
    };

    /**
     * TimePicker reports hour as 0 to 23 even in 12-hour display. Seconds are zeroed, so a pick
     * made at 10:15:30 and changed to 10:20 becomes 10:20:00.
     */
    private TimePicker.OnTimeChangedListener timeChangedListener = (time, hour, minute)->{
        if (pickingBegin) {
            beginCalendar.set(Calendar.HOUR_OF_DAY, hour);
            beginCalendar.set(Calendar.MINUTE, minute);
            beginCalendar.set(Calendar.SECOND, 0);
        } else {
            endCalendar.set(Calendar.HOUR_OF_DAY, hour);
            endCalendar.set(Calendar.MINUTE, minute);
            endCalendar.set(Calendar.SECOND, 0);
        }
    };

    /**
     * Cancel discards calendar edits; beginTime and endTime keep their values.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(dialog!=null){
                dialog.dismiss();
                dialog=null;
            }
        }
    };

    /**
     * Since the calendar starts at the moment of the click, pressing OK without changing anything
     * gives a time at or before now and is rejected as past. A rejected value returns before the
     * dismiss, so the dialog stays open for another try.
     */
    private View.OnClickListener okListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (pickingBegin) {
                long milliseconds = beginCalendar.getTimeInMillis();
                long current = System.currentTimeMillis();
                if (milliseconds <= current) {
                    UtilsLib.showToast(context, R.string.msg_alert_time_in_the_past);
                    return;
                }
                else  if (endTime != 0 && milliseconds >= endTime) {
                    UtilsLib.showToast(context, R.string.msg_alert_start_time_greater_than_end_time);
                    return;
                } else {
                    beginTime = beginCalendar.getTimeInMillis();
                    tvBeginTime.setText(AppUtils.formatDate(getContext(), beginTime) + ", " + AppUtils.formatTime(getContext(), beginTime));
                }
            } else {
                long milliseconds = endCalendar.getTimeInMillis();
                long current = System.currentTimeMillis();
                if (milliseconds <= current) {
                    UtilsLib.showToast(context, R.string.msg_alert_time_in_the_past);
                    return;
                }
                else if (beginTime != 0 && milliseconds <= beginTime) {
                    UtilsLib.showToast(context, R.string.msg_alert_end_time_less_than_start_time);
                    return;
                } else {
                    endTime = endCalendar.getTimeInMillis();
                    tvEndTime.setText(AppUtils.formatDate(getContext(), endTime) + ", " + AppUtils.formatTime(getContext(), endTime));
                }
            }

            // Reached only when a value was accepted and stored.
            if(dialog!=null){
                dialog.dismiss();
                dialog=null;
            }
        }
    };

    /**
     * Switching modes keeps both calendars, so date and time edits combine into one value.
     */
    private View.OnClickListener toggleModeListener = view -> {
        showDatePicker = !showDatePicker;
        refreshPickerView();
    };

    // The toggle label shows the value of the picker that is currently hidden
    private void refreshPickerView() {

        if (showDatePicker) {
            // The label is computed from the calendar at toggle time, so it reflects edits made in
            // the other picker.
            dateOrTimeView.setText(pickingBegin ? AppUtils.formatTime(getContext(), beginCalendar.getTimeInMillis()) :
                    AppUtils.formatTime(getContext(), endCalendar.getTimeInMillis()));

            timePicker.setVisibility(View.GONE);
            datePicker.setVisibility(View.VISIBLE);

        } else {
            dateOrTimeView.setText(pickingBegin ? AppUtils.formatDate(getContext(), beginCalendar.getTimeInMillis()) :
                    AppUtils.formatDate(getContext(), endCalendar.getTimeInMillis()));
            timePicker.setVisibility(View.VISIBLE);
            datePicker.setVisibility(View.GONE);
        }
    }

    /**
     * The calendar for pickingBegin must already be set before this runs, because
     * refreshPickerView reads it; both label click handlers set it first.
     */
    public void showPickerDialog() {
        // A dialog closed another way, such as with the back key, leaves this field set, so that
        // same dialog is shown again.
        if(dialog==null) {
            dialog = new Dialog(getActivity());
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = layoutInflater.inflate(R.layout.dialog_calender_view, null);

            // Android requires requestFeature before setContentView, so the no-title request must
            // come first.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            AppUtils.setViewSize(getActivity(), view, 90, -1);
        }

        // The lookups run on every call so the fields always point at the views of the current
        // dialog.
        timePicker = dialog.findViewById(R.id.time_picker);
        datePicker = dialog.findViewById(R.id.date_picker);
        dateOrTimeView = dialog.findViewById(R.id.tv_date_or_time);
        TextView tvOk = dialog.findViewById(R.id.tv_ok_picker);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel_picker);

        refreshPickerView();
        Calendar now = Calendar.getInstance();
        // The date picker starts on today, which matches the calendar just set to now; init also
        // attaches the date listener.
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), dateChangedListener);
        timePicker.setOnTimeChangedListener(timeChangedListener);
        // The clock style follows the device's 24-hour setting.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(context));

        dateOrTimeView.setOnClickListener(toggleModeListener);
        tvCancel.setOnClickListener(dismissListener);
        tvOk.setOnClickListener(okListener);
        dialog.show();
    }

    @Override
    public void showError(String error) {
        // Keys come from the presenter; any key not listed is ignored. Only the title error also
        // opens the keyboard.
        switch (error) {
            case "TITLE_EVENT":
                etTitleEvent.requestFocus();
                UtilsLib.showKeyboard(context, etTitleEvent);
                etTitleEvent.setError(getString(R.string.error_title_event));
                break;
            case "LOCATION_EVENT":
                etLocationEvent.requestFocus();
                etLocationEvent.setError(getString(R.string.error_location_event));
                break;
            case "DESCRIPTION_EVENT":
                etDescriptionEvent.requestFocus();
                etDescriptionEvent.setError(getString(R.string.error_input_description_event));
                break;
            case "BEGIN_EVENT":
                UtilsLib.showToast(context, getString(R.string.lbl_validate_begin_time));
                break;
            case "END_EVENT":
                UtilsLib.showToast(context, getString(R.string.lbl_validate_end_time));
                break;
        }
    }

    @Override
    public void showQrResult(QRHistoryItem qrResult) {
        // Both branches end with navigateBack, so the form closes after any successful result.
        if (eventData != null) {
            sendQrResult(qrResult);
        } else {
            AppUtils.openEncodeDetails(context, qrResult);
        }
        navigateBack();
    }
}

/*
 * Builds a location QR code from a latitude, a longitude and a search query typed by the user.
 * onCreateView inflates the layout, binds the views through ButterKnife, creates a CreatePresenter
 * and registers the fragment as its CreateView, whose showError and showQrResult overrides are
 * defined here. Pressing save passes the three raw field strings to createLocationQr. A location
 * handed to onQrContentChanged before the view is created puts the screen in edit mode. In that
 * mode fillFields shows the location, and a finished result is sent back with sendQrResult instead
 * of opening the details screen.
 */
package com.obralix.qrcode.ui.create.location;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.data.models.qr.QRLocation;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.timeout.TimeoutListener;
import com.obralix.qrcode.timeout.TimeoutTimer;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.create.BaseCreateFragment;
import com.obralix.qrcode.ui.create.CreatePresenter;
import com.obralix.qrcode.ui.create.CreateView;
import com.obralix.qrcode.ui.create.root.RootCreateFragment;
import com.obralix.qrcode.ui.custom.CustomMapView;
import com.obralix.qrcode.ui.edit.EditCreatedQRActivity;
import com.obralix.qrcode.ui.main.MainActivity;
import com.utility.DebugLog;

public class LocationFragment extends BaseCreateFragment implements CreateView {
	@BindView(R.id.scroll_view)
	NestedScrollView scrollView;
	@BindView(R.id.map_view_location)
	CustomMapView mapViewLocation;
	@BindView(R.id.et_latitude_location)
	AutoCompleteTextView etLatitude;
	@BindView(R.id.et_longitude_location)
	AutoCompleteTextView etLongitude;
	@BindView(R.id.et_query_location)
	AutoCompleteTextView etQueryLocation;
	@BindView(R.id.iv_save_qr_code)
	ImageView ivSaveQREncode;
	/**
	 * Cached in onCreateView; backLocationCreate decides where to go from the type of this host.
	 */
	private Context context;
	private boolean initialized = false;
	private CreatePresenter presenter;
	private TimeoutTimer timeoutTimer;
	/**
	 * Non-null means an existing location is being edited. Only onQrContentChanged sets it and
	 * nothing here clears it.
	 */
	private QRLocation qrData;

	/**
	 * Errors reported by the timeoutTimer timer are only logged; nothing is shown to the user.
	 */
	private TimeoutListener errorListener = new TimeoutListener() {
		@Override
		public void onError(Exception e) {
			DebugLog.loge(e);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.subview_create_location, container, false);
		// Binding has to come before fillFields, which writes into the bound fields.
		ButterKnife.bind(this, view);
		context = getContext();

		presenter = new CreatePresenter(context);
		presenter.setView(this);

		timeoutTimer = new TimeoutTimer(errorListener);

		setupListeners();
		fillFields();

		return view;
	}

	/**
	 * Does nothing unless onQrContentChanged has already stored a location. Called from
	 * onCreateView, so a record loaded after the view exists is not shown by that call.
	 */
	public void fillFields() {
		if (qrData != null) {
			String strQuery = qrData.getAddress();

			// Strip the "q=" query prefix before showing the address
			if (strQuery != null && strQuery.startsWith("q=")) {
				// For example an address of "q=Paris" is shown as "Paris"; an address without the
				// prefix, or a null one, is passed to setText unchanged.
				strQuery = strQuery.substring("q=".length());
			}

			etLatitude.setText(String.valueOf(qrData.getLatitude()));
			etLongitude.setText(String.valueOf(qrData.getLongitude()));
			etQueryLocation.setText(strQuery);

			// Posted so the caret moves after the new text is in place; a latitude of 48.85 puts
			// it at position 5, the end of "48.85".
			etLatitude.post(() -> {
				etLatitude.setSelection(String.valueOf(qrData.getLatitude()).length());
			});
		}
	}

	@Override
	public void onQrContentChanged(QRCodeRecord qrData) {
		super.onQrContentChanged(qrData);

		// Only a record of type "QR_LOCATION" that has a location switches the screen to edit mode.
		// Any other record leaves qrData unchanged.
		if (qrData != null && qrData.getType().equals("QR_LOCATION") && qrData.getLocation() != null) {
			this.qrData = qrData.getLocation();
		}
	}

	@Override
	public void resetErrors() {
		// Clears this screen's three field errors before the base class resets its own.
		etLatitude.setError(null);
		etLongitude.setError(null);
		etQueryLocation.setError(null);
		super.resetErrors();
	}

	@OnClick(R.id.iv_save_qr_code)
	void createQREncodeLocation() {
		// Text is sent exactly as typed; this method does no parsing or range check.
		String latitude = etLatitude.getText().toString();
		String longitude = etLongitude.getText().toString();
		String query = etQueryLocation.getText().toString();

		presenter.createLocationQr(latitude, longitude, query);
	}

	@OnClick(R.id.view_back_create)
	void backLocationCreate() {
		// Inside the edit activity the screen closes through navigateBack, and inside the main
		// activity the root create fragment's child back stack is popped. Any other host makes the
		// click do nothing.
		if (context instanceof EditCreatedQRActivity) {
			navigateBack();
		} else if (context instanceof MainActivity) {
			RootCreateFragment.getInstance().getChildFragmentManager().popBackStack();
		}
	}

	@Override
	public void showError(String type) {
		// The keys are matched exactly, spelling included, so they must equal the strings the
		// presenter sends; an unknown key changes nothing.
		switch (type) {
			case "LATITUDE_LOCATON": {
				etLatitude.requestFocus();
				etLatitude.setError(getString(R.string.error_input_latitude));
				break;
			}
			case "LONGITUDE_LOCATON":
				etLongitude.requestFocus();
				etLongitude.setError(getString(R.string.error_input_longitude));

				break;
			case "QUERY_LOCATON":
				etQueryLocation.requestFocus();
				etQueryLocation.setError(getString(R.string.error_input_query));

				break;
		}
	}

	@Override
	public void showQrResult(QRHistoryItem qrHistoryItem) {
		// In edit mode the result goes back through sendQrResult instead of opening details. The
		// screen closes in both cases.
		if (qrData != null) {
			sendQrResult(qrHistoryItem);
		} else {
			AppUtils.openEncodeDetails(context, qrHistoryItem);
		}
		navigateBack();
	}

	private void setupListeners() {
	}
}

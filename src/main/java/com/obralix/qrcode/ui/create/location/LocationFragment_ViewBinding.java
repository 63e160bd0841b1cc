/*
 * Connects LocationFragment's annotated fields and click methods to the views of its inflated
 * layout, as ButterKnife does for bound classes. The constructor looks up each id, failing through
 * Utils if a required view is missing, and assigns the fragment's fields. It also attaches
 * debouncing click listeners that call createQREncodeLocation and backLocationCreate. unbind
 * reverses this once.
 */
package com.obralix.qrcode.ui.create.location;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.custom.CustomMapView;

public class LocationFragment_ViewBinding implements Unbinder {
	private LocationFragment target;

	/**
	 * Views that carry listeners are kept so unbind can detach them.
	 */
	private View saveQrCodeView;
	private View backCreateView;

	public LocationFragment_ViewBinding(final LocationFragment target, View source) {
		this.target = target;

		View view;
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
		target.mapViewLocation = Utils.findRequiredViewAsType(source, R.id.map_view_location, "field 'mapViewLocation'", CustomMapView.class);
		target.etLatitude = Utils.findRequiredViewAsType(source, R.id.et_latitude_location, "field 'etLatitude'", AutoCompleteTextView.class);
		target.etLongitude = Utils.findRequiredViewAsType(source, R.id.et_longitude_location, "field 'etLongitude'", AutoCompleteTextView.class);
		target.etQueryLocation = Utils.findRequiredViewAsType(source, R.id.et_query_location, "field 'etQueryLocation'", AutoCompleteTextView.class);
		// The save icon is both a field and a click target, so it is found once and then cast.
		view = Utils.findRequiredView(source, R.id.iv_save_qr_code, "field 'ivSaveQREncode' and method 'createQREncodeLocation'");
		target.ivSaveQREncode = Utils.castView(view, R.id.iv_save_qr_code, "field 'ivSaveQREncode'", ImageView.class);
		saveQrCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.createQREncodeLocation();
			}
		});
		// The back view has only a click handler and no field in the fragment.
		view = Utils.findRequiredView(source, R.id.view_back_create, "method 'backLocationCreate'");
		backCreateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.backLocationCreate();
			}
		});
	}

	@Override
	public void unbind() {
		LocationFragment target = this.target;
		// A second unbind throws; target is nulled first to mark the bindings as cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.scrollView = null;
		target.mapViewLocation = null;
		target.etLatitude = null;
		target.etLongitude = null;
		target.etQueryLocation = null;
		target.ivSaveQREncode = null;

		// Removing the listeners drops their reference to the fragment.
		saveQrCodeView.setOnClickListener(null);
		saveQrCodeView = null;
		backCreateView.setOnClickListener(null);
		backCreateView = null;
	}
}

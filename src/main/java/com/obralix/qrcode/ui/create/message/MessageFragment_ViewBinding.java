/*
 * Connects MessageFragment's annotated fields, click methods and text-change method to the views
 * of its inflated layout, as ButterKnife does. The constructor finds each required view by id,
 * assigns the fragment's fields and attaches debouncing click listeners for save, back and
 * add-contact. It also adds a text watcher to the message field that calls changeTextMessage.
 * unbind clears the fields, removes the watcher and detaches each listener, and may run only once.
 */
package com.obralix.qrcode.ui.create.message;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class MessageFragment_ViewBinding implements Unbinder {
	private MessageFragment target;

	/**
	 * The message view and its watcher are kept so the same watcher instance can be removed in
	 * unbind.
	 */
	private View typeMessageView;
	private TextWatcher typeMessageTextWatcher;
	private View saveQrCodeView;
	private View backCreateView;
	private View addMessageRowView;

	public MessageFragment_ViewBinding(final MessageFragment target, View source) {
		this.target = target;

		View view;
		target.etInputPhoneMessage = Utils.findRequiredViewAsType(source, R.id.et_input_phone_message, "field 'etInputPhoneMessage'", EditText.class);
		view = Utils.findRequiredView(source, R.id.et_type_message, "field 'etContentMessage' and method 'changeTextMessage'");
		target.etContentMessage = Utils.castView(view, R.id.et_type_message, "field 'etContentMessage'", EditText.class);
		typeMessageView = view;
		// Only onTextChanged forwards, so the counter updates on every edit, including text set
		// from code.
		typeMessageTextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
				target.changeTextMessage();
			}

			@Override
			public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

			}

			@Override
			public void afterTextChanged(Editable p0) {

			}
		};
		((TextView) view).addTextChangedListener(typeMessageTextWatcher);
		view = Utils.findRequiredView(source, R.id.iv_save_qr_code, "field 'ivSaveQRMessage' and method 'createQRCode'");
		target.ivSaveQRMessage = Utils.castView(view, R.id.iv_save_qr_code, "field 'ivSaveQRMessage'", ImageView.class);
		saveQrCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.createQRCode();
			}
		});
		// Unlike the location binding, the back view is also stored as a fragment field.
		view = Utils.findRequiredView(source, R.id.view_back_create, "field 'viewBackCreateMessage' and method 'backMessageCreate'");
		target.viewBackCreateMessage = Utils.castView(view, R.id.view_back_create, "field 'viewBackCreateMessage'", ViewGroup.class);
		backCreateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.backMessageCreate();
			}
		});
		// The counter label has no handler; only changeTextMessage writes to it.
		target.tvNumberMessage = Utils.findRequiredViewAsType(source, R.id.tv_number_text_event, "field 'tvNumberMessage'", TextView.class);
		// The add icon opens the contact picker through addPhoneNumber.
		view = Utils.findRequiredView(source, R.id.iv_row_add_message, "field 'ivRowAddMessage' and method 'addPhoneNumber'");
		target.ivRowAddMessage = Utils.castView(view, R.id.iv_row_add_message, "field 'ivRowAddMessage'", ImageView.class);
		addMessageRowView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.addPhoneNumber();
			}
		});
	}

	@Override
	public void unbind() {
		MessageFragment target = this.target;
		// Calling unbind again throws, since target is cleared here first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etInputPhoneMessage = null;
		target.etContentMessage = null;
		target.ivSaveQRMessage = null;
		target.viewBackCreateMessage = null;
		target.tvNumberMessage = null;
		target.ivRowAddMessage = null;

		((TextView) typeMessageView).removeTextChangedListener(typeMessageTextWatcher);
		// These references are dropped only after the watcher is removed from the message view, so
		// later edits no longer reach the fragment.
		typeMessageTextWatcher = null;
		typeMessageView = null;
		// Detaching each click listener drops its reference to the fragment.
		saveQrCodeView.setOnClickListener(null);
		saveQrCodeView = null;
		backCreateView.setOnClickListener(null);
		backCreateView = null;
		addMessageRowView.setOnClickListener(null);
		addMessageRowView = null;
	}
}

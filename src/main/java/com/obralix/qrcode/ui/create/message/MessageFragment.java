/*
 * Builds an SMS QR code from a phone number and a message body. onCreateView binds the views,
 * creates a CreatePresenter with this fragment as its view and fills the fields; save passes both
 * raw strings to createSmsQr. The phone number can also be picked from contacts. addPhoneNumber
 * starts a picker with request code 112, and onActivityResult writes the chosen number into the
 * phone field. A QR_MESSAGE record given to onQrContentChanged before the view exists switches the
 * screen to edit mode, where the result is returned through sendQrResult.
 */
package com.obralix.qrcode.ui.create.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.data.models.qr.QREmail;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.create.BaseCreateFragment;
import com.obralix.qrcode.ui.create.CreatePresenter;
import com.obralix.qrcode.ui.create.CreateView;
import com.obralix.qrcode.ui.create.root.RootCreateFragment;
import com.obralix.qrcode.ui.edit.EditCreatedQRActivity;
import com.obralix.qrcode.ui.main.MainActivity;
import com.utility.UtilsLib;

public class MessageFragment extends BaseCreateFragment implements CreateView {
	@BindView(R.id.et_input_phone_message)
	EditText etInputPhoneMessage;
	@BindView(R.id.et_type_message)
	EditText etContentMessage;
	@BindView(R.id.iv_save_qr_code)
	ImageView ivSaveQRMessage;
	@BindView(R.id.view_back_create)
	ViewGroup viewBackCreateMessage;
	@BindView(R.id.tv_number_text_event)
	TextView tvNumberMessage;
	@BindView(R.id.iv_row_add_message)
	ImageView ivRowAddMessage;
	private Context context;
	private CreatePresenter presenter;
	/**
	 * In edit mode this is the email part of the record: its subject fills the phone field and its
	 * sender fills the message field.
	 */
	private QREmail qrData;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.subview_create_message, container, false);
		context = getContext();
		ButterKnife.bind(this, view);
		presenter = new CreatePresenter(context);
		presenter.setView(this);
		// Runs after binding, and the message text watcher is already attached by then, so filling
		// the message also updates the counter.
		fillFields();
		return view;
	}

	public void fillFields() {
		if (qrData != null) {
			// A null subject or sender is shown as an empty field.
			etInputPhoneMessage.setText(qrData.getSubject() == null ? "" : qrData.getSubject());
			etContentMessage.setText(qrData.getSender() == null ? "" : qrData.getSender());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		etInputPhoneMessage.requestFocus();
	}

	@OnTextChanged(R.id.et_type_message)
	void changeTextMessage() {
		String message = etContentMessage.getText()
				.toString();
		int maxLength = 1000;
		// For example 20 typed characters show "980"; text longer than 1000 gives a negative
		// number, since nothing here caps it.
		int remaining = (maxLength - message.length());
		tvNumberMessage.setText(remaining + "");
	}

	@OnClick(R.id.iv_save_qr_code)
	void createQRCode() {
		String phone = etInputPhoneMessage.getText().toString();
		String message = etContentMessage.getText().toString();
		presenter.createSmsQr(phone, message);
	}

	@SuppressLint("IntentReset")
	@OnClick(R.id.iv_row_add_message)
	void addPhoneNumber() {
		Intent intentPickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		// setType replaces the data URI given to the constructor, so the picker is chosen by the
		// phone item MIME type alone; the lint check for that is suppressed above.
		intentPickContact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
		startActivityForResult(intentPickContact, 112);
	}

	@Override
	public void onQrContentChanged(QRCodeRecord qrData) {
		super.onQrContentChanged(qrData);

		// Only a record of type "QR_MESSAGE" that has the email part switches the screen to edit
		// mode. Other records leave qrData unchanged.
		if (qrData != null && qrData.getType().equals("QR_MESSAGE") && qrData.getEmail() != null) {
			this.qrData = qrData.getEmail();
		}
	}

	@Override
	public void showError(String type) {
		switch (type) {
			// Only the phone error also opens the keyboard. The keys must match the presenter's
			// strings exactly, including "INPUT_MASSAGE"; other keys are ignored.
			case "PHONE": {
				etInputPhoneMessage.requestFocus();
				UtilsLib.showKeyboard(context, etInputPhoneMessage);
				etInputPhoneMessage.setError(getString(R.string.error_input_phone));
				break;
			}
			case "INPUT_MASSAGE": {
				etContentMessage.requestFocus();
				etContentMessage.setError(getString(R.string.error_input_message));
				break;
			}
		}
	}

	@Override
	public void showQrResult(QRHistoryItem qrHistoryItem) {
		if (qrData == null) {
			AppUtils.openEncodeDetails(context, qrHistoryItem);
		} else {
			sendQrResult(qrHistoryItem);
		}
		navigateBack();
	}

	@OnClick(R.id.view_back_create)
	void backMessageCreate() {
		// Same routing as the location screen, but it reads getContext() at click time instead of
		// a cached context.
		if (getContext() instanceof EditCreatedQRActivity) {
			navigateBack();
		} else if (getContext() instanceof MainActivity) {
			RootCreateFragment.getInstance().getChildFragmentManager()
					.popBackStack();
		}
	}

	@Override
	public void resetErrors() {
		etInputPhoneMessage.setError(null);
		etContentMessage.setError(null);
		super.resetErrors();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			// Any successful result clears the field errors, whatever its request code.
			resetErrors();

			// Result of the contact picker started in addPhoneNumber()
			if (requestCode == 112) {
				Uri uri = data.getData();
				// Only the NUMBER column is read below.
				String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,
						ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
				};
				Cursor cursor = context.getContentResolver()
						.query(uri, projection,
								null, null, null);
				if (cursor != null) {
					// The first row is used, and the column is looked up by name.
					cursor.moveToFirst();
					int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
					String number = cursor.getString(column);
					etInputPhoneMessage.setText(number);
					// Puts the caret after the last digit.
					etInputPhoneMessage.setSelection(number.length());
					cursor.close();
				}
			}
		}

		// The base class sees every result, including the contact pick.
		super.onActivityResult(requestCode, resultCode, data);
	}
}

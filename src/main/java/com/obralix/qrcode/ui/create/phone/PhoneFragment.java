/*
 * Lets the user type or pick a phone number and turns it into a QR code through CreatePresenter,
 * acting as that presenter's CreateView. onCreateView inflates the layout, binds the views,
 * attaches a new presenter to this fragment, then copies into the field any record that
 * onQrContentChanged stored earlier. The save button passes the raw text to
 * presenter.createPhoneQr, and the outcome comes back through showError or showQrResult.
 * showQrResult returns the item through sendQrResult when a telephone record was loaded, otherwise
 * opens the details screen, and then navigates back. The import button starts a contact picker
 * whose chosen number onActivityResult writes into the field.
 */
package com.obralix.qrcode.ui.create.phone;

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
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.data.models.qr.QRUrl;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.create.BaseCreateFragment;
import com.obralix.qrcode.ui.create.CreatePresenter;
import com.obralix.qrcode.ui.create.CreateView;
import com.obralix.qrcode.ui.create.root.RootCreateFragment;
import com.obralix.qrcode.ui.edit.EditCreatedQRActivity;
import com.obralix.qrcode.ui.main.MainActivity;
import com.utility.UtilsLib;

public class PhoneFragment extends BaseCreateFragment implements CreateView {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.fr_import_phone)
    FrameLayout frImportPhone;
    @BindView(R.id.iv_save_qr_code)
    ImageView ivSaveQRPhone;

    /**
     * Set only by onQrContentChanged; non-null means saving goes back through sendQrResult instead
     * of opening a new details screen.
     */
    private QRUrl phoneData;

    private CreatePresenter presenter;
    /**
     * Captured in onCreateView and used later by showError and onActivityResult, so it is null
     * until the view is created.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subview_create_telephone, container, false);
        context = getContext();
        ButterKnife.bind(this, view);

        presenter = new CreatePresenter(context);
        presenter.setView(this);

        // This runs after ButterKnife.bind because it writes to etPhoneNumber. It only has an
        // effect when onQrContentChanged ran before the view was created.
        fillPhoneNumber();
        return view;
    }

    /**
     * Overwrites whatever is typed; a loaded record with a null URL clears the field to "" rather
     * than leaving it untouched.
     */
    public void fillPhoneNumber() {
        if (phoneData != null) {
            etPhoneNumber.setText(phoneData.getUrl() == null ? "" : phoneData.getUrl());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so focus returns to the number field after the contact picker
        // closes.
        etPhoneNumber.requestFocus();
    }

    @OnClick(R.id.iv_save_qr_code)
    void createQREnCodePhone() {
        // The text is passed unchecked; the empty or invalid case is left to the presenter, which
        // reports it through showError("PHONE").
        String phone = etPhoneNumber.getText().toString();
        presenter.createPhoneQr(phone);
    }

    @OnClick(R.id.fr_import_phone)
    @SuppressLint("IntentReset")
    void openPhoneFromSystem() {
        Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // setType clears the URI given to the constructor, so the picker is chosen by the phone
        // content type alone; the lint check for that reset is suppressed above.
        i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // 111: request code for picking a phone number from contacts
        startActivityForResult(i, 111);
    }

    @Override
    public void onQrContentChanged(QRCodeRecord qrHistoryItem) {
        super.onQrContentChanged(qrHistoryItem);
        // Only records of type "QR_TELEPHONE" are taken; any other record leaves phoneData null, so
        // saving creates a new code. getType() is called without a null check.
        if (qrHistoryItem != null && qrHistoryItem.getType().equals("QR_TELEPHONE") && qrHistoryItem.getUrl() != null) {
            this.phoneData = qrHistoryItem.getUrl();
        }
    }

    @Override
    public void showError(String field) {
        int itemPosition;

        // Only "PHONE" maps to position 0; any other field name gives -1, which the second switch
        // ignores, so no error is shown.
        switch (field) {
            case "PHONE":
                itemPosition = 0;
                break;

            default:
                itemPosition = -1;
                break;
        }

        switch (itemPosition) {
            case 0:
                etPhoneNumber.requestFocus();
                UtilsLib.showKeyboard(context, etPhoneNumber);
                etPhoneNumber.setError(getString(R.string.error_input_phone));
                break;

        }
    }

    @Override
    public void showQrResult(QRHistoryItem item) {
        if (phoneData != null) {
            sendQrResult(item);
        } else {
            AppUtils.openEncodeDetails(context, item);
        }
        // Runs in both branches, so the create screen closes whether the result went back to the
        // caller or to a new details screen.
        navigateBack();
    }

    @Override
    public void resetErrors() {
        // The null check lets this run even when the views are not bound.
        if (etPhoneNumber != null) etPhoneNumber.setError(null);
        super.resetErrors();
    }

    @OnClick(R.id.view_back_create)
    void backPhoneCreate() {
        // The back action depends on the host: the edit activity navigates back, the main activity
        // pops the root create fragment's child stack, and any other host does nothing.
        if (getContext() instanceof EditCreatedQRActivity) {
            navigateBack();
        } else if (getContext() instanceof MainActivity) {
            RootCreateFragment.getInstance().getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Cancelled picks skip this, so an earlier error stays on the field.
            resetErrors();
            switch (requestCode) {
                case 111:
                    Uri contactData = data.getData();
                    // Four columns are requested but only NUMBER is read below.
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER};
                    @SuppressLint("Recycle")
                    Cursor cur = context.getContentResolver().query(contactData, projection, null, null, null);
                    if (cur != null) {
                        cur.moveToFirst();
                        int column = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        String phoneNo = cur.getString(column);
                        etPhoneNumber.setText(phoneNo);
                        // Puts the cursor after the last character, e.g. "555 0100" has length 8,
                        // so the selection is at 8.
                        etPhoneNumber.setSelection(phoneNo.length());
                        cur.close();
                    }
                    break;
            }
        }

        // Called for every request code and result, so the base class also sees results this
        // fragment does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Collects first name, last name, address, phone and e-mail for a contact QR code and passes them
 * to a CreatePresenter, reacting through the CreateView callbacks. When an existing contact record
 * arrives through onQrContentChanged, its contact info is kept and copied into the fields when the
 * view is created. A finished code is then sent back with sendQrResult instead of opening the
 * details screen. The import button asks for the contacts permission, opens the system picker, and
 * fills name, phone and, if one is found, e-mail from the chosen phone row and that contact's
 * e-mail rows. A presenter lives from onCreateView to onDestroyView.
 */
package com.obralix.qrcode.ui.create.contact;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.data.models.qr.QRContactInfo;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.create.BaseCreateFragment;
import com.obralix.qrcode.ui.create.CreatePresenter;
import com.obralix.qrcode.ui.create.CreateView;
import com.obralix.qrcode.ui.create.root.RootCreateFragment;
import com.obralix.qrcode.ui.edit.EditCreatedQRActivity;
import com.obralix.qrcode.ui.main.MainActivity;
import com.obralix.qrcode.ui.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.utility.DebugLog;
import com.utility.UtilsLib;

/**
 * A fragment to enter contact information for a contact QR code.
 */
public class ContactFragment extends BaseCreateFragment implements CreateView {
    @BindView(R.id.iv_save_qr_code)
    ImageView ivSaveQRCodeContact;

    @BindView(R.id.et_first_name_contact)
    AutoCompleteTextView etFirstNameContact;
    @BindView(R.id.et_last_name_contact)
    AutoCompleteTextView etLastNameContact;
    @BindView(R.id.et_address_contact)
    AutoCompleteTextView etAddressContact;
    @BindView(R.id.et_phone_contact)
    AutoCompleteTextView etPhoneContact;
    @BindView(R.id.et_email_contact)
    AutoCompleteTextView etEmailContact;
    @BindView(R.id.fr_import_from_contact)
    ViewGroup frImportContact;

    /**
     * Taken from getContext in onCreateView and used for the presenter, toasts, keyboard and
     * content resolver, so it is only set once the view has been created.
     */
    private Context context;
    /**
     * Set by onQrContentChanged when an existing contact record is being edited; its presence also
     * decides in showQrResult whether the result is returned or its details screen opens.
     */
    private QRContactInfo contactData;


    /**
     * Built anew with every view in onCreateView and detached in onDestroyView, so none outlives
     * the view it was given.
     */
    private CreatePresenter presenter;

    @Override
    public void onDestroyView() {
        presenter.detachView();

        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subview_create_contact, container, false);

        context = getContext();
        // Bound views must exist before populateFields writes to them, so binding runs first; the
        // presenter is then given this fragment as its CreateView.
        ButterKnife.bind(this, view);
        presenter = new CreatePresenter(context);
        presenter.setView(this);

        // Fills the fields only if contactData was set before the view was created; nothing in
        // this class calls populateFields again when onQrContentChanged runs later.
        populateFields();

        // The last-name field is hidden after filling, yet createQRCode still reads its text, so a
        // value copied in from contactData reaches the presenter although the user cannot see it.
        etLastNameContact.setVisibility(View.GONE);

        return view;
    }

    public void populateFields() {
        if (contactData != null) {

            // Slots as QrDecoder fills them: names in organization, the postal address in email and
            // the e-mail in fax.
            String firstName = contactData.getOrganization() == null ? "" : contactData.getOrganization();
            String lastName = contactData.getAddress() == null ? "" : contactData.getAddress();
            String address = contactData.getEmail() == null ? "" : contactData.getEmail();
            String email = contactData.getFax() == null ? "" : contactData.getFax();
            String phone = contactData.getPhone() == null ? "" : contactData.getPhone();

            etFirstNameContact.setText(firstName);
            etLastNameContact.setText(lastName);
            etAddressContact.setText(address);
            etEmailContact.setText(email);
            etPhoneContact.setText(phone);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume puts focus back on the first-name field.
        etFirstNameContact.requestFocus();
    }

    @OnClick(R.id.iv_save_qr_code)
    void createQRCode() {
        // Every field is trimmed, so input made only of spaces reaches the presenter as an empty
        // string.
        String firstName = etFirstNameContact.getText().toString().trim();
        String lastName = etLastNameContact.getText().toString().trim();
        String address = etAddressContact.getText().toString().trim();
        String phone = etPhoneContact.getText().toString().trim();
        String email = etEmailContact.getText().toString().trim();

        // Validation is left to the presenter; this method checks nothing itself.
        presenter.createContactQr(firstName, lastName, address, phone, email);
    }

    @OnClick(R.id.view_back_create)
    void backContactCreate() {
        // The way back depends on the host: the edit activity uses navigateBack, the main activity
        // pops the child stack of RootCreateFragment, and any other host does nothing.
        if (getContext() instanceof EditCreatedQRActivity) {
            navigateBack();
        } else if (getContext() instanceof MainActivity) {
            RootCreateFragment.getInstance().getChildFragmentManager().popBackStack();
        }
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.fr_import_from_contact)
    void openContactFromSystem() {
        new RxPermissions(getActivity())
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        startContactPicker();
                    } else {
                        UtilsLib.showToast(context, R.string.lbl_alert_read_contact_permission_denied);
                    }
                }, error -> DebugLog.loge(error.getCause()));

    }

    @SuppressLint("IntentReset")
    private void startContactPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // setType clears the data URI given to the constructor, so the picker is chosen by the
        // phone-item type and returns a phone data row; 110 is the request code matched in
        // onActivityResult.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 110);
    }

    @Override
    public void onQrContentChanged(QRCodeRecord data) {
        super.onQrContentChanged(data);
        // Only records of type QR_CONTACT that carry contact info are kept; a record with a null
        // title would throw here.
        if (data != null && data.getType().equals("QR_CONTACT") && data.getContactInfo() != null) {
            contactData = data.getContactInfo();
        }
    }

    @Override
    public void showError(String fieldName) {
        // Keys arrive as plain strings; one that matches no case leaves every field unchanged.
        switch (fieldName) {
            case "FIRST_NAME":
                etFirstNameContact.requestFocus();
                etFirstNameContact.setError(getString(R.string.error_input_first_name));
                break;

            case "LAST_NAME":
                etLastNameContact.requestFocus();
                etLastNameContact.setError(getString(R.string.error_input_last_name));
                break;

            case "EMAIL":
                etEmailContact.requestFocus();
                etEmailContact.setError(getString(R.string.error_validate_email));
                break;

            case "PHONE":
                etPhoneContact.requestFocus();
                etPhoneContact.setError(getString(R.string.error_input_phone));
                break;

            case "ADDRESS":
                etAddressContact.requestFocus();
                UtilsLib.showKeyboard(context, etFirstNameContact);
                etAddressContact.setError(getString(R.string.error_input_address));
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled picks skip all handling but still reach super.onActivityResult.
        if (resultCode == Activity.RESULT_OK) {
            // Old errors are cleared before the picked values replace field text.
            resetErrors();
            switch (requestCode) {
                case 110:
                    Uri contactUri = data.getData();
                    // The picked phone row holds no postal address, so the address field is left
                    // for the user; the e-mail index reuses the number column, so the first
                    // e-mail candidate is the phone number.
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.Contacts.DISPLAY_NAME,
                            ContactsContract.Contacts.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER};

                    ContentResolver cr = context.getContentResolver();
                    // With no selection arguments, the query reads only the row identified by the
                    // returned URI.
                    Cursor cursor = cr.query(contactUri, projection,
                            null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        int phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        int nameIdx = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                        int emailIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        // The contact id ties this phone row to its contact, so getContactEmail
                        // can search the e-mail rows of the same person.
                        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));

                        String name = cursor.getString(nameIdx);
                        String phone = cursor.getString(phoneIdx);
                        String contactEmail = cursor.getString(emailIdx);

                        // Name and phone overwrite the fields, while the address field keeps
                        // whatever it held.
                        etFirstNameContact.setText(name);
                        etPhoneContact.setText(phone);

                        // The picked row rarely holds an e-mail, so look it up by contact id
                        if (contactEmail == null || !UtilsLib.validateEmail(contactEmail)) {
                            contactEmail = getContactEmail(contactId);
                        }

                        // Only a candidate that passes validateEmail is written; otherwise the
                        // e-mail field keeps its current text.
                        if (UtilsLib.validateEmail(contactEmail)) {
                            etEmailContact.setText(contactEmail);
                        }

                        DebugLog.loge("email: " + contactEmail);

                        // Puts the cursor at the end of the name, which may be empty.
                        etFirstNameContact.setSelection(etFirstNameContact.getText().length());

                        cursor.close();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the value of the first e-mail row for the given contact id, or an empty string when
     * the contact has no e-mail row or that first row holds null; later rows are not tried.
     */
    private String getContactEmail(String contactId) {
        DebugLog.loge("contactId: " + contactId);
        Cursor emailCursor;
        String email;
        String emailProjection[] = {
                ContactsContract.Contacts._ID,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Email.TYPE,
                ContactsContract.CommonDataKinds.Email.LABEL};
        String selection = ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?";
        String selectionArgs[] = {contactId};

        // Uses getActivity, so it must run while the fragment is attached, as it does when called
        // from onActivityResult.
        emailCursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, emailProjection, selection, selectionArgs, null);
        // The index is looked up before moveToFirst because column positions come from the
        // projection, not from any row.
        int emailColumn = emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
        if (emailCursor.moveToFirst()) {
            email = emailCursor.getString(emailColumn);
            DebugLog.loge("email: " + email);
            if (email != null) {
                // The cursor is closed on both return paths.
                emailCursor.close();
                return email;
            }
        }
        emailCursor.close();
        return "";
    }

    @Override
    public void showQrResult(QRHistoryItem item) {
        // A set contactData means an existing contact record was loaded, so the new item goes back
        // through sendQrResult; otherwise its details screen opens.
        if (contactData != null) {
            sendQrResult(item);
        } else {
            AppUtils.openEncodeDetails(context, item);
        }

        // In both cases the create screen is left afterwards.
        navigateBack();
    }


    @Override
    public void resetErrors() {
        etFirstNameContact.setError(null);
        etLastNameContact.setError(null);
        etAddressContact.setError(null);
        etPhoneContact.setError(null);
        etEmailContact.setError(null);
        // Field errors are cleared before the base implementation runs.
        super.resetErrors();
    }
}

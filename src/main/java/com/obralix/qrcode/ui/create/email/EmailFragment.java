/*
 * Form fragment that collects an address, a subject and a message and hands them to
 * CreatePresenter, which validates them and reports back through CreateView. The presenter calls
 * showError with a field key, or showQrResult once the code exists. onQrContentChanged switches
 * the form into edit mode by storing an e-mail payload. The back action depends on the host:
 * EditCreatedQRActivity or MainActivity's create tab.
 */
package com.obralix.qrcode.ui.create.email;

import android.content.Context;
import android.os.Bundle;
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
import com.obralix.qrcode.data.models.qr.QRWifiInfo;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.create.BaseCreateFragment;
import com.obralix.qrcode.ui.create.CreatePresenter;
import com.obralix.qrcode.ui.create.CreateView;
import com.obralix.qrcode.ui.create.root.RootCreateFragment;
import com.obralix.qrcode.ui.edit.EditCreatedQRActivity;
import com.obralix.qrcode.ui.main.MainActivity;
import com.utility.UtilsLib;

/**
 * Screen for entering an e-mail address, subject and message to encode; when an e-mail record was
 * handed in, it edits that record instead of creating a new one.
 */
public class EmailFragment extends BaseCreateFragment implements CreateView {
    @BindView(R.id.et_email_email)
    AutoCompleteTextView etEmail;
    @BindView(R.id.et_subject_email)
    AutoCompleteTextView etSubject;
    @BindView(R.id.et_message_email)
    AutoCompleteTextView etMessage;
    @BindView(R.id.iv_save_qr_code)
    ImageView ivSaveQrEmail;
    @BindView(R.id.view_back_create)
    ViewGroup viewBackCreate;

    private Context context;
    private CreatePresenter presenter;
    /**
     * Null means create mode. It is set only by onQrContentChanged, and fields are filled from it
     * only by a fillEmailFields call made after it is set, such as the one in onCreateView.
     */
    private QRWifiInfo emailData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subview_create_email, container, false);
        context = getContext();
        ButterKnife.bind(this, view);
        presenter = new CreatePresenter(context);
        presenter.setView(this);
        fillEmailFields();
        return view;
    }

    /**
     * Only fills fields in edit mode. QrDecoder keeps the recipients in password, the subject in
     * identity and the body in phase.
     */
    public void fillEmailFields() {
        if (emailData != null) {
            etEmail.setText(emailData.getPassword() == null ? "" : emailData.getPassword());
            etSubject.setText(emailData.getIdentity() == null ? "" : emailData.getIdentity());
            etMessage.setText(emailData.getPhase() == null ? "" : emailData.getPhase());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the front, focus goes back to the address field.
        etEmail.requestFocus();
    }

    @OnClick(R.id.iv_save_qr_code)
    void createQREncodeEmail() {
        // Only the address is trimmed; the subject and message are passed exactly as typed, spaces
        // included.
        String email = etEmail.getText().toString().trim();
        String subject = etSubject.getText().toString();
        String message = etMessage.getText().toString();
        presenter.createEmailQr(email, subject, message);
    }

    @OnClick(R.id.view_back_create)
    void backEmailCreate() {
        // In MainActivity, popping the root create fragment's child back stack leaves this form;
        // any other host does nothing here.
        if (getContext() instanceof EditCreatedQRActivity) {
            navigateBack();
        } else if (getContext() instanceof MainActivity) {
            RootCreateFragment.getInstance().getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void onQrContentChanged(QRCodeRecord qrContent) {
        super.onQrContentChanged(qrContent);
        // Only an e-mail record with a payload enables edit mode; any other record leaves
        // emailData as it was.
        if (qrContent != null && qrContent.getType().equals("QR_EMAIL") && qrContent.getWifiInfo() != null) {
            emailData = qrContent.getWifiInfo();
        }
    }

    @Override
    public void resetErrors() {
        // The null check covers calls made while the views are unbound; etEmail stands for all
        // three fields.
        if (etEmail != null) {
            etEmail.setError(null);
            etSubject.setError(null);
            etMessage.setError(null);
        }
        super.resetErrors();
    }

    @Override
    public void showError(String whatErrorKey) {
        // The keys are matched exactly as spelled; any other key leaves the form unchanged, and
        // only the EMAIL case opens the keyboard.
        switch (whatErrorKey) {
            case "EMAIL":
                etEmail.requestFocus();
                UtilsLib.showKeyboard(context, etEmail);
                etEmail.setError(getString(R.string.error_validate_email));
                break;
            case "SUBJECT":
                etSubject.requestFocus();
                etSubject.setError(getString(R.string.error_input_subject));
                break;
            case "INPUT_MASSAGE":
                etMessage.requestFocus();
                etMessage.setError(getString(R.string.error_input_message));
                break;
        }
    }

    @Override
    public void showQrResult(QRHistoryItem qrHistoryItem) {
        // In edit mode the new result goes back through sendQrResult instead of opening the
        // details screen; both paths then leave the form.
        if (emailData != null) {
            sendQrResult(qrHistoryItem);
        } else {
            AppUtils.openEncodeDetails(context, qrHistoryItem);
        }
        navigateBack();
    }
}

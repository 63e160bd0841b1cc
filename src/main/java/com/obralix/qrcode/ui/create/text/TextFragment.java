/*
 * Lets the user type free text, shows how many of 200 characters remain, and turns the text into a
 * QR code through CreatePresenter, acting as its CreateView. onCreateView binds the views,
 * attaches a new presenter and fills the field from any record onQrContentChanged stored before.
 * Saving passes the text to presenter.createTextQr; showError marks the field, and showQrResult
 * sends the item back when a text record was loaded or opens the details screen otherwise, then
 * navigates back.
 */
package com.obralix.qrcode.ui.create.text;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.data.models.qr.QRPhone;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.create.BaseCreateFragment;
import com.obralix.qrcode.ui.create.CreatePresenter;
import com.obralix.qrcode.ui.create.CreateView;
import com.obralix.qrcode.ui.create.root.RootCreateFragment;
import com.obralix.qrcode.ui.edit.EditCreatedQRActivity;
import com.obralix.qrcode.ui.main.MainActivity;
import com.utility.UtilsLib;

public class TextFragment extends BaseCreateFragment implements CreateView {
    @BindView(R.id.et_input_text)
    AutoCompleteTextView etInputText;
    @BindView(R.id.iv_save_qr_code)
    ImageView ivSaveQRText;
    @BindView(R.id.view_back_create)
    ViewGroup viewBackCreate;
    @BindView(R.id.tv_number_text)
    TextView tvNumberText;

    /**
     * This is set only by onQrContentChanged. Non-null means saving updates the bound record
     * instead of opening a new result.
     */
    private QRPhone textData;
    private CreatePresenter presenter;
    /**
     * Set in onCreateView; showError and onResume use it for the keyboard.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subview_create_text, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        presenter = new CreatePresenter(context);
        presenter.setView(this);
        // Runs after ButterKnife.bind because it writes to etInputText, and the resulting text
        // change updates tvNumberText through the bound watcher.
        fillInputText();
        return view;
    }

    public void fillInputText() {
        // A null name leaves the field as it is, unlike the phone screen, which writes "".
        if (textData != null && textData.getName() != null) {
            etInputText.setText(textData.getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        etInputText.requestFocus();
        // Opens the keyboard on every resume, not only the first.
        UtilsLib.showKeyboard(context, etInputText);
    }

    // Shows how many of the 200 characters are left
    @OnTextChanged(R.id.et_input_text)
    void changeNumberText() {
        // The "" prefix makes a String so setText takes text rather than treating the int as a
        // resource id; e.g. 15 characters show "185", and more than 200 gives a negative count.
        tvNumberText.setText("" + (200 - etInputText.getText().length()));
    }

    @OnClick(R.id.iv_save_qr_code)
    void createQREncodeText() {
        String input = etInputText.getText().toString();
        presenter.createTextQr(input);
    }

    @OnClick(R.id.view_back_create)
    void backTextCreate() {
        if (getContext() instanceof EditCreatedQRActivity) {
            navigateBack();
        } else if (getContext() instanceof MainActivity) {
            // Outside the two known host activities the back click does nothing.
            RootCreateFragment.getInstance().getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void onQrContentChanged(QRCodeRecord qrHistoryItem) {
        super.onQrContentChanged(qrHistoryItem);
        // Only records of type "QR_TEXT" are taken; others leave textData null, so saving creates a
        // new code.
        if (qrHistoryItem != null && qrHistoryItem.getType().equals("QR_TEXT") && qrHistoryItem.getPhone() != null) {
            textData = qrHistoryItem.getPhone();
        }
    }

    @Override
    public void resetErrors() {
        // Unlike the phone screen there is no null check, so this needs the views to be bound.
        etInputText.setError(null);
        super.resetErrors();
    }

    @Override
    public void showError(String field) {
        int itemPosition;

        // Only "TEXT" is handled; any other field name shows nothing.
        switch (field) {
            case "TEXT":
                itemPosition = 0;
                break;
            default:
                itemPosition = -1;
                break;
        }

        switch (itemPosition) {
            case 0:
                etInputText.requestFocus();
                UtilsLib.showKeyboard(context, etInputText);
                etInputText.setError(getString(R.string.error_input_text));
                break;
        }
    }

    @Override
    public void showQrResult(QRHistoryItem item) {
        if (textData != null) {
            sendQrResult(item);
        } else {
            AppUtils.openEncodeDetails(context, item);
        }
        // Runs after either branch, so the screen always closes once a result arrives.
        navigateBack();
    }
}

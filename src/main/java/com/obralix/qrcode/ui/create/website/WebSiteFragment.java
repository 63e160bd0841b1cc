/*
 * Collects a URL for a website QR code and passes it to a CreatePresenter that has this fragment
 * registered as its view. A record can be pushed in through onQrContentChanged before the view is
 * built. If so, its text fills the input when onCreateView runs. Its presence later also decides
 * whether showQrResult sends the result back through sendQrResult or opens the encode details
 * screen. The save and back actions both arrive as ButterKnife click handlers.
 */
package com.obralix.qrcode.ui.create.website;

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
import com.obralix.qrcode.data.models.qr.QRText;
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

public class WebSiteFragment extends BaseCreateFragment implements CreateView {
    @BindView(R.id.et_input_url)
    AutoCompleteTextView etInputUrl;
    @BindView(R.id.iv_save_qr_code)
    ImageView ivSaveQrUrl;
    @BindView(R.id.view_back_create)
    ViewGroup viewBackCreate;

    private Context context;
    private CreatePresenter presenter;
    /**
     * Text of the record being edited; it stays null for a fresh create, and showQrResult tests
     * exactly that to choose its path.
     */
    private QRText qrUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subview_create_website, container, false);
        context = getContext();
        ButterKnife.bind(this, view);
        presenter = new CreatePresenter(context);
        presenter.setView(this);
        // Must run after ButterKnife.bind, since it writes into etInputUrl; it has something to
        // restore only if onQrContentChanged already stored a record.
        restoreUrlText();
        return view;
    }

    /**
     * The URL is read from the record's getLanguage value; a null value clears the field, and the
     * cursor is moved to the end so typing appends.
     */
    public void restoreUrlText() {
        if (qrUrl != null) {
            DebugLog.loge("qrUrl.uri: " + qrUrl.getLanguage());
            etInputUrl.setText(qrUrl.getLanguage() == null ? "" : qrUrl.getLanguage());
            etInputUrl.setSelection(etInputUrl.getText().length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        etInputUrl.requestFocus();
    }

    @OnClick(R.id.iv_save_qr_code)
    void createQREncodeWeb() {
        String url = etInputUrl.getText().toString();

        // Passed exactly as typed, untrimmed, with no check in this method.
        presenter.createUrlQr(url);
    }

    @OnClick(R.id.view_back_create)
    void backWebsiteCreate() {
        // The host decides how to leave: the edit activity uses navigateBack, the main activity
        // pops the root create fragment's child back stack, and any other host does nothing.
        if (getContext() instanceof EditCreatedQRActivity) {
            navigateBack();
        } else if (getContext() instanceof MainActivity) {
            RootCreateFragment.getInstance().getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void onQrContentChanged(QRCodeRecord qrContent) {
        super.onQrContentChanged(qrContent);
        if (qrContent != null) {
            // Only records of type "QR_URL" with text are taken; any other record leaves qrUrl as
            // it was.
            if (qrContent.getType().equals("QR_URL") && qrContent.getText() != null) {
                qrUrl = qrContent.getText();
            }
        }
    }

    @Override
    public void resetErrors() {
        // The null guard lets this run while the field is unbound, before binding or after unbind
        // has cleared it.
        if (etInputUrl != null) etInputUrl.setError(null);
        super.resetErrors();
    }

    @Override
    public void showError(String whatErrorKey) {
        // Only the "URL" key is handled; any other key is ignored without showing a message.
        switch (whatErrorKey) {
            case "URL":
                etInputUrl.requestFocus();
                UtilsLib.showKeyboard(context, etInputUrl);
                etInputUrl.setError(getString(R.string.error_input_url));
                break;
        }
    }

    @Override
    public void showQrResult(QRHistoryItem qrHistoryItem) {
        // A stored record means an edit, so the result goes back through sendQrResult; a new code
        // opens the details screen instead, and both paths then navigate back.
        if (qrUrl != null) {
            sendQrResult(qrHistoryItem);
        } else {
            AppUtils.openEncodeDetails(context, qrHistoryItem);
        }
        navigateBack();
    }
}

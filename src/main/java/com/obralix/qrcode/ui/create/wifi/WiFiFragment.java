/*
 * Builds a Wi-Fi QR code from an SSID, a password and a security type, and passes them to a
 * CreatePresenter that has this fragment as its view. The security type is chosen through three
 * tab-like text views. If onQrContentChanged has supplied a Wi-Fi note before the view is built,
 * onCreateView sets a default security and then restoreWifiFields overwrites the inputs and
 * selected tab from that note. selectedSecurity is shared state: the tab handlers write it and
 * createQREncodeWifi reads it. The note's presence also decides whether showQrResult returns the
 * result through sendQrResult or opens the details screen.
 */
package com.obralix.qrcode.ui.create.wifi;

import android.content.Context;
import android.graphics.Color;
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

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.data.models.qr.QRNote;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.create.BaseCreateFragment;
import com.obralix.qrcode.ui.create.CreatePresenter;
import com.obralix.qrcode.ui.create.CreateView;
import com.obralix.qrcode.ui.create.root.RootCreateFragment;
import com.obralix.qrcode.ui.edit.EditCreatedQRActivity;
import com.obralix.qrcode.ui.main.MainActivity;
import com.utility.UtilsLib;

public class WiFiFragment extends BaseCreateFragment implements CreateView {
    @BindView(R.id.iv_save_qr_code)
    ImageView ivQREncodeWifi;
    @BindView(R.id.tv_wifi_first)
    TextView tvWifiFirst;
    @BindView(R.id.tv_wifi_second)
    TextView tvWifiSecond;
    @BindView(R.id.tv_wifi_third)
    TextView tvWifiThird;
    @BindView(R.id.et_ssid_wifi)
    AutoCompleteTextView etSSIDWifi;
    @BindView(R.id.et_password_wifi)
    AutoCompleteTextView etPasswordWifi;

    private Context context;
    private CreatePresenter presenter;

    /**
     * Security string sent to the presenter; choosing the third tab stores an empty string here.
     */
    private String selectedSecurity = "";
    /**
     * Note of the record being edited, or null when creating a new code.
     */
    private QRNote wifiData;

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down, so it no longer points at this
        // fragment's views.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subview_create_wifi, container, false);
        context = getContext();
        ButterKnife.bind(this, view);
        // Setup View and Presenter
        presenter = new CreatePresenter(context);
        presenter.setView(this);

        // Order matters: the default goes in first so that restoreWifiFields can replace it when a
        // note exists.
        initSelectedSecurity();
        restoreWifiFields();

        return view;
    }

    /**
     * The note's tag holds the SSID, its color the password and its body the security string. The
     * body is matched against the wpa_wpa2 and wep strings, and any other body selects the third
     * tab, which resets selectedSecurity to an empty string.
     */
    public void restoreWifiFields() {
        if (wifiData != null) {

            String tag = wifiData.getTag();
            if (tag == null) {
                tag = "";
            } else {
                // Strips at most one quote from each end: a tag of Home wrapped in quotes becomes
                // Home, and a lone quote character becomes empty.
                if (tag.startsWith("\"")) {
                    tag = tag.substring(1);
                }
                if (tag.endsWith("\"")) {
                    tag = tag.substring(0, tag.length() - 1);
                }
            }

            etSSIDWifi.setText(tag);
            etPasswordWifi.setText(wifiData.getColor() == null ? "" : wifiData.getColor());
            selectedSecurity = wifiData.getBody();
            if (selectedSecurity.equals(getString(R.string.wpa_wpa2))) {
                chooseFirstWifi();
            } else if (selectedSecurity.equals(getString(R.string.wep))) {
                chooseSecondWifi();
            } else {
                chooseThirdWifi();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        etSSIDWifi.requestFocus();
    }

    /**
     * The default is whatever text the second tab displays.
     */
    private void initSelectedSecurity() {
        selectedSecurity = tvWifiSecond.getText().toString();
    }

    @OnClick(R.id.iv_save_qr_code)
    void createQREncodeWifi() {
        String idWifi = etSSIDWifi.getText().toString();
        String passWifi = etPasswordWifi.getText().toString();

        // Both values go as typed; selectedSecurity holds whichever tab was last chosen or
        // restored.
        presenter.createWifiQr(idWifi, passWifi, selectedSecurity);
    }

    @OnClick(R.id.view_back_create)
    void backWifiCreate() {
        // The host decides how to leave: the edit activity navigates back, the main activity pops
        // the root create fragment's child back stack, and any other host does nothing.
        if (getContext() instanceof EditCreatedQRActivity) {
            navigateBack();
        } else if (getContext() instanceof MainActivity) {
            RootCreateFragment.getInstance().getChildFragmentManager().popBackStack();
        }
    }

    /**
     * Each chooser gives its own tab a background and white text, and resets the other two to
     * transparent with blue text. The outer tabs use left and right border drawables, while the
     * middle tab uses a flat color.
     */
    @OnClick(R.id.tv_wifi_first)
    void chooseFirstWifi() {
        tvWifiFirst.setBackgroundResource(R.drawable.style_border_text_left);
        tvWifiSecond.setBackgroundResource(R.color.transparent);
        tvWifiThird.setBackgroundResource(R.color.transparent);
        tvWifiFirst.setTextColor(Color.WHITE);
        tvWifiSecond.setTextColor(Color.BLUE);
        tvWifiThird.setTextColor(Color.BLUE);
        selectedSecurity = getString(R.string.wpa_wpa2);
    }

    @OnClick(R.id.tv_wifi_second)
    void chooseSecondWifi() {
        tvWifiSecond.setBackgroundResource(R.color.blue_back_menu);
        tvWifiThird.setBackgroundResource(R.color.transparent);
        tvWifiFirst.setBackgroundResource(R.color.transparent);
        tvWifiFirst.setTextColor(Color.BLUE);
        tvWifiSecond.setTextColor(Color.WHITE);
        tvWifiThird.setTextColor(Color.BLUE);
        selectedSecurity = getString(R.string.wep);
    }

    @OnClick(R.id.tv_wifi_third)
    void chooseThirdWifi() {
        tvWifiThird.setBackgroundResource(R.drawable.style_border_text_right);
        tvWifiFirst.setBackgroundResource(R.color.transparent);
        tvWifiSecond.setBackgroundResource(R.color.transparent);
        tvWifiFirst.setTextColor(Color.BLUE);
        tvWifiSecond.setTextColor(Color.BLUE);
        tvWifiThird.setTextColor(Color.WHITE);
        selectedSecurity = "";
    }

    @Override
    public void onQrContentChanged(QRCodeRecord qrContent) {
        super.onQrContentChanged(qrContent);
        if (qrContent != null) {
            // Only records of type "QR_WIFI" with a note are taken; others leave wifiData
            // unchanged.
            if (qrContent.getType().equals("QR_WIFI") && qrContent.getNote() != null) {
                wifiData = qrContent.getNote();
            }
        }
    }

    @Override
    public void resetErrors() {
        etSSIDWifi.setError(null);
        etPasswordWifi.setError(null);
        super.resetErrors();
    }

    @Override
    public void showError(String whatErrorKey) {
        // The SSID error also opens the keyboard, while the password error only focuses and flags
        // the field; any other key is ignored.
        switch (whatErrorKey) {
            case "ID_WIFI":
                etSSIDWifi.requestFocus();
                UtilsLib.showKeyboard(context, etSSIDWifi);
                etSSIDWifi.setError(getString(R.string.error_input_id));
                break;
            case "PASSWORD_WIFI":
                etPasswordWifi.requestFocus();
                etPasswordWifi.setError(getString(R.string.error_input_password));
                break;
        }
    }

    @Override
    public void showQrResult(QRHistoryItem qrHistoryItem) {
        // A restored note means an edit, so the result goes back through sendQrResult; otherwise
        // the details screen opens, and both paths then navigate back.
        if (wifiData != null) {
            sendQrResult(qrHistoryItem);
        } else {
            AppUtils.openEncodeDetails(context, qrHistoryItem);
        }
        navigateBack();
    }
}

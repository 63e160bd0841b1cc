/*
 * Opens a stored created QR code for editing. The id comes in the intent extras. The presenter
 * reads the record, decodes its raw text and calls onQrCodeLoaded, which picks the create fragment
 * that matches the record's type, places it in the container and fills it with the record. When
 * that fragment reports a save through onQRSaved, the presenter writes the item under the same id,
 * and the activity returns the id to its caller with RESULT_OK and finishes.
 */
package com.obralix.qrcode.ui.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.base.BaseActivity;
import com.obralix.qrcode.ui.base.BaseFragment;
import com.obralix.qrcode.ui.create.contact.ContactFragment;
import com.obralix.qrcode.ui.create.email.EmailFragment;
import com.obralix.qrcode.ui.create.event.EventFragment;
import com.obralix.qrcode.ui.create.location.LocationFragment;
import com.obralix.qrcode.ui.create.message.MessageFragment;
import com.obralix.qrcode.ui.create.phone.PhoneFragment;
import com.obralix.qrcode.ui.create.text.TextFragment;
import com.obralix.qrcode.ui.create.website.WebSiteFragment;
import com.obralix.qrcode.ui.create.wifi.WiFiFragment;
import com.obralix.qrcode.ui.FragmentUtils2;
import com.utility.DebugLog;
import com.utility.UtilsLib;

public class EditCreatedQRActivity extends BaseActivity implements EditView {
    @BindView(R.id.fr_container_edit)
    FrameLayout frContainer;
    /**
     * Stays null when the intent carries no id. In that case nothing is loaded and the container
     * stays empty.
     */
    private Long qrId;
    private EditPresenter presenter;
    /**
     * Holds the editor for the loaded record's type. It stays null when no type matches.
     */
    public BaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_qr_code);
        ButterKnife.bind(this);
        presenter = new EditPresenter();
        presenter.setView(this);
        // The presenter calls back synchronously, so the editor fragment is added before onCreate
        // returns. The view must already be set on the presenter at this point.
        loadQrCodeFromIntent();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void loadQrCodeFromIntent() {
        DebugLog.loge(getIntent().getExtras());
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("CREATED_QR_CODE_ID")) {
            qrId = getIntent().getExtras()
                              .getLong("CREATED_QR_CODE_ID");
            presenter.loadQRCode(qrId);
        }
    }

    /**
     * Called by the presenter with the decoded record; opens the editor for it.
     */
    @Override
    public void onQrCodeLoaded(QRCodeRecord record) {
        showCreateFragment(record);
    }

    /**
     * The type checks are separate ifs, not else-ifs. A type that matches none of them leaves
     * fragment unchanged, so nothing is shown. Example: "QR_WIFI" puts a WiFiFragment into the
     * container under the tag "FR_WIFI".
     */
    private void showCreateFragment(QRCodeRecord record) {
        String qrType = record.getType();
        // This check and the phone check use exact case, while the checks after them ignore case.
        if (qrType.equals("QR_EMAIL")) {
            fragment = new EmailFragment();
            FragmentUtils2.replaceFragment(fragment, false, "FR_EMAIL", getSupportFragmentManager(), R.id.fr_container_edit);
        }

        if (qrType.equals("QR_TELEPHONE")) {
            fragment = new PhoneFragment();
            FragmentUtils2.replaceFragment(fragment, false, "FR_PHONE", getSupportFragmentManager(),
                    R.id.fr_container_edit);
        }
        if (qrType.equalsIgnoreCase("QR_MESSAGE")) {
            fragment = new MessageFragment();
            FragmentUtils2.replaceFragment(fragment, false, "FR_MESSAGE",
                    getSupportFragmentManager(), R.id.fr_container_edit);
        }
        if (qrType.equalsIgnoreCase("QR_LOCATION")) {
            fragment = new LocationFragment();
            FragmentUtils2.replaceFragment(fragment, false, "FR_LOCATION",
                    getSupportFragmentManager(), R.id.fr_container_edit);
        }
        if (qrType.equalsIgnoreCase("QR_EVENT")) {
            fragment = new EventFragment();
            FragmentUtils2.replaceFragment(fragment, false, "FR_EVENT",
                    getSupportFragmentManager(), R.id.fr_container_edit);
        }
        if (qrType.equalsIgnoreCase("QR_CONTACT")) {
            fragment = new ContactFragment();
            FragmentUtils2.replaceFragment(fragment, false, "FR_CONTACT",
                    getSupportFragmentManager(), R.id.fr_container_edit);
        }
        if (qrType.equalsIgnoreCase("QR_TEXT")) {
            fragment = new TextFragment();
            FragmentUtils2.replaceFragment(fragment, false, "FR_TEXT",
                    getSupportFragmentManager(), R.id.fr_container_edit);
        }
        if (qrType.equalsIgnoreCase("QR_WIFI")) {
            fragment = new WiFiFragment();
            FragmentUtils2.replaceFragment(fragment, false, "FR_WIFI", getSupportFragmentManager(), R.id.fr_container_edit);
        }
        if (qrType.equalsIgnoreCase("QR_URL")) {
            fragment = new WebSiteFragment();
            FragmentUtils2.replaceFragment(fragment, false, "FR_WEBSITE",
                    getSupportFragmentManager(), R.id.fr_container_edit);
        }

        // The activity is set as edit listener so that the fragment's save reaches onQRSaved. The
        // record is then passed in so the fragment shows the stored content.
        if (fragment != null) {
            fragment.setEditListener(this);
            fragment.onQrContentChanged(record);
        }
    }

    @Override
    public void onQRSaved(QRHistoryItem item) {
        // qrId is passed on so the presenter can compare the new text with the edited record's own
        // text and write under that id.
        presenter.saveQRCode(item, qrId);
        Intent intent = new Intent();
        // The caller gets back the same id it sent, which lets it find the edited code.
        intent.putExtra("CREATED_QR_CODE_ID", qrId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The keyboard is hidden both when the activity stops and when it is destroyed, so it does
        // not stay open after the editor leaves the screen.
        UtilsLib.showOrHideKeyboard(this, false);
    }

    @Override
    protected void onDestroy() {
        UtilsLib.showOrHideKeyboard(this, false);
        // The presenter drops its view reference before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }
}

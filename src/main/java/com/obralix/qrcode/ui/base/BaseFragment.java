/*
 * Base fragment that keeps typed references to its host activity and gives subclasses empty hooks
 * for QR editing. It passes saved QR items to an optional listener and dismisses the host's
 * dialogs when it is destroyed.
 */
package com.obralix.qrcode.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.ui.edit.QrSaveListener;
import com.obralix.qrcode.ui.main.MainActivity;

public abstract class BaseFragment extends Fragment implements BaseView {

    private BaseActivity baseActivity;
    private MainActivity mainActivity;
    private QrSaveListener editListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each field is set only when the context has that type; otherwise it stays null.
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
            baseActivity.onFragmentAttached();
        }
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    public void setEditListener(QrSaveListener listener) {
        this.editListener = listener;
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    //fragment's api
    public void sendQrResult(QRHistoryItem qrRecord) {
        // Results are dropped silently when no listener was set through setEditListener.
        if (editListener != null) {
            editListener.onQRSaved(qrRecord);
        }
    }

    public void onQrContentChanged(QRCodeRecord content) {

    }

    public void resetErrors() {

    }

    protected void onViewInitialized(View view) {

    }

    public void navigateBack() {
        if (baseActivity != null) {
            baseActivity.onBackPressed();
        } else {
            // When the host is not a BaseActivity, the activity is finished instead of going back.
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        // Host dialogs are closed before the fragment itself is destroyed.
        if (baseActivity != null)
            baseActivity.dismissMaterialDialog();

        if (baseActivity != null)
            baseActivity.dismissProgressDialog();
        super.onDestroy();
    }
}

/*
 * Camera scanning screen: a CaptureManager runs continuous decoding, and each hit is passed to
 * ScanPresenter, which answers through the ScanResultListener callbacks. The paused flag gates the
 * decode callback. pauseScanning sets it and pauses capture, while resumeScanning clears it only
 * when no result is shown and the main activity's fragment container is hidden. showQrResult sets
 * detailsShown and shows a QREntityDetailsView in frQRDetails; onEntityRemoved and navigateBack
 * clear it and restart scanning. Gallery scans take another path: storage permission, an image
 * picker with request code 1001, onActivityResult, then ScanPresenter.decodeImageFile.
 */
package com.obralix.qrcode.ui.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.obralix.qrcode.BuildFlags;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.base.BaseFragment;
import com.obralix.qrcode.ui.details.DetailsListener;
import com.obralix.qrcode.ui.details.QREntityDetailsView;
import com.obralix.qrcode.ui.main.MainActivity;
import com.obralix.qrcode.ui.UriPathResolver;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.utility.DebugLog;
import com.utility.UtilsLib;

import java.util.List;

public class ScanFragment extends BaseFragment implements DecoratedBarcodeView.TorchListener, DetailsListener, ScanResultListener {
    @BindView(R.id.btn_switch_camera)
    View btnSwitchCamera;
    @BindView(R.id.iv_flash_light)
    ImageView ivFlashLight;
    @BindView(R.id.iv_settings)
    AppCompatImageView ivSettings;
    @BindView(R.id.fr_qr_details)
    FrameLayout frQRDetails;
    @BindView(R.id.img_border_framing_rect)
    ImageView imgBorderFramingRect;
    @BindView(R.id.barcode_scanner_view)
    DecoratedBarcodeView barcodeScannerView;
    private CaptureManager captureManager;
    private Unbinder unbinder;
    private Context context;
    private ScanPresenter scanPresenter;

    /**
     * Tracks torch state through the TorchListener callbacks, not through the button taps.
     */
    private boolean flashOn = false;
    /**
     * Set by pauseScanning and cleared by resumeScanning or setupScanner; while true the decode
     * callback drops every result.
     */
    private boolean paused = false;
    /**
     * True while a result is on screen; resumeScanning will not restart the camera until
     * onEntityRemoved clears it.
     */
    public boolean detailsShown = false;

    /**
     * Created on the first result and reused for later ones.
     */
    public QREntityDetailsView detailsView;

    public static ScanFragment newInstance() {
        Bundle args = new Bundle();
        ScanFragment fragment = new ScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_scan, container, false);

        unbinder = ButterKnife.bind(this, view);
        // A new presenter is attached for each created view and detached in onDestroyView.
        scanPresenter = new ScanPresenter(context);
        scanPresenter.setView(this);

        setupScanner(savedInstanceState);

        frQRDetails.setVisibility(View.VISIBLE);
        if (BuildFlags.IS_FEATURE_ENABLED) {
            ivSettings.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Any exception during setup hides the camera-switch button and is logged. captureManager can
     * then stay null, which the later null checks and onEntityRemoved's retry rely on.
     */
    private void setupScanner(@android.support.annotation.Nullable Bundle savedInstanceState) {
        try {
            paused = false;
            barcodeScannerView.setTorchListener(this);

            // A camera left open by an earlier setup is closed and the view paused before a new
            // CaptureManager takes over.
            if (barcodeScannerView.getBarcodeView().isPreviewActive() || barcodeScannerView.getBarcodeView().getCameraInstance() != null) {
                barcodeScannerView.getBarcodeView().getCameraInstance().close();
                barcodeScannerView.pause();
            }

            captureManager = new CaptureManager(getBaseActivity(), barcodeScannerView);
            // Scanner options come from the hosting activity's intent plus any saved state;
            // decode() then starts decoding.
            captureManager.initializeFromIntent(getBaseActivity().getIntent(), savedInstanceState);
            captureManager.decode();

            setupBarcodeCallback();

            if (!hasFrontCamera()) {
                btnSwitchCamera.setVisibility(View.GONE);
            } else {
                btnSwitchCamera.setVisibility(View.VISIBLE);
            }

            // Requests camera id 0 as the default; switchCamera toggles between 0 and 1.
            barcodeScannerView.getBarcodeView().getCameraSettings().setRequestedCameraId(0);
        } catch (Exception e) {
            btnSwitchCamera.setVisibility(View.GONE);
            DebugLog.loge(e);
        }
    }

    private void setupBarcodeCallback() {
        barcodeScannerView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (paused) {
                    return;
                }
                if (result != null) {
                    // Pause scanning
                    pauseScanning();
                    // While the main activity's fragment container is showing, the hit is dropped
                    // unhandled and scanning stays paused until resumeScanning succeeds.
                    if (getMainActivity() != null && !getMainActivity().isFragmentContainerHidden()) {
                        return;
                    }
                    scanPresenter.handleBarcode(result);
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }

    /**
     * Restarts capture by pausing the manager and then going through resumeScanning's checks;
     * synchronized so two calls cannot interleave.
     */
    public synchronized void refreshFramingRect() {
        if (captureManager != null) {
            DebugLog.loge("refreshFramingRect");
            captureManager.onPause();
            resumeScanning();
        }
    }

    public void resumeScanning() {
        // If any of the four conditions fails, nothing happens and paused keeps its value.
        if (captureManager != null && !detailsShown && getMainActivity() != null && getMainActivity().isFragmentContainerHidden()) {
            paused = false;
            captureManager.onResume();
            getBaseActivity().hideKeyboard();
        }
    }

    public void pauseScanning() {
        if (paused) {
            return;
        }
        paused = true;

        if (captureManager != null) {
            captureManager.onPause();
        }
    }

    @Override
    public void navigateBack() {
        // With a result open, back closes it and resumes scanning; otherwise exiting is left to
        // the main activity.
        if (detailsShown && detailsView != null) {
            detailsView.showEntityRemoved();
            onEntityRemoved();
        } else {
            if (getMainActivity() != null) {
                getMainActivity().onExitRequested();
            }
        }
    }

    @Override
    public void onEntityRemoved() {
        detailsShown = false;

        // captureManager is null only after a failed setupScanner, so setup is retried with the
        // fragment arguments standing in for the saved state.
        if (captureManager != null) {
            // Resume scanning
            resumeScanning();
        } else {
            setupScanner(getArguments());
        }
    }

    @Override
    public void showQrResult(QRCodeRecord entity) {
        detailsShown = true;

        pauseScanning();
        frQRDetails.setVisibility(View.VISIBLE);
        // First result: the details view is created and made the only child of frQRDetails. Later
        // results re-enable auto search and window animations on the existing view before the new
        // data is set.
        if (detailsView == null) {
            detailsView = new QREntityDetailsView(context, this);
            frQRDetails.removeAllViews();
            frQRDetails.addView(detailsView);
        } else {
            detailsView.autoSearchEnabled = true;
            detailsView.setupWindowAnimations(true);
        }
        detailsView.setDataForViews(entity);
    }

    @Override
    public void onScanFailed() {
        UtilsLib.showToast(context, getString(R.string.msg_scanning_failed));
        // A failed image scan resumes directly and leaves detailsShown as it was.
        resumeScanning();
    }

    @Override
    public void onParseFailed() {
        UtilsLib.showToast(context, context.getString(R.string.lbl_alert_parse_qr_code_failed));
        // A parse failure goes through onEntityRemoved, so detailsShown is cleared before scanning
        // resumes.
        onEntityRemoved();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeScanning();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseScanning();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (barcodeScannerView != null && barcodeScannerView.getBarcodeView() != null && barcodeScannerView.getBarcodeView().getCameraInstance() != null) {
            barcodeScannerView.getBarcodeView().getCameraInstance().close();
        }
        if (detailsView != null) {
            detailsView.releaseBaseActivity();
        }
        // The presenter checks getView() for null before each callback it makes.
        scanPresenter.detachView();
        if (captureManager != null) {
            captureManager.onDestroy();
        }

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped if setupScanner failed before captureManager was created.
        if (captureManager != null)
            captureManager.onSaveInstanceState(outState);
    }

    private boolean hasFlash() {
        return getBaseActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private boolean hasFrontCamera() {
        return getBaseActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    @OnClick(R.id.btn_on_off_flash_light)
    public void onOffFlashlight() {
        // Does nothing without a flash. flashOn follows the torch callbacks: with flashOn false, a
        // tap calls setTorchOn and sets the ic_flash icon, and onTorchOn then sets flashOn true,
        // so the next tap turns the torch off.
        if (hasFlash()) {
            if (flashOn) {
                barcodeScannerView.setTorchOff();
                ivFlashLight.setImageResource(R.drawable.ic_flash_off);
            } else {
                barcodeScannerView.setTorchOn();
                ivFlashLight.setImageResource(R.drawable.ic_flash);
            }
        }
    }

    @OnClick(R.id.btn_switch_camera)
    public void switchCamera() {
        // Pauses an active preview, flips the requested id (0 to 1 or 1 to 0), reapplies the
        // settings and resumes. Moving to id 1 hides the flash icon when the device reports no
        // flash; returning to 0 always shows it.
        if (hasFrontCamera()) {
            CameraSettings settings = barcodeScannerView.getBarcodeView().getCameraSettings();
            if (barcodeScannerView.getBarcodeView().isPreviewActive()) {
                barcodeScannerView.pause();
            }
            if (settings.getRequestedCameraId() == 0) {
                settings.setRequestedCameraId(1);
                if (!hasFlash()) {
                    ivFlashLight.setVisibility(View.GONE);
                }
            } else {
                settings.setRequestedCameraId(0);
                ivFlashLight.setVisibility(View.VISIBLE);
            }
            barcodeScannerView.getBarcodeView().setCameraSettings(settings);
            barcodeScannerView.resume();
        }
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.btn_scan_gallery)
    void scanQRCodeGallery() {
        // Storage permission is needed before the picker opens. Denial shows a toast, and stream
        // errors log their cause.
        new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openGalleryPicker();
                    } else {
                        UtilsLib.showToast(getContext(), R.string.lbl_alert_storage_permission_to_pick_image_denied);
                    }
                }, ex -> DebugLog.loge(ex.getCause()));
    }

    @OnClick({R.id.iv_settings})
    void onOpenSettings() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showSettingsFragment();
        }
    }

    private void openGalleryPicker() {

        // Pauses capture directly without setting the paused flag.
        if (captureManager != null) {
            captureManager.onPause();
        }

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Started on the activity with request code 1001, which onActivityResult below matches.
        getActivity().startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick with data is decoded; any other result goes straight to the
        // superclass, and scanning stays paused until resumeScanning runs.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {
            if (captureManager != null) {
                captureManager.onPause();
            }

            Uri pickImageUri = data.getData();
            // Turns the picked content URI into a file path for the presenter's file decoder.
            String path = UriPathResolver.resolvePath(context, pickImageUri);
            scanPresenter.decodeImageFile(path);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Torch switched on
    @Override
    public void onTorchOn() {
        // The barcode view reports the torch state here; onOffFlashlight reads it on the next tap.
        flashOn = true;
    }

    // Torch switched off
    @Override
    public void onTorchOff() {
        flashOn = false;
    }
}

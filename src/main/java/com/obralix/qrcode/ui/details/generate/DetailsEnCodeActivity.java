/*
 * Shows one generated QR code with its type, content, time and bitmap. The user can save it to the
 * gallery and created-code history, share it, edit a stored entry, or leave through a
 * save-or-discard prompt. The presenter fills the screen through showEncodeResult, which stores
 * the item and bitmap that the button handlers later read, so those handlers rely on it having
 * run. Two flags carry a pending action across steps: shareAfterPermission chooses what a granted
 * storage permission resumes, and finishAfterSave makes the next successful image save close the
 * screen. Edits come back through onActivityResult, where the presenter reloads the stored entry
 * and redraws the screen.
 */
package com.obralix.qrcode.ui.details.generate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obralix.qrcode.data.models.qr.QRHistoryItem;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.base.BaseActivity;
import com.obralix.qrcode.ui.edit.EditCreatedQRActivity;
import com.obralix.qrcode.ui.history.create.CreatedQRHistoryActivity;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.ConnectivityChecker;
import com.obralix.qrcode.ui.DialogHelper;
import com.obralix.qrcode.ui.ImageUtils;
import com.obralix.qrcode.decode.QrDecoder;
import com.utility.DebugLog;
import com.utility.UtilsLib;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class DetailsEnCodeActivity extends BaseActivity implements DialogInterface.OnClickListener, DetailsEncodeView {
  private DetailsEncodePresenter presenter;
  private Context context;
  @BindView(R.id.iv_qr_encode)
  ImageView ivQREncode;
  @BindView(R.id.iv_qr_type_encode)
  RoundedImageView ivQRTypeEncode;
  @BindView(R.id.btn_close_qr_encode)
  LinearLayout viewCloseEncode;
  @BindView(R.id.tv_title_qr_encode)
  TextView tvTitleEncode;
  @BindView(R.id.tv_qr_time_encode)
  TextView tvTimeEncode;
  @BindView(R.id.tv_qr_content_encode)
  TextView tvContentEncode;
  @BindView(R.id.btn_open_created_qr_history)
  LinearLayout btnOpenCreatedQRHistory;
  @BindView(R.id.btn_edit_qr_code)
  LinearLayout btnEditCreatedQR;
  @BindView(R.id.btn_action_qr_save)
  FrameLayout btnSaveCreatedQR;
  /**
   * Set when sharing is tapped without storage permission; onRequestPermissionsResult reads it to
   * resume a share instead of a save.
   */
  private boolean shareAfterPermission = false;
  /**
   * Set by the discard dialog when saving needs permission; saveQrImage clears it and finishes the
   * screen after it writes the image.
   */
  private boolean finishAfterSave = false;
  /**
   * Both are set only in showEncodeResult and are read by the save, share, close and back
   * handlers.
   */
  private Bitmap encodedBitmap;
  private QRHistoryItem qrModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_details_encode);
    ButterKnife.bind(this);

    context = getActivityContext();
    presenter = new DetailsEncodePresenter();
    presenter.setView(this);
    // Fills the screen through showEncodeResult only when the intent carries an item; otherwise
    // qrModel stays null.
    presenter.loadFromIntent(getIntent());
  }

  private void updateSaveButtons() {
    // A nonzero createdQRCodeId means the code already has a history id, so it can be edited but no
    // longer saved or opened from history.
    if (qrModel != null && qrModel.createdQRCodeId != 0) {
      btnEditCreatedQR.setVisibility(View.VISIBLE);
      btnOpenCreatedQRHistory.setVisibility(View.GONE);
      btnSaveCreatedQR.setVisibility(View.GONE);
    } else {
      btnEditCreatedQR.setVisibility(View.GONE);
      btnOpenCreatedQRHistory.setVisibility(View.VISIBLE);
      btnSaveCreatedQR.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void showEncodeResult(QRHistoryItem history, Bitmap bitmap) {
    tvTitleEncode.setText(QrDecoder.getInstance().getTypeLabel(context, history.type));
    tvContentEncode.setText(history.title);
    ivQRTypeEncode.setImageResource(QrDecoder.getInstance().getRowDrawable(history.type));
    tvTimeEncode.setText(AppUtils.formatDateTime(context, history.timestamp));
    ivQREncode.setImageBitmap(bitmap);
    encodedBitmap = bitmap;
    qrModel = history;
    // Runs last so the buttons follow the item just shown; for example, an entry reloaded after
    // editing has a nonzero id and shows the edit button.
    updateSaveButtons();
  }

  @OnClick(R.id.btn_close_qr_encode)
  void closeDetailsEncode() {
    // Names are cut to 50 characters, e.g. a 70-character raw text becomes its first 50; the saved
    // check must use the same cut as saveQrImage.
    String filename = qrModel.rawText;
    if (qrModel.rawText.length() > 50) {
      filename = filename.substring(0, 50);
    }
    // An already saved image lets the screen close without the dialog, which otherwise answers
    // through onClick.
    if (ImageUtils.imageExists(filename, context)) {
      finish();
    } else {
      DialogHelper.showDiscardSaveDialog(context, this);
    }
  }

  @OnClick(R.id.btn_action_qr_save)
  void actionSaveQREncode() {
    shareAfterPermission = false;
    // The saved check uses the same 50-character cut as saveQrImage.
    if (ImageUtils.imageExists(qrModel.rawText.substring(0, Math.min(50, qrModel.rawText.length())), context)) {
      UtilsLib.showToast(context, getString(R.string.lbl_exists));
    } else {
      saveQrImage();
    }
    // Runs even when no image was written. It assigns createdQRCodeId only for new raw text, so
    // for a duplicate the id and the buttons stay as they were.
    presenter.saveToHistory(qrModel);
    updateSaveButtons();
  }

  @OnClick(R.id.btn_open_created_qr_history)
  void openCreatedQRHistory() {
    startActivity(new Intent(getActivityContext(), CreatedQRHistoryActivity.class));
  }

  @OnClick(R.id.btn_edit_qr_code)
  void editCreatedQR() {
    Intent intent = new Intent(getActivityContext(), EditCreatedQRActivity.class);
    // Request code 100 and this extra key are what onActivityResult checks before reloading the
    // edited entry.
    intent.putExtra("CREATED_QR_CODE_ID", qrModel.createdQRCodeId);
    startActivityForResult(intent, 100);
  }

  @OnClick(R.id.btn_action_qr_share)
  void actionShareQREncode() {
    if (!ConnectivityChecker.getInstance().hasStoragePermission(context)) {
      // Returns without sharing; the share runs from onRequestPermissionsResult once a grant for
      // request 1003 arrives with this flag set.
      shareAfterPermission = true;
      return;
    }
    shareImage(encodedBitmap, qrModel.title);
  }

  @Override
  public void onBackPressed() {
    // Unlike the close button, a history id alone is also enough to finish without the dialog.
    if (ImageUtils.imageExists(qrModel.rawText.substring(0, Math.min(50, qrModel.rawText.length())), context) || qrModel.createdQRCodeId != 0) {
      finish();
    } else {
      DialogHelper.showDiscardSaveDialog(context, this);
    }
  }

  private void shareImage(Bitmap image, String filename) {
    try {
      Uri imgUri = saveBitmapForShare(image, filename);

      Intent intent = new Intent(Intent.ACTION_SEND);
      if (imgUri != null) {
        intent.putExtra(Intent.EXTRA_STREAM, imgUri);
      } else {
        intent.putExtra(Intent.EXTRA_TEXT, qrModel.rawText);
      }
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setType("image/*");
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes the bitmap as a JPEG into a temp folder on external storage and returns a Uri for it
   * from ImageUtils.getImageUri. It returns null when the name leaves the folder or any step
   * throws. The .nomedia file keeps media scanners from listing the folder.
   */
  private Uri saveBitmapForShare(Bitmap image, String filename) {
    File path = new File(Environment.getExternalStorageDirectory().getPath() + "/temp/");
    if (!path.exists()) {
      path.mkdirs();
    }

    File noMedia = new File(path.getPath(), ".nomedia");
    if (!noMedia.exists()) {
      try {
        noMedia.createNewFile();
      } catch (Exception ex) {
        DebugLog.loge(Log.getStackTraceString(ex));
      }
    }

    Uri result = null;
    // Slashes are dropped as in ImageUtils.saveImage, so a URL title still names one file here.
    File file = new File(path.getPath(), filename.replaceAll("/", "") + ".jpeg");
    try {
      // Rejects a name that resolves outside the temp folder, returning null so the text fallback
      // is used.
      if (!file.getCanonicalPath().startsWith(path.getCanonicalPath() + File.separator)) {
        return null;
      }

      // A file with the same title is reused and overwritten, so sharing one code twice leaves one
      // file.
      if (!file.exists()) {
        file.createNewFile();
      }

      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // Quality is 85 of 100, and the whole image is buffered in memory before it is written.
      image.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
      byte[] byteArray = bytes.toByteArray();

      // The stream is closed even if write throws; the exception is only logged and null is
      // returned.
      try (FileOutputStream fos = new FileOutputStream(file)) {
        fos.write(byteArray);
      }

      result = ImageUtils.getImageUri(getActivityContext(), file.getPath());
    } catch (Exception e) {
      DebugLog.loge(Log.getStackTraceString(e));
    }
    return result;
  }

  /**
   * Without storage permission this returns silently and leaves finishAfterSave set. The grant
   * path calls actionSaveQREncode, which comes back here.
   */
  private void saveQrImage() {
    try {
      if (!ConnectivityChecker.getInstance().hasStoragePermission(context)) {
        return;
      }
      String filename = qrModel.rawText;
      if (qrModel.rawText.length() > 50) {
        filename = filename.substring(0, 50);
      }
      ImageUtils.saveImage(encodedBitmap, filename, getApplicationContext());
      UtilsLib.showToast(getApplicationContext(), getString(R.string.lbl_save_qr_success) + "\nPictures/QRCode/");
      // Only the dialog path sets this flag, so a save from the save button keeps the screen open.
      if (finishAfterSave) {
        finishAfterSave = false;
        finish();
      }
    } catch (Exception e) {
      DebugLog.loge(e);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    hideKeyboard();
    // hide keyboard again after a delay
    new Handler().postDelayed(this::hideKeyboard, 500);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads only for the edit request, a confirmed result, and data carrying the id; a cancelled
    // edit leaves the screen unchanged.
    if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
      if (data.getExtras() != null) {
        if (data.getExtras().containsKey("CREATED_QR_CODE_ID")) {
          Long createdQRCodeId = data.getExtras().getLong("CREATED_QR_CODE_ID");
          // The presenter ignores an id of 0, so in that case the screen is not redrawn.
          presenter.loadFromHistory(createdQRCodeId);
        }
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // On a grant, a pending share resumes if shareAfterPermission is set; any other grant runs the
    // full save handler, which also writes the history entry.
    if (requestCode == 1003) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (shareAfterPermission) {
          shareImage(encodedBitmap, qrModel.title);
        } else {
          actionSaveQREncode();
        }
      } else {
        // A denial leaves both flags as they are, so a later grant still resumes the earlier
        // choice.
        AppUtils.showToast(context, getApplicationContext().getString(R.string.lbl_alert_storage_permission_denied));
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // With permission, the positive button writes the history entry and the image, then closes the
    // screen.
    if (which == DialogInterface.BUTTON_POSITIVE) {
      if (ConnectivityChecker.getInstance().hasStoragePermission(context)) {
        presenter.saveToHistory(qrModel);
        saveQrImage();
        finish();
      } else {
        // The screen stays open and closes after the next successful saveQrImage.
        finishAfterSave = true;
      }
    } else {
      // Any other button discards the code and closes the screen without saving.
      finish();
    }
  }
}

/*
 * Binds the fragment's single container field and clears it again. The constructor looks up
 * R.id.fragment_container in the inflated view and fails if it is missing or is not a FrameLayout.
 * unbind nulls the field and may run only once.
 */
package com.obralix.qrcode.ui.details;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class QREntityDetailsFragment_ViewBinding implements Unbinder {
  private QREntityDetailsFragment target;

  public QREntityDetailsFragment_ViewBinding(QREntityDetailsFragment target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QREntityDetailsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}

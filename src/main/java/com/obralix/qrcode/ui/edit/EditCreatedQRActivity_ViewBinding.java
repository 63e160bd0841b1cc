/*
 * Finds the activity's edit container by id and stores it in its field, and unbind nulls it. A
 * second unbind throws because the target has already been cleared.
 */
package com.obralix.qrcode.ui.edit;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;

public class EditCreatedQRActivity_ViewBinding implements Unbinder {
  private EditCreatedQRActivity target;

  public EditCreatedQRActivity_ViewBinding(EditCreatedQRActivity target, View source) {
    this.target = target;

    // Fails when the layout has no fr_container_edit or when that view is not a FrameLayout.
    target.frContainer = Utils.findRequiredViewAsType(source, R.id.fr_container_edit, "field 'frContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EditCreatedQRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frContainer = null;
  }
}

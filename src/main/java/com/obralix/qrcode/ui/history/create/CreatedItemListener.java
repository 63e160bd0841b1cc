/*
 * Callbacks from a created-codes row: one for a confirmed delete and one for a tap on the details
 * area.
 */
package com.obralix.qrcode.ui.history.create;

import com.obralix.qrcode.data.models.CreatedQRCode;

public interface CreatedItemListener {
    void onItemDelete(CreatedQRCode item);

    void onItemClick(CreatedQRCode item);
}

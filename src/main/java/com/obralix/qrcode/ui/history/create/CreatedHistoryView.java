/*
 * View contract for the created-codes screen: it receives lists to display and also takes row
 * delete and click callbacks.
 */
package com.obralix.qrcode.ui.history.create;

import com.obralix.qrcode.data.models.CreatedQRCode;
import com.obralix.qrcode.ui.base.BaseView;

import java.util.List;

public interface CreatedHistoryView extends BaseView, CreatedItemListener {
    void showItems(List<CreatedQRCode> items);
}

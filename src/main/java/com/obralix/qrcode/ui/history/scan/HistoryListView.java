/*
 * Callbacks a presenter uses to push loaded history records and the current sort mode to a screen.
 */
package com.obralix.qrcode.ui.history.scan;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.ui.base.BaseView;

import java.util.List;

public interface HistoryListView extends BaseView {
  void showHistory(List<QRCodeRecord> qrCodeRecordList);
  void onSortChanged (boolean isSortByTime);
}

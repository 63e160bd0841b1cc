/*
 * View side of the favourites screen: it receives the list to show and the current sort-by-time
 * flag.
 */
package com.obralix.qrcode.ui.favorites;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.ui.base.BaseView;

import java.util.List;

public interface FavoritesView extends BaseView {

    void showFavorites(List<QRCodeRecord> entries);

    void onSortChanged(boolean isSortByTime);
}

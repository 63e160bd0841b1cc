/*
 * Row actions that the favourites adapter reports back: toggling a favourite, deleting an entry
 * and opening its details.
 */
package com.obralix.qrcode.ui.favorites;

import com.obralix.qrcode.data.models.qr.QRCodeRecord;

public interface FavoritesListener {

    void setFavorite(Long qrId, boolean isFavorite);

    void deleteEntry(QRCodeRecord entry);

    void showDetails(QRCodeRecord entry);
}

/*
 * View contract the details presenter drives: show a record, a searched product, a not-found
 * notice, or a removal.
 */
package com.obralix.qrcode.ui.details;

import com.obralix.qrcode.data.models.Product;
import com.obralix.qrcode.data.models.qr.QRCodeRecord;
import com.obralix.qrcode.ui.base.BaseView;

public interface DetailsView extends BaseView {
    void setDataForViews(QRCodeRecord item);

    void setDataProductSearched(Product product);

    void showProductNotFound();

    void showEntityRemoved();
}

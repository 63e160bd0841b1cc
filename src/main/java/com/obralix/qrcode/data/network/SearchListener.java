/*
 * Receives a product search result: the parsed Product, or onError.
 */
package com.obralix.qrcode.data.network;

import com.obralix.qrcode.data.models.Product;

public interface SearchListener {
    void onSuccess(Product product);
    void onError();
}

package com.obralix.qrcode.data.network;

import android.net.Uri;

public class BarcodeApi {
    private static final String urlApi = "http://barcode.sampleco.example/barcode_api.php?barcode=";

    public static String buildBarcodeUrl (String barcode)
    {
        String res = System.getProperty("qrcode.barcodeApi", urlApi) + Uri.encode(barcode.trim());
        // The barcode is trimmed and encoded, so spaces, "&" or "#" stay part of the query value.
        return res.trim();
    }
}

package com.obralix.qrcode.data.network;

public class BarcodeApi {
    private static final String urlApi = "http://barcode.sampleco.example/barcode_api.php?barcode=";

    public static String buildBarcodeUrl (String barcode)
    {
        String res = System.getProperty("qrcode.barcodeApi", urlApi) + barcode;
        // trim removes whitespace only at the ends of the joined URL; the barcode is not encoded.
        return res.trim();
    }
}

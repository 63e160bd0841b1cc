package com.obralix.qrcode.ui;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Registers a saved file with MediaStore so galleries list it.
 */
public class MediaScanner {

    public static void scanFile(Context context, String path) {
        // The null MIME type leaves the scanner to infer it from the extension. No callback is
        // passed, so completion is not reported.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}

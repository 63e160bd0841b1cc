package com.obralix.qrcode.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked image Uri into a file path for the decoder.
 */
public class UriPathResolver {

    /**
     * A file Uri gives its path; a content Uri gives its MediaStore DATA column, or null.
     */
    public static String resolvePath(Context context, Uri uri) {
        // uri must not be null.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no DATA
            // column. An empty cursor gives null.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            // Closed even when getString throws.
            cursor.close();
        }
    }
}

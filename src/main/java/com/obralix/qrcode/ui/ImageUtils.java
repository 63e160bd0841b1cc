/*
 * Saves bitmaps as PNG files in a QRCode folder under the shared Pictures directory, checks
 * whether such a file exists, and turns an image path into a Uri that other apps can open. Both
 * file methods strip slashes from the name and add .png, so the same name always maps to the same
 * file. On Android N and later the Uri comes from the MediaStore files table, found by path or
 * inserted there. Earlier versions use a file Uri.
 */
package com.obralix.qrcode.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.utility.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * For example, "a/b" is checked as QRCode/ab.png. The folder is created as a side effect, even
     * when only checking.
     */
    public static boolean imageExists(String fileName, Context context) {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String path = fileName.replaceAll("/", "");
        File external = new File(file, "QRCode");
        if (!external.exists()) {
            external.mkdirs();
        }
        File final_image = new File(external.getPath(), path + ".png");
        return final_image.exists();
    }

    /**
     * Overwrites any file of the same name. The quality value 85 has no effect, because PNG is
     * lossless.
     */
    public static void saveImage(Bitmap bm, String fileName, Context context) throws IOException {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File external = new File(file, "QRCode");
        if (!external.exists()) {
            external.mkdirs();
        }
        String path = fileName.replaceAll("/", "");
        File final_image = new File(external.getPath(), path + ".png");

        // Returns false if the file already exists, and the stream below truncates and rewrites it
        // either way.
        final_image.createNewFile();

        // The whole image is encoded in memory before the file is opened.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 85, bytes);
        byte[] bitmapdata = bytes.toByteArray();
        try (FileOutputStream fos = new FileOutputStream(final_image)) {
            fos.write(bitmapdata);
            fos.flush();
        }
        // Runs after the stream has closed, so the scanner indexes the complete file.
        MediaScanner.scanFile(context, final_image.getAbsolutePath());
    }

    /**
     * Finds the newest MediaStore row whose DATA column equals the path and builds its Uri by
     * appending the row id, for example 42, to the external files Uri. If no row exists, one is
     * inserted and the insert's Uri is returned.
     */
    public static Uri queryMediaUri(String imagePath, Context context) {
        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                new String[] { MediaStore.Files.FileColumns._ID },
                MediaStore.Files.FileColumns.DATA + " = ?",
                new String[] { imagePath }, MediaStore.Files.FileColumns.DATE_ADDED + " desc");

        // On an empty cursor this leaves it after the last row, which the next check detects.
        cursor.moveToFirst();

        if (cursor.isAfterLast()) {
            cursor.close();

            ContentValues values = new ContentValues();
            values.put(MediaStore.Files.FileColumns.DATA, imagePath);

            return contentResolver.insert(MediaStore.Files.getContentUri("external"), values);
        } else {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));

            Uri uri = MediaStore.Files.getContentUri("external").buildUpon().appendPath(Integer.toString(id)).build();

            cursor.close();
            return uri;
        }
    }

    /**
     * Returns null for a null context, a null or empty path, or any exception during the lookup,
     * which is logged.
     */
    public static Uri getImageUri(Context context, String imagePath) {
        if (context == null || imagePath == null || imagePath.isEmpty())
            return null;
        Uri finalUri;
        try {
            // Below N a file Uri can still be handed to other apps. From N on a content Uri is
            // used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                finalUri = Uri.fromFile(new File(imagePath));
            } else {
                finalUri = ImageUtils.queryMediaUri(imagePath, context);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
            return null;
        }
        return finalUri;
    }

}

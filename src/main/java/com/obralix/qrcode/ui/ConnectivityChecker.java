/*
 * Permission checks for storage, camera and phone calls, reached through one lazily created
 * instance. Only the storage check prompts for missing permissions, and only when it is given an
 * Activity.
 */
package com.obralix.qrcode.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class ConnectivityChecker {
    private static ConnectivityChecker instance;

    /**
     * Lazy creation without synchronization. The instance holds no state, so an extra copy changes
     * nothing.
     */
    public static ConnectivityChecker getInstance() {
        if (instance == null)
            instance = new ConnectivityChecker();
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasStoragePermission(Context context) {
        // Before API 23 permissions are granted at install time, so true is returned without a
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int permissionCheck1 = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheck2 = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheck1 == PackageManager.PERMISSION_GRANTED &&
                permissionCheck2 == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Asks for both storage permissions under request code 1003, and the answer arrives in the
        // Activity's permission callback. This call still returns false whatever the user chooses.
        if (context instanceof Activity)
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1003);
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasCameraPermission(Context context) {
        // Only checks and never prompts. Unlike the storage check, it runs the same on every API
        // level.
        int permissionCheck1 = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA);

        return permissionCheck1 == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasCallPhonePermission(Context context) {
        int permissionCheck1 = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE);
        return permissionCheck1 == PackageManager.PERMISSION_GRANTED;
    }
}

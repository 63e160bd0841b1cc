// Replacement for the maker's unpublished com.utility library: debug logging through android.util.Log.
package com.utility;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void loge(Object message) {
        if (message instanceof Throwable) {
            Log.e(TAG, where(), (Throwable) message);
        } else {
            Log.e(TAG, where() + String.valueOf(message));
        }
    }

    public static void logd(String message) {
        Log.d(TAG, where() + message);
    }

    // The caller of loge/logd, as "Class.method:line ".
    private static String where() {
        StackTraceElement e = new Throwable().getStackTrace()[2];
        String cls = e.getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1) + "." + e.getMethodName() + ":" + e.getLineNumber() + " ";
    }
}

// Replacement for the maker's unpublished rate dialog: asks on exit to rate the app or send feedback.
package com.obralix.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateHelper {
    private static final String PREFS = "RATE_HELPER";
    private static final String KEY_COUNT = "EXIT_COUNT";
    private static final String KEY_DONE = "RATE_DONE";

    // True means the dialog has been dealt with (the public names are the caller's): the caller
    // waits for it before finishing, then sets it back to false.
    private static boolean rateDialogDismissed = false;

    public static boolean isRateDialogShowing() {
        return rateDialogDismissed;
    }

    public static void setRateDialogShowing(boolean dismissed) {
        rateDialogDismissed = dismissed;
    }

    /**
     * Counts this call and shows the dialog on every count-th one until the user has rated or sent
     * feedback. Returns true if it showed the dialog.
     */
    public static boolean setRateContentAndShow(final Activity activity, int count, final String feedbackEmail,
                                                final String appName) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_DONE, false)) {
            return false;
        }
        int calls = prefs.getInt(KEY_COUNT, 0) + 1;
        if (calls < count) {
            prefs.edit().putInt(KEY_COUNT, calls).apply();
            return false;
        }
        prefs.edit().putInt(KEY_COUNT, 0).apply();

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(appName)
                .setMessage("Do you enjoy " + appName + "? Please rate it, or tell us how to make it better.")
                .setPositiveButton("Rate", (d, which) -> {
                    prefs.edit().putBoolean(KEY_DONE, true).apply();
                    openStore(activity);
                })
                .setNeutralButton("Feedback", (d, which) -> {
                    prefs.edit().putBoolean(KEY_DONE, true).apply();
                    sendFeedback(activity, feedbackEmail, appName);
                })
                .setNegativeButton("Later", null)
                .create();
        dialog.setOnDismissListener(d -> rateDialogDismissed = true);
        dialog.show();
        return true;
    }

    private static void openStore(Activity activity) {
        String id = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + id));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e1) {
            }
        }
    }

    private static void sendFeedback(Activity activity, String email, String appName) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, appName + " feedback");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}

/*
 * Static helpers that launch other apps: Play Store pages for the pro and lite builds and for a
 * developer listing, a website, a report e-mail and a share chooser. Each store launch first tries
 * a market: URI and, if no activity handles it, retries the same path under the web store address.
 * The developer-listing path is cached in storePath. openMoreApps fetches it once through
 * MoreAppsFetcher behind a progress dialog, and later calls reuse it. shareApp builds one targeted
 * send intent per matched app and merges them into one chooser.
 */
package com.obralix.qrcode.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obralix.qrcode.data.network.MoreAppsFetcher;
import com.obralix.qrcode.lite.R;
import com.utility.DebugLog;
import com.utility.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    public static String storePath = "";

    /** The last scan result; MainActivity clears it at start. */
    public static String lastResult = "";

    /**
     * Opens the pro build's store page. FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start
     * it.
     */
    public static void openProVersion(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setData(Uri.parse("market://details?id=com.obralix.qrcode.lite.pro"));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached only when no app handles market: URIs. The same intent is reused with the
            // web address, and a failure here ends the call without a launch.
            try {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.obralix.qrcode.lite.pro"));
                context.startActivity(intent);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Stores the raw string under MORE_APPS_INFO. Nothing in this class reads it back.
     */
    public static void saveMoreAppsInfo(Context context, String content) {
        SharedPreference.setString(context, "MORE_APPS_INFO", content);
    }

    /**
     * With a cached storePath the page opens at once. Otherwise a progress dialog is shown, and
     * the fetch callback opens the page.
     */
    public static void openMoreApps(Context context) {
        if (!TextUtils.isEmpty(storePath)) {
            openMoreAppsPage(context);
        } else {
            AppUtils.showProgress(context, context.getString(R.string.lbl_please_wait));
            // The callback caches the fetched path before opening, so the next call skips the
            // fetch. An empty result still opens the fallback listing. The progress dialog is
            // dismissed only after the launch attempt.
            MoreAppsFetcher fetcher = new MoreAppsFetcher(context, path -> {
                storePath = path;
                openMoreAppsPage(context);
                AppUtils.dismissProgress();
            });
            fetcher.fetch();
        }
    }

    /**
     * Reads storePath instead of taking a parameter, so from openMoreApps it must run after the
     * callback has set it.
     */
    private static void openMoreAppsPage(Context context) {
        String path = storePath;
        // An empty path falls back to a fixed developer-listing path, so a store page always
        // opens.
        if (TextUtils.isEmpty(path))
            path = "developer?id=Sample+Studio";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The same relative path is tried under the market: scheme here and then under the web
            // store base in the fallback.
            intent.setData(Uri.parse("market://" + path));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                intent.setData(Uri.parse("https://play.google.com/store/apps/" + path));
                context.startActivity(intent);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Opens the website in a browser. No NEW_TASK flag is set, so a non-activity Context makes
     * startActivity throw, and the catch only logs that.
     */
    public static void openWebsite(Context context) {
        try {
            Intent goSite = new Intent(Intent.ACTION_VIEW, Uri.parse("http://qr-website.example/"));
            context.startActivity(goSite);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Same market-then-web fallback as openProVersion, aimed at the lite build's package.
     */
    public static void openLiteVersion(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setData(Uri.parse("market://details?id=com.obralix.qrcode.lite"));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.obralix.qrcode.lite"));
                context.startActivity(intent);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Sends to one fixed support address, with a subject made of the report prefix, a space and
     * the app name, through a chooser. Nothing is caught here, so a failed startActivity
     * propagates to the caller.
     */
    public static void sendReportEmail(Context context) {
        String for_prefix = context.getString(R.string.lbl_report_problem_for);
        String appname = context.getString(com.utility.R.string.app_name);

        Intent reportIntent = new Intent(Intent.ACTION_SEND);
        reportIntent.setType("text/email");
        String[] receivers = {"support@qrcode-app.example"};
        reportIntent.putExtra(Intent.EXTRA_EMAIL, receivers);
        reportIntent.putExtra(Intent.EXTRA_SUBJECT, for_prefix + " " + appname);
        Intent chooser = Intent.createChooser(reportIntent, context.getString(R.string.lbl_report_problem));
        context.startActivity(chooser);
    }

    /**
     * Tries six target keywords in a fixed order. Each one that matches an installed app adds its
     * own intent.
     */
    public static void shareApp(Context context) {
        List<Intent> targetShareIntents = new ArrayList();
        String[] targetNames = {"facebook", "twitter", "plus", "line", "zalo", "gmail"};
        for (String name : targetNames) {
            Intent intent = createShareIntent(context, name);
            if (intent != null) {
                targetShareIntents.add(intent);
            }
        }
        // When no keyword matches, no chooser opens at all.
        if (!targetShareIntents.isEmpty()) {
            // The first matched intent becomes the chooser's main target and the rest go in
            // EXTRA_INITIAL_INTENTS. For example, with facebook and gmail matched, facebook is the
            // base and gmail is the one extra. remove(0) runs before toArray, so the base is not
            // listed twice.
            Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), context.getString(R.string.lbl_share_app));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[targetShareIntents.size()]));
            context.startActivity(chooserIntent);
        }
    }

    /**
     * Returns a send intent pinned to the first resolved activity whose package or class name,
     * lowercased, contains the keyword. Returns null when none does.
     */
    private static Intent createShareIntent(Context context, String app) {
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intentShare.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        }
        // The gmail keyword is matched against activities that accept any MIME type. The other
        // keywords are matched against text/plain handlers, and the chosen type stays on the
        // returned intent.
        if (app.equals("gmail")) {
            intentShare.setType("*/*");
        } else {
            intentShare.setType("text/plain");
        }
        PackageManager packManager = context.getPackageManager();
        boolean found = false;
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(intentShare, 0);
        if (!resolvedInfoList.isEmpty()) {
            for (ResolveInfo resolveInfo : resolvedInfoList) {
                // This is a plain substring test, and only the first hit in the
                // queryIntentActivities order is used.
                if (resolveInfo.activityInfo.packageName.toLowerCase().contains(app) || resolveInfo.activityInfo.name.toLowerCase().contains(app)) {
                    intentShare.putExtra(Intent.EXTRA_SUBJECT, "Android QRCode app");
                    intentShare.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.obralix.qrcode.lite");
                    intentShare.setPackage(resolveInfo.activityInfo.packageName);
                    found = true;
                    break;
                }
            }
            if (found) {
                return intentShare;
            }
        }
        return null;
    }
}

/*
 * Stores small app settings in the device's default SharedPreferences: the screen size, the sort
 * order, the country code and any boolean the caller names. Instance methods use the store cached
 * by the constructor, while the static helpers look it up from the given Context on each call.
 * Both reach the same file. Changing the sort order also posts an event so other parts of the app
 * can react.
 */
package com.obralix.qrcode.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obralix.qrcode.events.EventType;
import com.obralix.qrcode.events.QrCodeEvent;

public class AppPreferences {
    private Context context;
    /**
     * Looked up once in the constructor and used by every instance method; the static methods do
     * not touch it.
     */
    private SharedPreferences preferences;


    public AppPreferences(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public void setScreenWidth(int screenWidth) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putInt("SCREEN_WIDTH", screenWidth);
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read right after sees the new value, but no write error is reported.
        ed.apply();
    }

    public void setScreenHeight(int screenHeight) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putInt("SCREEN_HEIGHT", screenHeight);
        ed.apply();
    }

    public int getScreenWidth() {
        // Returns 0 when no width has been saved yet, so callers must treat 0 as unknown.
        return preferences.getInt("SCREEN_WIDTH", 0);
    }

    /**
     * Looks up the default preferences on each call, so it works without an AppPreferences
     * instance and shares keys with it.
     */
    public static void saveBoolean(String key, boolean value, Context context) {
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();
        ed.putBoolean(key, value);
        ed.apply();
    }

    public static boolean loadBoolean(Context context, String key, boolean defaultVal) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultVal);
    }

    // Saves the sort order and posts a SORT_TYPE_CHANGED event
    public static void setSortByTime(Context context, boolean sortByTime) {
        AppPreferences.saveBoolean("SORT_BY_TIME", sortByTime, context);
        // The save comes before the post because apply() has already updated memory, so any
        // handler that calls isSortByTime gets the new order.
        QrCodeEvent.post(EventType.SORT_TYPE_CHANGED);
    }

    // 'true' if sorted by time (the default)
    public static boolean isSortByTime(Context context) {
        return AppPreferences.loadBoolean(context, "SORT_BY_TIME", true);
    }

    public static void setCountryCode(String countryCode, Context context) {
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();
        ed.putString("COUNTRY_CODE", countryCode);
        ed.apply();
    }

    public static String getCountryCode(Context context) {
       // Returns an empty string, never null, when no country code has been saved.
       return PreferenceManager.getDefaultSharedPreferences(context).getString("COUNTRY_CODE", "");
    }



}

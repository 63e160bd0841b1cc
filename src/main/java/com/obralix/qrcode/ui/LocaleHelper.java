/*
 * Saves the chosen language code in SharedPreference and applies it: it builds a Locale, makes it
 * the JVM default and returns a Context configured for it. Callers must use the returned Context,
 * because from API 17 the original one keeps its old configuration. When nothing is saved, the
 * current default locale, written as language-country, is used.
 */
package com.obralix.qrcode.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.utility.SharedPreference;

import java.util.Locale;

public class LocaleHelper {
    public static String languageKey = "com.obralix.qrcode.liteLANGUAGE_SELECTED";

    public static Context applySavedLocale(Context context){
        return applyLocale(context, getSavedLanguage(context));
    }

    public static Context setLanguage(Context context, String language) {
        saveLanguage(context, language);
        return applyLocale(context, language);
    }

    public static String getSavedLanguage(Context context) {
        // For example, English in the US gives "en-US", and a locale with no country gives just
        // "en".
        String defaultLanguage = Locale.getDefault().getLanguage() + (TextUtils.isEmpty(Locale.getDefault().getCountry())? "":("-" + Locale.getDefault().getCountry()));
        return SharedPreference.getString(context, languageKey, defaultLanguage);
    }

    @SuppressLint("ApplySharedPref")
    private static void saveLanguage(Context context, String language) {
        SharedPreference.setString(context, languageKey, language);
    }

    private static Context applyLocale(Context context, String language) {
        Locale locale;
        // "auto" takes the system locale instead of the process default, which earlier calls may
        // have changed.
        if (language.equals("auto")) {
            locale = Resources.getSystem().getConfiguration().locale;
        } else {
            switch (language) {
                // Resource-style codes such as zh-rCN are mapped by hand, because splitting on '-'
                // would give the region "rCN".
                case "zh-rCN":
                case "zh":
                    locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                case "zh-rTW":
                    locale = Locale.TRADITIONAL_CHINESE;
                    break;
                default:
                    // For example, "pt-BR" gives Locale("pt", "BR"), and a code with more than two
                    // parts keeps only the first two.
                    String[] langCode = language.split("-");
                    locale = langCode.length > 1 ? new Locale(langCode[0], langCode[1]) : new Locale(langCode[0]);
                    break;
            }
        }

        // Also changes the process-wide default, so later Locale.getDefault() calls see this
        // locale, including the one in getSavedLanguage.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        // From API 17 a new Context carries the locale. Older versions update the shared Resources
        // in place and return the original context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }
}

/*
 * Lets the user pick the app language from a dialog, then restarts the app to apply it.
 * selectLanguage first finds a country code from the SIM or network. Only if that yields nothing
 * non-empty does it use a cached preference or an HTTP download, with "US" as the fallback. The
 * code feeds showLanguageDialog on the main thread. A new choice is saved through LocaleHelper,
 * and restartApp relaunches MainActivity after a notice.
 */
package com.obralix.qrcode.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.qrcode.data.local.prefs.AppPreferences;
import com.obralix.qrcode.data.network.HttpClient;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.base.Presenter;
import com.obralix.qrcode.ui.main.MainActivity;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.DialogHelper;
import com.obralix.qrcode.ui.LocaleHelper;
import com.utility.DebugLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

class LanguageSelector extends Presenter<SettingsView> {
    private Context context;

    LanguageSelector(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    void selectLanguage() {
        // concat subscribes to the server lookup only after the SIM lookup completes. first("US")
        // disposes as soon as one non-empty code passes the filter, so a SIM hit skips the network
        // entirely. If neither source emits a non-empty value, the default "US" is used, and an
        // error also shows the dialog with "US".
        Observable.concat(getCountryFromSim(), fetchCountryFromServer())
                .filter(s -> !TextUtils.isEmpty(s))
                .first("US")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> showLanguageDialog(s), e -> showLanguageDialog("US"));
    }

    private void showLanguageDialog(String country) {
        // Each key is a language tag, optionally with a hyphen separating language and country for
        // the Locale. Every list label is that locale's name written in its own language.
        String[] keyLsts = context.getResources().getStringArray(R.array.key_language_support);

        final List<String> lstLanguageLocale = new ArrayList<>();
        // The Auto label stays preselected when the saved language matches no key.
        String selected = context.getString(R.string.lbl_auto);

        String countryCode = AppUtils.findCountryCode(context, country);
        boolean isCountryInList = false;
        Locale locale = null;
        for (String key : keyLsts) {
            String[] converKey = key.split("-");
            if (converKey.length > 1) {
                locale = new Locale(converKey[0], converKey[1]);
            } else {
                locale = new Locale(key);
            }

            if (key.equalsIgnoreCase(LocaleHelper.getSavedLanguage(context))) {
                selected = locale.getDisplayName(locale);
            }
            // English is skipped here because it is inserted at a fixed position after sorting.
            if (!key.equalsIgnoreCase("en")) {
                if (key.equalsIgnoreCase(countryCode)) {
                    isCountryInList = true;
                }
                lstLanguageLocale.add(AppUtils.toTitleCase(locale.getDisplayName(locale)));
            }
        }

        Collections.sort(lstLanguageLocale);

        // When the country code matches a supported key other than English, that language is
        // placed right after English, ahead of the alphabetical entries. Example: keys en, fr and
        // vi with country code fr give Auto, English, the French name, then the sorted names of fr
        // and vi.
        if (!"en".equalsIgnoreCase(countryCode) && isCountryInList) {
            lstLanguageLocale.add(0, AppUtils.toTitleCase(new Locale(countryCode).getDisplayName(new Locale(countryCode))));
        }

        Locale localeEN = new Locale("en");
        lstLanguageLocale.add(0, AppUtils.toTitleCase(localeEN.getDisplayName(localeEN)));
        lstLanguageLocale.add(0, AppUtils.toTitleCase(context.getString(R.string.lbl_auto)));

        // Index 0 (Auto) stays the default when no label matches selected. The comparison ignores
        // case because labels were title-cased.
        int defaultIndex = 0;

        for (int i = 0; i < lstLanguageLocale.size(); i++) {
            if (lstLanguageLocale.get(i).equalsIgnoreCase(selected)) {
                defaultIndex = i;
                break;
            }
        }

        // A separate local lets the lambda capture an effectively final value, since defaultIndex
        // is reassigned in the loop above.
        int lastIndex = defaultIndex;

        DialogHelper.showLanguageDialog(context, lstLanguageLocale, defaultIndex
                , (MaterialDialog dialog, View itemView, int position, CharSequence text) -> {
                    // Clicking the already active entry does nothing. Position 0 stores "auto".
                    // Any other position is mapped back to its key by comparing the clicked label,
                    // ignoring case, with each key's self-named display name.
                    if (position != lastIndex) {
                        if (position == 0) {
                            LocaleHelper.setLanguage(context, "auto");
                            restartApp();
                            return false;
                        } else {
                            String language = lstLanguageLocale.get(position);
                            for (String key : keyLsts) {
                                Locale keyLocale = null;
                                String[] converKey = key.split("-");
                                if (converKey.length > 1) {
                                    keyLocale = new Locale(converKey[0], converKey[1]);
                                } else {
                                    keyLocale = new Locale(key);
                                }

                                if (language.equalsIgnoreCase(keyLocale.getDisplayName(keyLocale))) {
                                    LocaleHelper.setLanguage(context, key);
                                    restartApp();
                                    return false;
                                }
                            }
                        }
                    }
                    return false;
                });
    }

    /**
     * Shows a non-cancelable notice, then relaunches MainActivity after 3000 ms. NEW_TASK with
     * CLEAR_TASK finishes the existing task, so every activity is recreated with the newly saved
     * language.
     */
    private void restartApp() {
        final MaterialDialog dialogLoading = new MaterialDialog.Builder(context)
                .content(R.string.msg_restart_to_change_config)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            dialogLoading.dismiss();
            Intent i = new Intent(context, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);
        }, 3000);
    }

    /**
     * Emits the cached country code if one is stored. Otherwise it downloads the code from the URL
     * in the qrcode.countryApi system property or the built-in default, caches a non-empty result
     * as received, and emits it lowercased. A failed download is only logged and emits nothing,
     * while any other exception emits an empty string. Both paths complete, so first("US") can
     * apply.
     */
    private Observable<String> fetchCountryFromServer() {

        return Observable.create(emitter -> {
            try {
                String result = AppPreferences.getCountryCode(context);
                if (result.isEmpty()) {
                    try {

                        HttpClient httpClient = new HttpClient();
                        result = httpClient.download(System.getProperty("qrcode.countryApi", "http://gsp1.apple.com/pep/gcc"));
                        if (result != null && !result.isEmpty()) {
                            AppPreferences.setCountryCode(result, context);
                        }

                        if (result != null) {
                            emitter.onNext(result.toLowerCase());
                        }
                    } catch (Exception e) {
                        DebugLog.loge(e);
                    }
                } else {
                    emitter.onNext(result);
                }
            } catch (Exception e) {
                emitter.onNext("");
            }
            emitter.onComplete();
        });
    }

    /**
     * Emits the two-letter SIM country code in lowercase, or the network country code when the SIM
     * gives none. It emits nothing when neither is two letters or no TelephonyManager exists, and
     * an empty string if a call throws.
     */
    private Observable<String> getCountryFromSim() {
        return Observable.create(emitter -> {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    String country = manager.getSimCountryIso();
                    if (country != null && country.length() == 2) {
                        emitter.onNext(country.toLowerCase(Locale.US));

                    } else if (manager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                        // No SIM country: fall back to the network country, except on CDMA phones
                        country = manager.getNetworkCountryIso();

                        if (country != null && country.length() == 2) {
                            emitter.onNext(country.toLowerCase(Locale.US));
                        }
                    }
                }
            } catch (Exception e) {
                emitter.onNext("");
            }
            emitter.onComplete();
        });
    }
}

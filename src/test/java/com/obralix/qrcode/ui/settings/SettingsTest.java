/*
 * Robolectric tests of the settings tab: each row's click is judged by the intent it starts or the
 * dialog it shows, while LocaleHelper and AppUtils.findCountryCode are also called directly. The
 * more-apps and language rows talk to a local ReplacementServer, started fresh for every test and
 * stopped after it. openSettings must run before click, install, openLanguages and row, because
 * they use the activity and settings view it stores.
 */
package com.obralix.qrcode.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.obralix.qrcode.TestSupport;
import com.obralix.qrcode.data.local.prefs.AppPreferences;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.AppConfig;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.LocaleHelper;
import com.obralix.qrcode.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import server.ReplacementServer;

import static com.obralix.qrcode.TestSupport.idle;
import static com.obralix.qrcode.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ReplacementServer server;
    private MainActivity a;
    private View settings;

    @Before
    public void setUp() throws Exception {
        // storePath is static and a fetched path is kept in it, so it is cleared before every
        // test; otherwise a path kept by an earlier test would skip the fetch.
        AppConfig.storePath = "";
        server = new ReplacementServer();
        // Port 0 takes any free port; getBaseUrl gives the address that results.
        server.start(0);
        server.setAppProperties();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openSettings() {
        a = TestSupport.startMain();
        TestSupport.selectTab(a, R.id.navigation_settings);
        // The settings view is the root view of the fragment that is current once the settings tab
        // is selected.
        settings = a.getCurrentFragment().getView();
    }

    /**
     * Clicks, lets 100 pass, then takes the next started intent off Robolectric's queue, or null
     * if none was started, so each call sees only intents started after the previous one.
     */
    private Intent click(int id) {
        settings.findViewById(id).performClick();
        idle(100);
        return shadowOf(a).getNextStartedActivity();
    }

    // Settings: each row starts its intent; share lists only installed targets; permission row shows its dialog.
    @Test
    public void rowsStartTheirIntents() {
        openSettings();
        Intent chooser = click(R.id.view_report_problem_settings);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The report row wraps its email intent in a chooser; the wrapped SEND intent is read back
        // from EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@qrcode-app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("http://qr-website.example/", click(R.id.view_register_product_settings).getDataString());
        assertEquals("market://details?id=com.obralix.qrcode.lite", click(R.id.view_rate_app_settings).getDataString());
        assertEquals("market://details?id=com.obralix.qrcode.lite.pro", click(R.id.view_get_pro_version_settings).getDataString());
        // While no app can take ACTION_SEND, the share row starts nothing at all.
        assertNull(click(R.id.view_share_app_settings));
        // Three share targets: one for text/plain and two for any type.
        install("text/plain", "com.twitter.android");
        install("*/*", "com.google.android.gm");
        install("*/*", "com.example.gmail.client");
        chooser = click(R.id.view_share_app_settings);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The first accepted target becomes the chooser's main intent, and the remaining ones go
        // into EXTRA_INITIAL_INTENTS.
        assertEquals("com.twitter.android", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.obralix.qrcode.lite"));
        Parcelable[] more = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        // Only one extra intent: of the two any-type packages, com.google.android.gm is left out
        // and the other is kept.
        assertEquals(1, more.length);
        assertEquals("com.example.gmail.client", ((Intent) more[0]).getPackage());
        // This row opens a dialog rather than an activity, so the returned intent is ignored.
        click(R.id.view_permission_app_settings);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.lbl_app_permission), dialog.getTitleView().getText().toString());
    }

    /**
     * Makes pkg look installed: an ACTION_SEND of this MIME type now resolves to pkg.ShareActivity
     * in that package.
     */
    private void install(String type, String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".ShareActivity";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType(type), info);
    }

    // More apps: the server's store path opens and is kept; a failed fetch opens the default path.
    @Test
    public void moreAppsOpensServerPath() throws Exception {
        openSettings();
        settings.findViewById(R.id.view_more_app_settings).performClick();
        // The first click fetches the store path from the server, so the test waits for the
        // started intent instead of relying on click's fixed 100.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("market://developer?id=Sample+Studio+Apps", shadowOf(a).getNextStartedActivity().getDataString());
        // This points the fetch at an unknown app_id, but the path kept from the first fetch is
        // used, so the server's path opens again within click's short wait.
        System.setProperty("qrcode.moreAppsApi", server.getBaseUrl() + "/moreapp.php?app_id=UNKNOWN");
        assertEquals("market://developer?id=Sample+Studio+Apps", click(R.id.view_more_app_settings).getDataString());
        // With the kept path cleared, the click fetches again from the unknown id; that fetch
        // fails, so the default developer path opens instead.
        AppConfig.storePath = "";
        settings.findViewById(R.id.view_more_app_settings).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("market://developer?id=Sample+Studio", shadowOf(a).getNextStartedActivity().getDataString());
    }

    private MaterialDialog openLanguages() throws Exception {
        settings.findViewById(R.id.lnl_setting_languages).performClick();
        // Waits until the newest dialog is a MaterialDialog and is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out yet, so callers
     * let time pass before reading rows.
     */
    private String row(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_text)).getText().toString();
    }

    // Language: the server's country sets the list; the chosen language is saved and the app restarts after 3 s.
    @Test
    public void languageChoiceSavedAndRestarts() throws Exception {
        openSettings();
        MaterialDialog dialog = openLanguages();
        // US is the country the server answered with, now saved in preferences.
        assertEquals("US", AppPreferences.getCountryCode(a));
        RecyclerView rows = dialog.getRecyclerView();
        idle(100);
        // 13 rows in all: Auto, then English, then the other languages.
        assertEquals(13, rows.getAdapter().getItemCount());
        assertEquals("Auto", row(rows, 0));
        assertEquals("English", row(rows, 1));
        // The search starts after English, since the order of the rest depends on the country; if
        // Deutsch is missing, it runs into a row without a view holder and throws.
        int de = 2;
        while (!row(rows, de).equals("Deutsch")) de++;
        rows.findViewHolderForAdapterPosition(de).itemView.performClick();
        // The chosen row is saved only when the positive button is pressed.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("de", LocaleHelper.getSavedLanguage(a));
        // No restart at 2900 and one by 3100, which brackets the 3 s delay.
        idle(2900);
        assertNull(shadowOf(a).getNextStartedActivity());
        idle(200);
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK means the restarted MainActivity replaces the task, so every screen is
        // rebuilt in the new language.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    // Language: a SIM country skips the server and puts its own language first after English.
    @Test
    public void simCountryLanguageListedFirst() throws Exception {
        // The SIM country must be set before the activity starts.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("VN");
        openSettings();
        RecyclerView rows = openLanguages().getRecyclerView();
        idle(100);
        // An empty saved country code shows that the server's country was not used.
        assertEquals("", AppPreferences.getCountryCode(a));
        // Row 2 is the first row after Auto and English.
        assertEquals("Tiếng Việt", row(rows, 2));
    }

    // LocaleHelper: "zh" is Simplified, "zh-TW" Traditional Chinese, "pt-BR" keeps its region, "auto" the system locale.
    @Test
    public void localeHelperAppliesTags() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals(Locale.SIMPLIFIED_CHINESE, LocaleHelper.setLanguage(c, "zh").getResources().getConfiguration().getLocales().get(0));
        assertEquals(Locale.TRADITIONAL_CHINESE, LocaleHelper.setLanguage(c, "zh-TW").getResources().getConfiguration().getLocales().get(0));
        // applySavedLocale reads back the pt-BR saved by setLanguage, so the region survives the
        // round trip.
        assertEquals(new Locale("pt", "BR"), LocaleHelper.applySavedLocale(LocaleHelper.setLanguage(c, "pt-BR")).getResources().getConfiguration().getLocales().get(0));
        assertEquals("pt-BR", LocaleHelper.getSavedLanguage(c));
        Locale system = android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0);
        // auto yields the system locale for the context and also resets the JVM default locale to
        // it.
        assertEquals(system, LocaleHelper.setLanguage(c, "auto").getResources().getConfiguration().getLocales().get(0));
        assertEquals(system, Locale.getDefault());
    }

    // findCountryCode: a language code, then a country code, maps to a supported language; others give null.
    @Test
    public void findCountryCodeTwoPasses() {
        Context c = RuntimeEnvironment.getApplication();
        // vi matches as a language code; VN, br, gb and cn match only as country codes, in either
        // case; xx matches neither and gives null.
        assertEquals("vi", AppUtils.findCountryCode(c, "vi"));
        assertEquals("vi", AppUtils.findCountryCode(c, "VN"));
        assertEquals("pt", AppUtils.findCountryCode(c, "br"));
        assertEquals("en", AppUtils.findCountryCode(c, "gb"));
        assertEquals("zh", AppUtils.findCountryCode(c, "cn"));
        assertNull(AppUtils.findCountryCode(c, "xx"));
    }
}

/*
 * Exercises the static helpers in AppUtils under Robolectric: day labels for the history headers,
 * title-casing, placing a call, and joining a scanned Wi-Fi network. Each test drives the shared
 * application and checks its effects through Robolectric shadows: started activities, toasts, and
 * the WifiManager's configured networks. The expected strings are English labels from the default
 * resources.
 */
package com.obralix.qrcode.ui;

import android.app.Application;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.obralix.qrcode.data.models.qr.QRNote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import static android.Manifest.permission.CALL_PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // History day headers count rolling 24-hour spans back from now; a future time is "today".
    @Test
    public void relativeDay() {
        // With a day of 86,400,000 ms, the labels are counted in rolling spans, not calendar
        // dates. 23 h 59 min ago is "Today", 24 h 1 min ago is "Yesterday", 48 h 1 min ago is
        // "Older", and any time after now is also "Today".
        long now = System.currentTimeMillis(), day = 24 * 60 * 60 * 1000L;
        assertEquals("Today", AppUtils.formatRelativeDay(app, now - day + 60000));
        assertEquals("Yesterday", AppUtils.formatRelativeDay(app, now - day - 60000));
        assertEquals("Older", AppUtils.formatRelativeDay(app, now - 2 * day - 60000));
        assertEquals("Today", AppUtils.formatRelativeDay(app, now + 3 * day));
    }

    // Title case of language names.
    @Test
    public void titleCase() {
        // A letter after a space, apostrophe, hyphen or slash is upper-cased and every other
        // letter is lower-cased. An empty input comes back empty.
        assertEquals("O'Neil-Smith Jr/Ann", AppUtils.toTitleCase("o'NEIL-smith jR/ann"));
        assertEquals("", AppUtils.toTitleCase(""));
    }

    // A call needs CALL_PHONE and a number.
    @Test
    public void callPhone() {
        // Before CALL_PHONE is granted, even a valid number starts no activity.
        AppUtils.callPhone(app, "012-345 678");
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(app).grantPermissions(CALL_PHONE);
        // With the permission granted, an empty number only shows a toast and still starts
        // nothing.
        AppUtils.callPhone(app, "");
        assertEquals("Phone number is empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // Joining a scanned Wi-Fi turns Wi-Fi on and adds the network with SSID and key in quotes, then opens the picker;
    // the network joined before stays saved, and one without a password is added as open.
    @Test
    public void connectWifiQuotesSsidAndKey() {
        WifiManager wifi = (WifiManager) app.getSystemService(Application.WIFI_SERVICE);
        // Wi-Fi starts off so that the isWifiEnabled check proves connectWifi turns it on.
        wifi.setWifiEnabled(false);
        // Registers and joins an "Office" network first. The count of 2 below then shows that
        // joining the scanned network adds to the list and does not remove the current one.
        WifiConfiguration current = new WifiConfiguration();
        current.SSID = "\"Office\"";
        WifiInfo joined = ShadowWifiInfo.newInstance();
        shadowOf(joined).setNetworkId(wifi.addNetwork(current));
        shadowOf(wifi).setConnectionInfo(joined);
        QRNote note = new QRNote();
        // As the assertions show, the note's tag carries the SSID and its color carries the
        // password.
        note.setTag("Home Net");
        note.setColor("pa;ss");
        AppUtils.connectWifi(app, note);
        assertTrue(wifi.isWifiEnabled());
        assertEquals(2, wifi.getConfiguredNetworks().size());
        WifiConfiguration config = wifi.getConfiguredNetworks().get(1);
        assertEquals("\"Home Net\"", config.SSID);
        // The semicolon inside the password survives, and the value is wrapped in double quotes as
        // WifiConfiguration expects for a passphrase.
        assertEquals("\"pa;ss\"", config.preSharedKey);
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(app).getNextStartedActivity().getAction());

        note.setTag("Cafe");
        note.setColor("");
        AppUtils.connectWifi(app, note);
        // Index 2 is the "Cafe" network after Office and Home Net. With an empty password no key
        // is set and key management is NONE.
        config = wifi.getConfiguredNetworks().get(2);
        assertNull(config.preSharedKey);
        assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
    }
}

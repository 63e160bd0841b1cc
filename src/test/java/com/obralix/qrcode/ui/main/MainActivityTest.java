/*
 * Checks `MainActivity` start-up, tabs, exit flow, ads and back-stack handling, mostly through
 * `TestSupport.startMain`. The rate dialog flag in `RateHelper` is static, so `reset` clears it
 * before every test. The exit test chains three starts that rely on the prefs left by the one
 * before: a dismissed rate dialog, then the exit dialog with its never-show-again box, then a
 * start with no dialog. The back test checks that fragment back stacks are popped before any exit
 * dialog appears.
 */
package com.obralix.qrcode.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;


import com.obralix.lib.RateHelper;
import com.obralix.qrcode.data.DataManager;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.AdHolder;
import com.obralix.qrcode.ui.create.root.RootCreateFragment;
import com.obralix.qrcode.ui.custom.CustomViewPager;
import com.obralix.qrcode.ui.favorites.FavoritesFragment;
import com.obralix.qrcode.ui.history.scan.HistoryFragment;
import com.obralix.qrcode.ui.scan.ScanFragment;
import com.obralix.qrcode.ui.settings.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obralix.qrcode.TestSupport.idle;
import static com.obralix.qrcode.TestSupport.selectTab;
import static com.obralix.qrcode.TestSupport.startMain;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void reset() {
        // The flag is static, so a dialog left showing by one test would otherwise carry into the
        // next.
        RateHelper.setRateDialogShowing(false);
    }

    // Start: the Application opens the database; five tabs with scan selected; the scanner is added.
    @Test
    public void startShowsTabsAndScanner() {
        MainActivity a = startMain();
        assertNotNull(DataManager.getInstance().getLocalStore());
        assertNotNull(DataManager.getInstance().getRepository());
        // The database file is named `qr-code-db`.
        assertTrue(a.getDatabasePath("qr-code-db").exists());
        BottomNavigationView nav = a.findViewById(R.id.navigation);
        Menu menu = nav.getMenu();
        // Tab order in the bottom bar is history, create, scan, favourites, settings.
        int[] ids = {R.id.navigation_history, R.id.navigation_create, R.id.navigation_scan,
                R.id.navigation_favorites, R.id.navigation_settings};
        assertEquals(5, menu.size());
        for (int i = 0; i < 5; i++) assertEquals(ids[i], menu.getItem(i).getItemId());
        assertEquals(R.id.navigation_scan, nav.getSelectedItemId());
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("FR_SCAN") instanceof ScanFragment);
        // While the scanner is showing, the pager container is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.content_fragment).getVisibility());
    }

    // Start: a denied camera shows the toast and closes the activity without a scanner.
    @Test
    public void deniedCameraToastsAndFinishes() {
        // Built directly rather than through `startMain`, so the camera request is left pending
        // and answered here with a denial.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
        assertEquals(a.getString(R.string.lbl_alert_camera_permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // After a denial the toast is shown, the activity finishes and no scanner fragment is
        // added.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("FR_SCAN"));
    }

    // Tabs: each tab shows its pager page; scan hides the pager.
    @Test
    public void tabsShowTheirPages() {
        MainActivity a = startMain();
        CustomViewPager pager = a.findViewById(R.id.view_pager);
        View content = a.findViewById(R.id.content_fragment);
        // Scan has no pager page, so the four other tabs map to pager items 0 to 3 in this order.
        int[] tabs = {R.id.navigation_history, R.id.navigation_create, R.id.navigation_favorites, R.id.navigation_settings};
        Class<?>[] pages = {HistoryFragment.class, RootCreateFragment.class, FavoritesFragment.class, SettingsFragment.class};
        for (int i = 0; i < 4; i++) {
            selectTab(a, tabs[i]);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(View.VISIBLE, content.getVisibility());
            assertEquals(pages[i], a.getCurrentFragment().getClass());
            assertTrue(a.getCurrentFragment().isVisible());
        }
        selectTab(a, R.id.navigation_scan);
        assertEquals(View.GONE, content.getVisibility());
    }

    // Exit: rate dialog first, finish once dismissed; then exit dialog: No stays, never-again + Yes finishes in 200 ms.
    @Test
    public void exitAsksRateThenConfirms() {
        MainActivity a = startMain();
        // With no rating recorded, the first back shows the rate dialog. It stays open without
        // finishing the activity until its positive button is pressed.
        a.onBackPressed();
        android.app.AlertDialog rate = rateDialog(a);
        idle(300);
        assertFalse(a.isFinishing());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
        assertTrue(a.isFinishing());
        assertFalse(RateHelper.isRateDialogShowing());

        // A new start no longer offers the rate dialog, so back shows the exit dialog, which has
        // an ad container.
        a = startMain();
        a.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(exit.findViewById(R.id.ll_ads_container_exit));
        // No only dismisses the dialog; the activity keeps running.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(300);
        assertFalse(exit.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // With never-show-again ticked, Yes finishes after a delay: not yet at 150 ms, done by 250
        // ms. The choice is saved as `EXIT_APP_SEL` in `EXIT_APP_PREF`.
        exit.findViewById(R.id.cb_never_show_again).performClick();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(150);
        assertFalse(a.isFinishing());
        idle(100);
        assertTrue(a.isFinishing());
        assertTrue(a.getSharedPreferences("EXIT_APP_PREF", Context.MODE_PRIVATE).getBoolean("EXIT_APP_SEL", false));

        a = startMain();
        // The latest dialog is noted before back, so the `assertSame` shows that back finished at
        // once without showing a new dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    // Ads: with no fill the banner ends hidden after its retries and the exit dialog has no ad.
    @Test
    public void adsStayHiddenWithoutFill() {
        MainActivity a = startMain();
        // Waits 3 seconds for the banner to try loading and give up.
        idle(3000);
        ViewGroup banner = a.findViewById(R.id.ll_banner_ads_home);
        assertEquals(1, banner.getChildCount());
        // The banner container holds the shared `AdHolder.bannerAd` view as its only child, hidden
        // when no ad is filled.
        assertSame(AdHolder.bannerAd, banner.getChildAt(0));
        assertEquals(View.GONE, AdHolder.bannerAd.getVisibility());
        // Marking the rating done makes back skip the rate dialog and go straight to the exit
        // dialog.
        a.getSharedPreferences("RATE_HELPER", Context.MODE_PRIVATE).edit().putBoolean("RATE_DONE", true).commit();
        a.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(0, ((ViewGroup) exit.findViewById(R.id.ll_ads_container_exit)).getChildCount());
    }

    // Back: settings over the scanner, then a create form's child stack, are popped before exit is asked.
    @Test
    public void backPopsStacksBeforeExit() {
        MainActivity a = startMain();
        // The settings icon over the scanner pushes one entry onto the activity's back stack; the
        // wait lets the transaction finish.
        a.findViewById(R.id.iv_settings).performClick();
        idle(1100);
        assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
        a.onBackPressed();
        idle(300);
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());
        selectTab(a, R.id.navigation_create);
        RecyclerView list = a.findViewById(R.id.rv_create_list);
        // The first create item opens a form on the create fragment's child stack.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(300);
        FragmentManager child = RootCreateFragment.getInstance().getChildFragmentManager();
        assertEquals(1, child.getBackStackEntryCount());
        // The first back pops the child stack without any dialog; only the next back reaches the
        // rate dialog.
        a.onBackPressed();
        idle(300);
        assertEquals(0, child.getBackStackEntryCount());
        assertNull(rateDialog(a));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertNotNull(rateDialog(a));
    }

    /**
     * Finds a showing framework `AlertDialog` whose title is the app name, and returns null if
     * there is none. The exit dialog is a support `AlertDialog`, so it never matches.
     */
    private static android.app.AlertDialog rateDialog(MainActivity a) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof android.app.AlertDialog && a.getString(com.utility.R.string.app_name)
                    .equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getTitle()))) return (android.app.AlertDialog) d;
        }
        return null;
    }
}

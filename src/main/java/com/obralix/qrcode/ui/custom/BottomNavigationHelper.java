/*
 * Turns off the bottom navigation bar's shifting animation by writing the menu view's private
 * mShiftingMode flag through reflection. It then walks every item view to apply the per-item
 * shifting setting and refresh its checked state. Failures inside the try are logged and
 * swallowed, so a missing field leaves the bar as it was instead of crashing.
 */
package com.obralix.qrcode.ui.custom;

import android.annotation.SuppressLint;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;

import com.obralix.qrcode.lite.R;
import com.utility.DebugLog;

import java.lang.reflect.Field;

public class BottomNavigationHelper {

    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view, boolean shiftingMode) {
        // The first child is taken to be the menu view; this cast sits outside the try, so a
        // different child type throws to the caller.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingModeField = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingModeField.setAccessible(true);
            // Always writes false, whatever shiftingMode holds; the parameter only reaches the
            // items below.
            shiftingModeField.setBoolean(menuView, false);
            shiftingModeField.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShiftingMode(shiftingMode);
                // Re-applies each item's checked state from its menu data after its shifting mode
                // has changed.
                item.setChecked(item.getItemData().isChecked());
                // The scan item is left with an empty title.
                if (item.getId() == R.id.navigation_scan) item.setTitle("");
            }
        } catch (NoSuchFieldException e) {
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }
}

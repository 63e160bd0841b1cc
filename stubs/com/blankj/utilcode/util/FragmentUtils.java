// Replacement for blankj utilcode's FragmentUtils.add (only an androidx build is served); support-library form.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class FragmentUtils {

    /**
     * Adds the fragment to the container under its class name, with the given enter and exit
     * animations, and on the back stack if isAddStack.
     */
    public static void add(FragmentManager fm, Fragment fragment, int containerId, boolean isAddStack,
                           int enterAnim, int exitAnim) {
        String name = fragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim, 0, 0);
        ft.add(containerId, fragment, name);
        if (isAddStack) {
            ft.addToBackStack(name);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
}

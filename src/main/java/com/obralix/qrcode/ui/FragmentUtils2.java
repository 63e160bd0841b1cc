/*
 * Static helpers for committing fragment transactions into a container view. Because commit is
 * asynchronous, the fragment is not yet attached when a call returns.
 */
package com.obralix.qrcode.ui;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment transactions shared by the screens; commits are asynchronous.
 */
public class FragmentUtils2 {

    /**
     * Adding does not remove fragments already in the container, so repeated calls stack them.
     */
    public static void addFragment(FragmentManager fragmentManager, String tag, Fragment fragment, @IdRes int containerId) {
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commit();
    }

    public static void replaceFragment(Fragment fragment, boolean addToBackStack, String tag, FragmentManager fragmentManager, @IdRes int containerId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment, tag);
        if (addToBackStack) {
            // The tag also names the back-stack entry, so Back reverts this replace and restores
            // the fragment that was there before.
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }
}

/*
 * Supplies the four pages of a pager and keeps track of the fragment currently attached at each
 * position. getItem builds or reuses page fragments: history and favorites live in public fields,
 * while create and settings are memoized in fragmentCache. instantiateItem records whatever the
 * superclass returns into fragmentCache, and destroyItem removes that entry, so getCachedFragment
 * reports what is attached now. With the build flag on, only positions 0 and 1 get real pages.
 */
package com.obralix.qrcode.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.obralix.qrcode.BuildFlags;
import com.obralix.qrcode.ui.create.root.RootCreateFragment;
import com.obralix.qrcode.ui.favorites.FavoritesFragment;
import com.obralix.qrcode.ui.history.scan.HistoryFragment;
import com.obralix.qrcode.ui.settings.SettingsFragment;

import java.util.HashMap;
import java.util.Map;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Position-to-fragment map, written by instantiateItem and emptied per position by
     * destroyItem; getItem also uses keys 1 and 3 to memoize the create and settings pages.
     */
    private Map<Integer, Fragment> fragmentCache = new HashMap<>();

    public HistoryFragment historyFragment;
    public FavoritesFragment favoritesFragment;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Flag on: history at 0, favorites at 1, and an empty Fragment for any other position.
        if (BuildFlags.IS_FEATURE_ENABLED) {
            switch (position) {
                case 0:
                    if (historyFragment == null) {
                        historyFragment = new HistoryFragment();
                    }
                    return historyFragment;
                case 1:
                    return getFavoritesFragment();
                default:
                    return new Fragment();
            }
        } else {
            switch (position) {
                case 0:
                    if (historyFragment == null) {
                        historyFragment = new HistoryFragment();
                    }
                    return historyFragment;
                case 1:
                    return getCreateFragment();
                case 2:
                    return getFavoritesFragment();
                case 3:
                    // Settings is memoized under key 3. Because instantiateItem also writes key 3,
                    // the entry may be the instance the superclass handed back.
                    if (fragmentCache.get(3) == null) {
                        fragmentCache.put(3, SettingsFragment.newInstance());
                    }
                    return fragmentCache.get(3);
                default:
                    return new Fragment();
            }

        }
    }

    private RootCreateFragment getCreateFragment() {
        if (fragmentCache.get(1) == null) {
            fragmentCache.put(1, RootCreateFragment.getInstance());
        }
        return (RootCreateFragment) fragmentCache.get(1);
    }

    private FavoritesFragment getFavoritesFragment() {
        if (favoritesFragment == null) {
            favoritesFragment = new FavoritesFragment();
        }
        return favoritesFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass can return an already existing fragment without calling getItem, so the
        // returned object is cached to track what is really attached.
        Object item = super.instantiateItem(container, position);
        fragmentCache.put(position, (Fragment) item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Drops the cache entry so getCachedFragment returns null until the page is instantiated
        // again.
        fragmentCache.remove(position);
    }

    public Fragment getCachedFragment(int position) {
        return fragmentCache.get(position);
    }

    @Override
    public int getCount() {
        // Stays four even when the flag leaves only two real pages; positions 2 and 3 then show
        // blank fragments.
        return 4;
    }
}

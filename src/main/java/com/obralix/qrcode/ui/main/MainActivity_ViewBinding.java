/*
 * Binds MainActivity's annotated fields to views under the given root and routes clicks on the
 * progress overlay to fakeClickProgress. The constructor looks up each id with ButterKnife's
 * required-view helpers, which throw when a view is missing or has the wrong type. It therefore
 * needs the activity's layout already inflated. unbind nulls every field and removes the click
 * listener. It works once; a second call throws IllegalStateException.
 */
package com.obralix.qrcode.ui.main;

import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.custom.CustomViewPager;

@SuppressWarnings("ALL")
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View progressLoadingView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mBottomNavigation'", BottomNavigationView.class);
        target.mContainerFragment = Utils.findRequiredViewAsType(source, R.id.content_fragment, "field 'mContainerFragment'", LinearLayout.class);
        target.mllBannerAds = Utils.findRequiredViewAsType(source, R.id.ll_banner_ads_home, "field 'mllBannerAds'", LinearLayout.class);
        target.mViewFakeButtonScan = Utils.findRequiredViewAsType(source, R.id.ll_fake_button_scan, "field 'mViewFakeButtonScan'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
        // One lookup serves both the field and the click method. The view is kept so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.progress_loading, "field 'mProgressLoading' and method 'fakeClickProgress'");
        target.mProgressLoading = Utils.castView(view, R.id.progress_loading, "field 'mProgressLoading'", FrameLayout.class);
        progressLoadingView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.fakeClickProgress();
            }
        });
        target.rlSplash = Utils.findRequiredViewAsType(source, R.id.rl_splash, "field 'rlSplash'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail fast.
        this.target = null;

        target.mBottomNavigation = null;
        target.mContainerFragment = null;
        target.mllBannerAds = null;
        target.mViewFakeButtonScan = null;
        target.mViewPager = null;
        target.mProgressLoading = null;
        target.rlSplash = null;

        progressLoadingView.setOnClickListener(null);
        progressLoadingView = null;
    }
}

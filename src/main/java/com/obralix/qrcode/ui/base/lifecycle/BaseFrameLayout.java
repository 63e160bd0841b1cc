/*
 * Base for custom layouts that follow their host activity's lifecycle. When built with a
 * BaseActivity context, the layout registers itself and gets onCreate at once. After that it
 * receives the relayed start, resume, pause, stop and destroy callbacks, with visibility
 * animations on entry and on release.
 */
package com.obralix.qrcode.ui.base.lifecycle;

import android.content.Context;
import android.widget.FrameLayout;

import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.base.BaseActivity;

public abstract class BaseFrameLayout extends FrameLayout implements LifecycleView {
    private BaseActivity baseActivity;

    public BaseFrameLayout(Context context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(Context context) {
        AppUtils.animateVisibility(getContext(), this, 0, false);
        if (context instanceof BaseActivity) {
            this.baseActivity = (BaseActivity) context;
            baseActivity.registerLifecycleLayout(this);
            // Called from the constructor, so subclass field initializers have not run yet when
            // onCreate executes; with any other context, onCreate is never called here.
            onCreate();
        }
        setupWindowAnimations(true);
    }

    public void setupWindowAnimations(boolean isEnter) {
        if (isEnter) {
            AppUtils.animateVisibility(getContext(), this, 200, true);
        } else {
            AppUtils.animateVisibility(getContext(), this, 200, false);
        }

    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    /**
     * Runs on the ON_DESTROY relay; by then BaseActivity has already nulled its dialogs.
     */
    public void releaseBaseActivity() {
        setupWindowAnimations(false);
        if (baseActivity != null) {
            baseActivity.dismissMaterialDialog();
        }
        if (baseActivity != null) {
            baseActivity.dismissProgressDialog();
        }
    }

}

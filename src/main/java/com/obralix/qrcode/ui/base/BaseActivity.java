/*
 * Base screen for the app's activities. It applies the saved locale to the base context and again
 * on configuration changes, hides the soft keyboard when a tap lands outside a focused text field,
 * and forwards activity results and permission results to every attached fragment. It owns one
 * dialog built in onCreate and tears it down in onDestroy. Custom layouts join through
 * registerLifecycleLayout. From then on, the start, resume, pause, stop and destroy callbacks
 * reach them through a lazily created LifecycleDispatcher.
 */
package com.obralix.qrcode.ui.base;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obralix.qrcode.lite.R;
import com.obralix.qrcode.ui.AppUtils;
import com.obralix.qrcode.ui.LocaleHelper;
import com.obralix.qrcode.ui.base.lifecycle.BaseFrameLayout;
import com.obralix.qrcode.ui.base.lifecycle.LifecycleDispatcher;
import com.obralix.qrcode.ui.base.lifecycle.LifecycleEvent;
import com.utility.DebugLog;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    private ProgressDialog progressDialog;
    /**
     * Built in each onCreate and nulled in onDestroy; dismissMaterialDialog does nothing while it
     * is null or not showing.
     */
    private MaterialDialog materialDialog;
    /**
     * Stays null until the first layout registers, so activities without registered layouts skip
     * all lifecycle relaying.
     */
    private LifecycleDispatcher lifecycleDispatcher;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The returned context is ignored here, unlike in attachBaseContext where it replaces the
        // base.
        LocaleHelper.applySavedLocale(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Whatever context applySavedLocale returns becomes the base; attachBaseContext runs
        // before onCreate, so this precedes any resource lookup in the activity.
        super.attachBaseContext(LocaleHelper.applySavedLocale(base));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Focus is read before dispatch because the touch itself may move focus; only a touch
            // that began with an EditText focused can hide the keyboard.
            View v = getCurrentFocus();
            boolean returnValue = super.dispatchTouchEvent(ev);
            if (v instanceof EditText) {
                // The bounds test uses whichever view holds focus after dispatch, which may differ
                // from v.
                View w = getCurrentFocus();
                int[] scrcoords = new int[2];
                if (w != null) {
                    w.getLocationOnScreen(scrcoords);
                    // Converts the raw screen point into the coordinate space of w's parent,
                    // matching getLeft and getTop. Example: w at screen x 50 with left 10 and a
                    // tap at raw x 30 gives 30 + 10 - 50 = -10, below left 10, so the tap counts
                    // as outside.
                    float x = ev.getRawX() + w.getLeft() - scrcoords[0];
                    float y = ev.getRawY() + w.getTop() - scrcoords[1];

                    // Only the finger-up of a touch outside w hides the keyboard; the right edge
                    // is exclusive and the bottom edge inclusive.
                    if (ev.getAction() == MotionEvent.ACTION_UP
                            && (x < w.getLeft() || x >= w.getRight()
                            || y < w.getTop() || y > w.getBottom())) {

                        try {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputManager != null && getWindow() != null && getWindow().getCurrentFocus() != null) {
                                inputManager.hideSoftInputFromWindow((null == getWindow().getCurrentFocus()) ? null
                                        : getWindow().getCurrentFocus().getWindowToken(), 0);
                            }
                        } catch (Exception e) {
                            // A keyboard failure is only logged, and the dispatch result already
                            // computed is still returned.
                            DebugLog.loge(Log.getStackTraceString(e));
                        }

                    }
                }
            }

            return returnValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if dispatch or the focus checks threw; the event is then reported as not
        // consumed.
        return false;
    }

    /**
     * @return Activity context
     */
    public Context getActivityContext() {
        return this;
    }

    public void hideKeyboard() {
        try {
            InputMethodManager inputManager =
                    (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            if (inputManager != null && getWindow() != null && getWindow().getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog is built; on API levels below 21 it does nothing.
        applyTransitionAnimation();
        createLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every non-null fragment receives the result whatever its request code, so each fragment
        // must ignore codes it did not issue.
        if (!getSupportFragmentManager().getFragments().isEmpty()) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Same fan-out as onActivityResult: each non-null fragment sees every permission result.
        if (!getSupportFragmentManager().getFragments().isEmpty()) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void createLoadingDialog() {
        materialDialog = AppUtils.createOkDialog(this);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissMaterialDialog() {
        if (materialDialog != null && materialDialog.isShowing()) {
            try {
                materialDialog.dismiss();
            } catch (Exception ex) {
                DebugLog.loge(Log.getStackTraceString(ex));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatchLifecycle(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dispatchLifecycle(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        dispatchLifecycle(LifecycleEvent.ON_PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        dispatchLifecycle(LifecycleEvent.ON_STOP);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed and dropped first, so when layouts call back into the dismiss
        // methods during the ON_DESTROY relay below, they find null fields.
        dismissProgressDialog();
        dismissMaterialDialog();
        materialDialog = null;
        progressDialog = null;
        // Fragments are removed before the layouts are released and before super.onDestroy.
        removeAllFragments();
        dispatchLifecycle(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    private void dispatchLifecycle(LifecycleEvent event) {
        // Does nothing until registerLifecycleLayout has run at least once.
        if (lifecycleDispatcher != null) {
            lifecycleDispatcher.dispatch(event);
        }
    }

    public void registerLifecycleLayout(BaseFrameLayout item) {
        if (lifecycleDispatcher == null) {
            // Layouts are never removed, so each one keeps receiving events for the rest of this
            // activity's life.
            lifecycleDispatcher = new LifecycleDispatcher();
        }
        lifecycleDispatcher.addListener(item);
    }

    private void removeAllFragments() {
        try {
            // Each fragment gets its own transaction; a failed commit is printed and the loop
            // moves on to the next fragment.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                try {
                    getSupportFragmentManager().beginTransaction()
                            .remove(fragments.get(i))
                            .commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }


    /**
     * Empty hook; BaseFragment.onAttach calls it whenever a fragment attaches to a BaseActivity.
     */
    public void onFragmentAttached() {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void applyTransitionAnimation() {
        // The transition is only applied from API 21 (Lollipop) upward.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.fade_out);
    }
}

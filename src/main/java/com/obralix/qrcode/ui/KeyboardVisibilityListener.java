/*
 * Detects whether the soft keyboard is shown by watching global layout changes of an activity's
 * content view. attach registers one listener per callback in a static map and replaces any
 * earlier one for that callback. detach unregisters it from the view tree and drops it. On each
 * layout pass, the part of the root view height that is hidden is converted to dp and reported as
 * visible when it exceeds 200 dp.
 */
package com.obralix.qrcode.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(visibleFrame);
        int heightDiff = this.contentView.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top);
        float heightDiffDp = (float) heightDiff / this.density;
        // The callback is null after release, so a later layout pass reports nothing.
        if (this.callback != null) {
            this.callback.onVisibilityChanged(heightDiffDp > 200);
        }
    }

    private float density = 1;
    private View contentView;
    /**
     * Keyed by callback. Each entry keeps its activity's view reachable until detach removes it.
     */
    private static HashMap<VisibilityCallback, KeyboardVisibilityListener> listeners = new HashMap<VisibilityCallback, KeyboardVisibilityListener>();
    private VisibilityCallback callback;

    private KeyboardVisibilityListener(Activity activity, VisibilityCallback cb) {
        this.callback = cb;
        // Takes the first child of the content frame, which is the layout set through
        // setContentView. It must run after that call, because an empty frame gives null here and
        // the next line then throws.
        contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Pixels per dp, used to turn the height difference into dp.
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    public static void attach(Activity activity, VisibilityCallback callback) {
        // Detaching first keeps a second observer from being added for the same callback.
        detach(callback);
        listeners.put(callback, new KeyboardVisibilityListener(activity, callback));
    }

    public static void detach(VisibilityCallback callback) {
        if (listeners.containsKey(callback)) {
            KeyboardVisibilityListener listener = listeners.get(callback);
            listener.release();
            listeners.remove(callback);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The window's own decor view carries the token of the window that holds the keyboard.
        View v = activity.getWindow().getDecorView();

        assert inputManager != null;
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Undoes the constructor's registration on the view's observer and stops further reports.
     */
    private void release() {
        callback = null;
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public interface VisibilityCallback {
        void onVisibilityChanged(boolean visible);
    }
}

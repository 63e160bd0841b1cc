/*
 * A frame layout that keeps an enclosing scrolling container from taking its gestures. On
 * ACTION_DOWN it asks a parent to stop intercepting touches, and on ACTION_UP it lets that parent
 * intercept again, so drags inside this view stay with its content. The parent asked is the one
 * given to setViewParent, or the direct parent when none was set.
 */
package com.obralix.qrcode.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class CustomMapView extends FrameLayout {
    private ViewParent viewParent;

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setViewParent(ViewParent viewParent) {
        this.viewParent = viewParent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only down and up change the request; moves and other actions pass through untouched.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (viewParent == null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    viewParent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (viewParent == null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    viewParent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
        }
        // Events still go through FrameLayout's default interception, so this view does not claim
        // the gesture itself.
        return super.onInterceptTouchEvent(ev);
    }
}

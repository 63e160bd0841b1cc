/*
 * A ViewPager whose swiping can be switched off and whose page changes and touch handlers swallow
 * exceptions. With paging disabled, or when the pager has no children or the adapter reports zero
 * pages, both touch methods return false, so swipes are neither consumed nor intercepted.
 * Otherwise they defer to ViewPager. Superclass exceptions are logged in setCurrentItem and turned
 * into false in the touch methods.
 */
package com.obralix.qrcode.ui.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.utility.DebugLog;

public class CustomViewPager extends ViewPager {
    /**
     * Starts true in both constructors; only setPagingEnabled changes it.
     */
    private boolean pagingEnabled;

    public CustomViewPager(Context context) {
        super(context);
        pagingEnabled = true;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public void setCurrentItem(int item) {
        // Any exception from ViewPager is logged and dropped here, so the caller never sees it.
        try {
            super.setCurrentItem(item);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        try {
            super.setCurrentItem(item, smoothScroll);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.pagingEnabled) {
            try {
                // A null adapter still lets events through; only an empty pager or an adapter with
                // zero items blocks them. For example, a count of 0 returns false even with paging
                // enabled.
                if (getChildCount() != 0 && (getAdapter() == null || getAdapter().getCount() != 0)) {
                    return super.onTouchEvent(ev);
                }
                return false;
            } catch (Exception ee) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.pagingEnabled) {
            try {
                // Same gate as onTouchEvent, so interception and handling agree on when the pager
                // reacts.
                if (getChildCount() != 0 && (getAdapter() == null || getAdapter().getCount() != 0)) {
                    return super.onInterceptTouchEvent(ev);
                }
                return false;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}

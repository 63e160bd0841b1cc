/*
 * Adds onCreate, which BaseFrameLayout calls from its constructor when hosted by a BaseActivity.
 */
package com.obralix.qrcode.ui.base.lifecycle;

import com.obralix.qrcode.ui.base.BaseView;

public interface LifecycleView extends BaseView {
    void onCreate();
}

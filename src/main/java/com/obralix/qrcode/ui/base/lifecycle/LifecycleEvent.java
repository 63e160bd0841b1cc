/*
 * Events relayed to layouts; BaseActivity sends every one except ON_CREATE.
 */
package com.obralix.qrcode.ui.base.lifecycle;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}

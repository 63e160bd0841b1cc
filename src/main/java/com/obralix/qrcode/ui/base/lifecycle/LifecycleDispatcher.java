/*
 * Keeps layouts in registration order and, for each event, calls the matching lifecycle method on
 * each one in that order.
 */
package com.obralix.qrcode.ui.base.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleDispatcher {

    /**
     * Duplicates are kept and nothing is ever removed, so a layout added twice receives each event
     * twice.
     */
    private final List<BaseFrameLayout> listeners = new ArrayList<>();

    public void addListener(BaseFrameLayout listener) {
        listeners.add(listener);
    }

    public void dispatch(LifecycleEvent event) {
        if (listeners != null) {
            // The size is reread on each pass, so a layout registered during dispatch still gets
            // the current event.
            for (int i = 0; i < listeners.size(); i++) {
                if (event == LifecycleEvent.ON_CREATE) {
                    listeners.get(i).onCreate();
                } else if (event == LifecycleEvent.ON_START) {
                    listeners.get(i).onStart();
                } else if (event == LifecycleEvent.ON_RESUME) {
                    listeners.get(i).onResume();
                } else if (event == LifecycleEvent.ON_PAUSE) {
                    listeners.get(i).onPause();
                } else if (event == LifecycleEvent.ON_STOP) {
                    listeners.get(i).onStop();
                } else if (event == LifecycleEvent.ON_DESTROY) {
                    // ON_DESTROY maps to releaseBaseActivity rather than a plain destroy hook.
                    listeners.get(i).releaseBaseActivity();
                }
            }
        }
    }
}

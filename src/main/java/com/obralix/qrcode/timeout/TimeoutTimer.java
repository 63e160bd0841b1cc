/*
 * Holds a listener, a Handler, a volatile timed-out flag and an Rx Disposable. The timeout task,
 * when it runs with the flag set and a disposable present, disposes the subscription, clears the
 * flag and passes the listener a NullPointerException with an empty message.
 */
package com.obralix.qrcode.timeout;

import android.os.Handler;

import com.utility.DebugLog;

import io.reactivex.disposables.Disposable;

public class TimeoutTimer {
    private TimeoutListener listener;
    /**
     * Volatile so a flag set on one thread is seen by the task when it runs on the handler's
     * thread.
     */
    private volatile boolean timedOut = false;
    private Handler handler;
    private Disposable disposable;

    private Runnable timeoutTask = () -> {
        DebugLog.logd("End timeout");
        DebugLog.logd("Disposable: " + disposable.isDisposed());
        if (timedOut) {
            if (disposable != null) {
                disposable.dispose();
                timedOut = false;
                if (listener != null)
                    listener.onError(new NullPointerException(""));
            }
        }
    };

    public TimeoutTimer(TimeoutListener listener) {
        this.listener = listener;
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one, such as the main thread.
        handler = new Handler();
    }

}

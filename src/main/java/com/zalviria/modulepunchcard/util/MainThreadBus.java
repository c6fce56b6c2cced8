package com.zalviria.modulepunchcard.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * An Otto bus whose events always reach their subscribers on the main thread: a post from another
 * thread (the network monitor, upload callbacks) is handed to the main looper.
 */
public class MainThreadBus extends Bus {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object event) {
        // On the main thread already: delivered synchronously, before post returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // From any other thread: queued on the main looper, so post returns before subscribers
            // run.
            handler.post(() -> MainThreadBus.super.post(event));
        }
    }
}

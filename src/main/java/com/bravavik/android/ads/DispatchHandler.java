/*
 * A Handler bound to the given looper that also keeps the dispatcher and the init callback; it
 * adds no message handling of its own.
 */
package com.bravavik.android.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The dispatcher's handler, on the looper it is given.
 */
public class DispatchHandler extends Handler {
    public final EventDispatcher dispatcher;
    public final EventDispatcher.InitCallback callback;

    public DispatchHandler(EventDispatcher dispatcher, Looper looper, EventDispatcher.InitCallback callback) {
        super(looper);
        this.dispatcher = dispatcher;
        this.callback = callback;
    }
}

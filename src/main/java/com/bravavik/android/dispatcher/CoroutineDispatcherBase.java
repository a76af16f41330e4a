package com.bravavik.android.dispatcher;

import com.bravavik.android.coroutines.CancellableHandle;
import com.bravavik.android.coroutines.DelayScheduler;
import com.bravavik.android.coroutines.MainDispatcher;
import com.bravavik.android.internal.ConstructorMarker;

import kotlin.coroutines.CoroutineContext;

/**
 * Main dispatcher that supports delays. Timeouts use the DelayScheduler default implementation.
 */
public abstract class CoroutineDispatcherBase extends MainDispatcher implements DelayScheduler {
    public CoroutineDispatcherBase() {
    }

    @Override
    public CancellableHandle scheduleTimeout(long delayMillis, Runnable runnable, CoroutineContext coroutineContext) {
        return DelayScheduler.DefaultImpls.scheduleTimeout(this, delayMillis, runnable, coroutineContext);
    }

    /**
     * The marker only makes this signature distinct. Its value is never read.
     */
    public CoroutineDispatcherBase(ConstructorMarker marker) {
        this();
    }
}

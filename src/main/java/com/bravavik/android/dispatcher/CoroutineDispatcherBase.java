/*
 * Provides an abstract Kotlin coroutine main dispatcher that also implements Delay. Subclasses
 * supply the dispatching. Timeout scheduling is handed to the Delay interface's default
 * implementation, with this dispatcher as the receiver. The second constructor ignores its marker
 * argument and runs the no-argument constructor.
 */
package com.bravavik.android.dispatcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Main dispatcher that supports delays. Timeouts use the Delay default implementation.
 */
public abstract class CoroutineDispatcherBase extends MainCoroutineDispatcher implements Delay {
    public CoroutineDispatcherBase() {
    }

    @Override
    public DisposableHandle invokeOnTimeout(long delayMillis, Runnable runnable, CoroutineContext coroutineContext) {
        return Delay.DefaultImpls.invokeOnTimeout(this, delayMillis, runnable, coroutineContext);
    }

    public CoroutineDispatcherBase(DefaultConstructorMarker marker) {
        this();
    }
}

/*
 * Handler bound to the constructing thread's Looper that passes each non-null message to a weakly
 * held listener, so queued messages do not keep the listener alive; once it is collected, messages
 * are dropped.
 */
package com.bravavik.android.exposure;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有消息监听者的handler
 */
public class WeakHandler extends Handler {
    public final WeakReference listenerRef;

    public WeakHandler(MessageListener listener) {
        this.listenerRef = new WeakReference(listener);
    }

    @Override
    public void handleMessage(Message message) {
        MessageListener listener = (MessageListener) listenerRef.get();
        if (listener != null && message != null) {
            listener.onMessage(message);
        }
    }

    public interface MessageListener {
        void onMessage(Message message);
    }
}

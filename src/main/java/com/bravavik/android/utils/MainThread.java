/*
 * Runs a task on the main thread: directly when the caller is already there, otherwise by posting
 * it through a new MainHandler. MainHandler can also forward messages to a weakly held listener.
 */
package com.bravavik.android.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 保证当前的Task在主线程运行
 */
public class MainThread {

    /**
     * 保证当前的Task在主线程运行
     *
     * @param task Runnable
     */
    public static void runOnMainThread(Runnable task) {
        if (task == null) { // task为空，直接返回
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) { //是主线程，直接运行，不必切换线程
            task.run();
        } else {  //不是主线程，就要切换线程到主线程中
            // A posted Runnable is run by Handler itself, not through handleMessage, so the
            // missing listener does not matter here. The zero delay still queues the task behind
            // pending main-thread work.
            MainHandler handler = new MainHandler(null, Looper.getMainLooper());
            handler.postDelayed(task, 0L);
        }
    }

    public static class MainHandler extends Handler {

        /**
         * Held weakly so a queued message does not keep the listener alive; after it is collected,
         * messages are dropped.
         */
        public WeakReference<MessageListener> listener;

        public MainHandler(MessageListener listener, Looper looper) {
            super(looper);
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            WeakReference<MessageListener> reference = listener;
            if (reference != null) {
                MessageListener callback = reference.get();
                if (callback != null) {
                    callback.onMessage(msg);
                }
            }
        }
    }

    public interface MessageListener {

        void onMessage(Message message);
    }
}

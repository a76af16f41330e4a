/*
 * Checks that MainThread.MainHandler passes its messages to its listener, that runOnMainThread
 * called from a worker thread posts onto the main looper, and that
 * HandlerTaskQueue.removeCallbacks cancels a delayed task. Nothing runs until the Robolectric main
 * looper is advanced, so the recorded list shows the order in which the work came due.
 */
package com.bravavik.android.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.bravavik.android.util.HandlerTaskQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.Reference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainThreadTest {

    @Test
    public void handlersDeliverToTheirListenerAndRemovedTasksDoNotRun() throws Exception {
        final List<String> ran = new ArrayList<>();
        MainThread.MessageListener listener = new MainThread.MessageListener() {
            @Override
            public void onMessage(Message message) {
                ran.add("message " + message.what);
            }
        };
        new MainThread.MainHandler(listener, Looper.getMainLooper()).sendEmptyMessage(5);
        Thread worker = new Thread(() -> MainThread.runOnMainThread(() -> ran.add("from worker")));
        worker.start();
        // join makes sure the worker has posted before the looper is advanced.
        worker.join();
        HandlerTaskQueue queue = new HandlerTaskQueue();
        Runnable removed = () -> ran.add("removed");
        // "kept" is due at 200 ms and "removed" at 100 ms, which is then cancelled. Idling 300 ms
        // passes both times, so only "kept" may run.
        queue.postDelayed(() -> ran.add("kept"), 200);
        queue.postDelayed(removed, 100);
        queue.removeCallbacks(removed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The handlers hold the listener and the tasks only weakly: kept until they have run.
        Reference.reachabilityFence(listener);
        Reference.reachabilityFence(queue);
        assertEquals("[message 5, from worker, kept]", ran.toString());
    }
}

/*
 * Wraps an Android Handler so that each posted Runnable is recorded in a doubly linked list of
 * TaskNodes hanging off a head node. post and postDelayed call wrap. wrap links a new node right
 * after the head, so the newest posting comes first, and gives the node's WeakRunnable to the
 * Handler. When that wrapper runs, it unlinks its node before running the original.
 * removeCallbacks uses the list to find the exact wrapper that was posted. The head and every node
 * share one lock.
 */
package com.bravavik.android.util;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Handler wrapper that keeps track of posted runnables so that they can be removed again */
public class HandlerTaskQueue {

    /** Head of the list of posted tasks */
    @VisibleForTesting public final TaskNode tasks;

    /** Handler that runs the posted tasks */
    public final WeakCallbackHandler handler;

    /** Mutation lock */
    public Lock lock = new ReentrantLock();

    public HandlerTaskQueue() {
        // Field initializers run before this body, so lock is already set here. The head holds a
        // null runnable and is never matched, because searches start at its next node.
        tasks = new TaskNode(lock, null);
        // The no-argument Handler binds to the current thread's Looper, so the queue must be built
        // on a thread that has one.
        handler = new WeakCallbackHandler();
    }

    public final boolean post(@NonNull Runnable runnable) {
        // Returns the Handler's result; the node is linked before the post is attempted.
        return handler.post(wrap(runnable));
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(wrap(runnable), delayMillis);
    }

    public final void removeCallbacks(Runnable runnable) {
        // Matches by identity and stops at the first hit, newest first. After post(r) twice,
        // removeCallbacks(r) cancels only the later posting, and the earlier one still runs.
        final WeakRunnable weakRunnable = tasks.findAndUnlink(runnable);
        if (weakRunnable != null) {
            handler.removeCallbacks(weakRunnable);
        }
    }

    public final void removeCallbacksAndMessages(Object token) {
        // Goes straight to the Handler and leaves every recorded node linked.
        handler.removeCallbacksAndMessages(token);
    }

    public final WeakRunnable wrap(@NonNull Runnable runnable) {
        // The annotation is not enforced at runtime, so null is rejected explicitly before any
        // node is linked.
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }

        final TaskNode node = new TaskNode(lock, runnable);
        tasks.add(node);

        return node.handle;
    }

    public static class WeakCallbackHandler extends Handler {
        public final WeakReference<Callback> callbackRef;

        /** Default constructor that uses local looper */
        public WeakCallbackHandler() {
            callbackRef = null;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The only constructor sets callbackRef to null, so messages reaching this method are
            // dropped. Posted runnables still run, because Handler dispatches a message's callback
            // before it would call handleMessage.
            if (callbackRef == null) {
                return;
            }

            final Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }

            callback.handleMessage(msg);
        }
    }

    public static class TaskNode {

        /** Partner runnable with a weak reference */
        @NonNull
        public final WeakRunnable handle;
        /** Partner original runnable */
        @NonNull public final Runnable runnable;
        /** Next element link */
        @Nullable public TaskNode next;
        /** Previous element link */
        @Nullable public TaskNode prev;
        /** Mutation lock */
        @NonNull
        public Lock lock;

        /** Constructor */
        public TaskNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;

            // The wrapper holds only weak references; while the node stays in the list, the node
            // keeps the original runnable strongly reachable.
            handle = new WeakRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        /** Unlinks the current node and returns its weak handle */
        public WeakRunnable unlink() {
            lock.lock();

            // Safe to repeat: a second call sees null links, changes nothing and returns the same
            // handle. This lets both run and removeCallbacks unlink the same node.
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }

                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }

            return handle;
        }

        /** Inserts a node right after this one */
        public void add(@NonNull TaskNode node) {
            lock.lock();

            try {
                // Called on the head, this puts the new node first and moves the old first node
                // behind it.
                if (this.next != null) {
                    this.next.prev = node;
                }

                node.next = this.next;
                this.next = node;
                node.prev = this;
            } finally {
                lock.unlock();
            }
        }

        /** Running through the entire list to call unlink to the node that matches runnable */
        @Nullable
        public WeakRunnable findAndUnlink(Runnable runnable) {
            lock.lock();

            try {
                // Starts after this node so the head itself is skipped. The queue's lock is a
                // ReentrantLock, so unlink can take it again while it is held here.
                TaskNode curr = next;

                while (curr != null) {
                    if (curr.runnable == runnable) {
                        return curr.unlink();
                    }
                    curr = curr.next;
                }
            } finally {
                lock.unlock();
            }

            return null;
        }
    }

    /** Handle with a weak reference */
    public static class WeakRunnable implements Runnable {
        /** Runnable object */
        public final WeakReference<Runnable> runnableRef;

        /** TaskNode object */
        public final WeakReference<TaskNode> nodeRef;

        public WeakRunnable(WeakReference<Runnable> runnableRef, WeakReference<TaskNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            Runnable runnable = runnableRef.get();
            TaskNode node = nodeRef.get();

            // Unlinking before running means a runnable that calls removeCallbacks on itself while
            // running finds no node for that posting.
            if (node != null) {
                node.unlink();
            }

            // A cleared reference means the runnable was collected, and the wrapper then does
            // nothing.
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}

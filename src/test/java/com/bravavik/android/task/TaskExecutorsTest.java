/*
 * Checks that TaskExecutors.call runs a callable on the caller's thread and that callInBackground
 * runs it on another thread. The returned Task is cast to TaskImpl so the test can read its
 * complete, result and exception fields. TaskCompletionSource is checked as well.
 */
package com.bravavik.android.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravavik.android.taskcore.TaskImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorsTest {

    /**
     * Polls every 10 ms, at most 500 times (about 5 s), and fails if the task is still not
     * complete.
     */
    private static <T> TaskImpl<T> awaited(Task<T> task) throws InterruptedException {
        TaskImpl<T> impl = (TaskImpl<T>) task;
        for (int i = 0; i < 500 && !impl.complete; i++)
            Thread.sleep(10);
        assertTrue("task did not complete", impl.complete);
        return impl;
    }

    @Test
    public void callRunsInlineAndCallInBackgroundOnAnotherThread() throws Exception {
        Thread caller = Thread.currentThread();

        // call is complete on return, so its result can be read without waiting.
        // Thread::currentThread shows which thread ran it.
        assertSame(caller, ((TaskImpl<Thread>) TaskExecutors.call(Thread::currentThread)).result);
        TaskImpl<Thread> background = awaited(TaskExecutors.callInBackground(Thread::currentThread));
        assertNotEquals(caller, background.result);
        assertNull(background.exception);
    }

    @Test
    public void callableFailureCompletesTaskWithException() throws Exception {
        final IllegalStateException failure = new IllegalStateException("refused");

        // The callable throws, and the task must finish with that same exception and a null
        // result.
        TaskImpl<String> task = awaited(TaskExecutors.callInBackground(() -> {
            throw failure;
        }));

        assertSame(failure, task.exception);
        assertNull(task.result);
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        // setResult completes the source's task at once with the given value.
        source.setResult("done");
        assertEquals("done", ((TaskImpl<String>) source.getTask()).result);
    }
}

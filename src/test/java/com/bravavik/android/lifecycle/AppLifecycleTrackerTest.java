/*
 * Checks that an AppLifecycleTracker, registered both for activity callbacks and for component
 * callbacks, always knows the activity that resumed last. A UI-hidden trim signal must make it
 * report background. The next resume must make it report foreground, and getBackgroundDuration is
 * read inside the foreground callback.
 */
package com.bravavik.android.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTrackerTest {

    @Test
    public void backgroundTimeIsMeasuredFromHidingTheUiToTheNextResume() {
        Application application = RuntimeEnvironment.getApplication();
        final AppLifecycleTracker tracker = new AppLifecycleTracker();
        application.registerActivityLifecycleCallbacks(tracker);
        application.registerComponentCallbacks(tracker);
        final List<String> events = new ArrayList<>();
        tracker.setListener(new AppLifecycleTracker.AppStateListener() {
            @Override
            public void onAppEnterForeground() {
                events.add("foreground " + tracker.getBackgroundDuration());
            }

            @Override
            public void onAppEnterBackground() {
                events.add("background");
            }
        });
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(first, tracker.getCurrentActivity());
        // TRIM_MEMORY_UI_HIDDEN is the signal that produces the "background" event.
        application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // Moves the background start back 15.5 s so the duration is known. It comes out as 15, so
        // the duration is given in whole seconds and the half second is dropped.
        tracker.backgroundTimestamp = System.currentTimeMillis() - 15500;
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(second, tracker.getCurrentActivity());
        // Background must come first, and foreground must come once, on the second activity's
        // resume.
        assertEquals("[background, foreground 15]", events.toString());
    }
}

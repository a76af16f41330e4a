/*
 * Follows ExposureTracker on the main looper as it watches an ad view and reports a start, the
 * visible area and a single exposure through an ExposureReporter. Recorder turns each report into
 * a step holding the "visible_area" value from the JSON it receives. idleFor advances the looper
 * clock so timed checks run. An exposure is reported only once the view has been at least half on
 * screen for about a second.
 */
package com.bravavik.android.exposure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bravavik.android.ad.AdModel;
import com.bravavik.android.callback.ExposureReporter;
import com.bravavik.android.common.AppContext2;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExposureTrackerTest {

    private final List<String> steps = new ArrayList<>();

    @Test
    public void exposureWaitsForHalfTheViewOnScreenForASecondAcrossADetachAndIsReportedOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext2.init(activity);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View adView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 100);
        // Worked numbers: a view 200 pixels wide that starts 80 pixels before the right screen
        // edge shows 80 of its 200 pixels, which is 40 percent, below half.
        params.leftMargin = activity.getResources().getDisplayMetrics().widthPixels - 80;
        root.addView(adView, params);
        AdModel ad = new AdModel();
        ad.exposureLog = "{\"urls\":[]}";
        ExposureTracker tracker = ExposureManager.SingletonHolder.INSTANCE.track(adView, ad, new Recorder(), 0);

        // Five seconds at 40 percent produce only the start and area reports, with no exposure.
        idleFor(5000);
        assertEquals(Arrays.asList("start 40", "area 40"), steps);

        // Reattaching at margin 0 puts the view fully on screen, and tracking carries on across
        // the detach.
        root.removeView(adView);
        params.leftMargin = 0;
        root.addView(adView, params);
        // After 900 ms fully visible, still under a second, nothing new is reported. Within the
        // next 1200 ms the exposure arrives with area 100 and type 1.
        idleFor(900);
        assertEquals(2, steps.size());
        idleFor(1200);
        assertEquals(Arrays.asList("start 40", "area 40", "exposure 100 type 1"), steps);

        // Five more seconds add nothing, and the handler has been cleared, so tracking stops once
        // the exposure is reported.
        idleFor(5000);
        assertEquals(3, steps.size());
        assertEquals(null, tracker.handler);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private class Recorder implements ExposureReporter {
        @Override
        public void reportStart(String visibility) {
            steps.add("start " + area(visibility));
        }

        @Override
        public void reportArea(String visibility) {
            steps.add("area " + area(visibility));
        }

        @Override
        public void reportExposure(long duration, String visibility, int type) {
            steps.add("exposure " + area(visibility) + " type " + type);
        }

        /**
         * A malformed JSON string fails the test at once through AssertionError instead of going
         * unnoticed.
         */
        private int area(String visibility) {
            try {
                return new JSONObject(visibility).getInt("visible_area");
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }
    }
}

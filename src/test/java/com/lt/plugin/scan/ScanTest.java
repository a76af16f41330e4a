/*
 * Checks that Scan does nothing here, even with camera permission granted. Neither a null slot nor
 * a slot with low 120 produces answers or starts an activity for result. Decoding a blank 120 by
 * 120 bitmap returns an empty string, and no scan view is created.
 */
package com.lt.plugin.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bravavik.android.slot.SlotInfo;
import com.lt.plugin.ActivityBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    private final ActivityBase activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
    private final Scan scan = new Scan();
    private final List<String> answers = new ArrayList<>();

    @Test
    public void theFeatureGateLetsNoScanThrough() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan.control(activity, null, answers::add, null);
        SlotInfo strip = new SlotInfo();
        strip.low = 120;
        scan.control(activity, strip, answers::add, null);
        // The looper is idled after both control calls, so anything they posted has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", scan.decode(activity, Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)));
        assertTrue(answers.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(scan.scanView);
    }
}

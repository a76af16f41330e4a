package com.lt.plugin.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.bravavik.android.slot.SlotInfo;
import com.huawei.hms.ml.scan.HmsScan;
import com.lt.plugin.ActivityBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import standin.QrImages;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    private final ActivityBase activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
    private final Scan scan = new Scan();
    private final List<String> answers = new ArrayList<>();

    private void command(String key) {
        SlotInfo slot = new SlotInfo();
        slot.key = key;
        slot.value = "top";
        slot.low = 10000;
        scan.controlScanView(activity, slot, answers::add);
    }

    @Test
    public void theFeatureGateLetsNoScanThrough() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan.control(activity, null, answers::add, null);
        assertEquals("", scan.decode(activity, QrImages.bitmap("x", 120)));
        assertTrue(answers.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void fullScreenScanAnswersTheScanPagesResult() {
        scan.startHmsScan(activity, answers::add, null);
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(801, page.requestCode);
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan("code-1")));
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        assertEquals("[code-1]", answers.toString());
    }

    @Test
    public void stripAnswersHitsAndStatusAndIgnoresUnknownCommands() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        command("");
        Camera camera = scan.scanView.remoteView.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(QrImages.nv21("hit-1", size.width, size.height));
        command("status");
        command("zoom");
        command("light");
        command("resume");
        command("status");
        command("remove");
        command("status");
        assertEquals("[hit-1, {\"scanning\":false,\"light\":false}, {\"scanning\":true,\"light\":true}]", answers.toString());
        assertNull(scan.scanView);
        assertEquals(0, activity.getWebViewContainer().getChildCount());
    }
}

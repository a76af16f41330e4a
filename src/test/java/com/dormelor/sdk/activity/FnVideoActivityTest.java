/*
 * Tests FnVideoActivity, which is started with an AdInfo in its intent. A
 * RewardVideoAd.SessionReporter is put in the static sessionListener; it wraps an FnRewardListener
 * that stores each call in calls. The main looper is advanced in whole seconds to play the 3000 ms
 * video. The tests cover the back key, when the close button appears, the order of reward and
 * close, caching through the proxy, error codes and expiry of cached files. They also cover how a
 * click or a shake opens each target type and how the quick-app WebView's chrome client answers
 * alerts, file choosers and custom views.
 */
package com.dormelor.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.bravavik.android.ads.RewardVideoAd;
import com.dormelor.sdk.DormeLorSdk;
import com.dormelor.sdk.SdkTestBase;
import com.dormelor.sdk.api.FnRewardListener;
import com.dormelor.sdk.library.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FnVideoActivityTest extends SdkTestBase {
    private final List<String> calls = new ArrayList<>();

    /**
     * Builds an ad whose material and landing URLs point at the local server. It has one
     * "shakeListener" param, and the params list can grow, so tests can add to it.
     */
    private AdInfo ad(int closeSeconds) {
        AdInfo ad = new AdInfo();
        ad.adId = "reward-1";
        ad.materialUrl = server.baseUrl() + "/dm/video/reward-1.mp4";
        ad.openUrl = server.baseUrl() + "/dm/landing/reward-1";
        ad.closeSeconds = closeSeconds;
        AdInfo.Param shake = new AdInfo.Param();
        shake.key = "shakeListener";
        shake.value = "15";
        ad.params = new ArrayList<>(Arrays.asList(shake));
        return ad;
    }

    private FnVideoActivity start(AdInfo ad) {
        // Set before the activity is built, so errors raised while it starts, such as a missing
        // material, still reach the recorder.
        FnVideoActivity.sessionListener = new RewardVideoAd.SessionReporter(new FnRewardListener() {
            public void onLoaded() {
            }

            public void onError(int code, String message, String detail) {
                calls.add("error " + code);
            }

            public void onClick() {
                calls.add("click");
            }

            public void onReward() {
                calls.add("reward");
            }

            public void onClose() {
                calls.add("close");
            }
        });
        Intent intent = new Intent(activity, FnVideoActivity.class).putExtra(FnVideoActivity.EXTRA_AD_INFO, ad);
        return Robolectric.buildActivity(FnVideoActivity.class, intent).setup().get();
    }

    private static void play(int seconds) {
        // Advances the main looper's clock, so the player's posted work for that many seconds
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void theVideoPlaysToTheRewardBackNeverLeavesAndCloseEndsIt() throws Exception {
        init("dm-app");
        FnVideoActivity screen = start(ad(0));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // While the video plays, back is consumed and does nothing visible.
        assertTrue(screen.dispatchKeyEvent(back));
        play(1);
        // After one second the countdown reads 3s and the close button is still hidden.
        assertEquals("3s", screen.remainView.getText().toString());
        assertEquals(View.GONE, screen.closeButton.getVisibility());
        play(3);
        // By four seconds the close button is visible and back is no longer consumed, but the
        // activity still does not finish.
        assertEquals(View.VISIBLE, screen.closeButton.getVisibility());
        assertFalse(screen.dispatchKeyEvent(back));
        assertFalse(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(screen.isFinishing());
        // Only the close button ends the screen: it reports reward and then close, and finishes
        // the activity.
        screen.closeButton.performClick();
        assertEquals(Arrays.asList("reward", "close"), calls);
        assertTrue(screen.isFinishing());
        // The material is cached through the proxy in the background. Once it is cached, the proxy
        // URL is a file: URL.
        await(() -> DormeLorSdk.getProxy(activity).isCached(screen.adInfo.materialUrl));
        assertTrue(DormeLorSdk.getProxy(activity).getProxyUrl(screen.adInfo.materialUrl).startsWith("file:"));
    }

    @Test
    public void closeSecondsShowTheCloseButtonBeforeTheEnd() {
        init("dm-app");
        FnVideoActivity screen = start(ad(1));
        play(1);
        // With closeSeconds 1, the button is still hidden after 1 s but visible by 2.5 s. Since
        // close was never clicked, only the reward is recorded.
        assertEquals(View.GONE, screen.closeButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, screen.closeButton.getVisibility());
        assertEquals(Arrays.asList("reward"), calls);
    }

    @Test
    public void noMaterialIs50200() {
        init("dm-app");
        AdInfo ad = ad(0);
        // An empty material URL must report error 50200 and finish the activity at once.
        ad.materialUrl = "";
        FnVideoActivity screen = start(ad);
        assertEquals(Arrays.asList("error 50200"), calls);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anExpiredCachedVideoIsDeleted() throws Exception {
        init("dm-app");
        AdInfo ad = ad(0);
        // Adds a materialCache param of "60". A 2048-byte cached file is written, and the same
        // length is recorded in infoStore.
        AdInfo.Param cache = new AdInfo.Param();
        cache.key = "materialCache";
        cache.value = "60";
        ad.params.add(cache);
        File file = DormeLorSdk.getProxy(activity).getCacheFile(ad.materialUrl);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        DormeLorSdk.getProxy(activity).config.infoStore.putLength(ad.materialUrl, 2048);
        // The stored time is in seconds and set 61 s in the past, one more than the param's 60.
        // Starting the ad must then delete the cached file.
        activity.getSharedPreferences("file_data", Context.MODE_PRIVATE).edit()
                .putLong(ad.materialUrl, System.currentTimeMillis() / 1000L - 61).commit();
        start(ad);
        assertFalse(file.exists());
    }

    @Test
    public void aClickOrAShakeOpensTheTargetByItsType() {
        init("dm-app");
        AdInfo ad = ad(0);
        FnVideoActivity screen = start(ad);
        // With the default target type, a click on the content area opens openUrl in a new
        // activity.
        screen.contentArea.performClick();
        assertEquals(ad.openUrl, shadowOf(screen).getNextStartedActivity().getDataString());

        play(1);
        screen.adInfo.targetType = AdInfo.TargetType.DOWN_LOAD;
        // A DOWN_LOAD target plus an accelerometer reading of 20 on x, which counts as a shake
        // here, must queue exactly one DownloadManager request.
        screen.shakeDetector.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{20f, 0f, 0f}).build());
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());

        screen.adInfo.targetType = AdInfo.TargetType.QUICK_APP;
        // A QUICK_APP target loads openUrl in the screen's quickAppWebView.
        screen.openTarget(false);
        assertEquals(ad.openUrl, shadowOf(screen.quickAppWebView).getLastLoadedUrl());

        screen.adInfo.targetType = AdInfo.TargetType.WX_MINI;
        screen.adInfo.appId = "wx-app";
        screen.adInfo.wxMiniId = "gh_mini";
        // A WX_MINI target with an app id and a mini id logs under FnReward. The content click and
        // the shake were each recorded as a click.
        screen.openTarget(false);
        assertFalse(ShadowLog.getLogsForTag("FnReward").isEmpty());
        assertEquals(Arrays.asList("click", "click"), calls.subList(0, 2));
    }

    @Test
    public void theQuickAppPageHasItsAlertAndFileRequestAnsweredAndKeepsItsVideo() {
        init("dm-app");
        FnVideoActivity screen = start(ad(0));
        screen.adInfo.targetType = AdInfo.TargetType.QUICK_APP;
        screen.openTarget(false);
        WebChromeClient chrome = shadowOf(screen.quickAppWebView).getWebChromeClient();

        List<String> answers = new ArrayList<>();
        // The alert must be handled (true) and confirmed, so the JsResult's receiver sees a result
        // of true.
        assertTrue(chrome.onJsAlert(screen.quickAppWebView, ad(0).openUrl, "hi", new JsResult(r -> answers.add("alert " + r.getResult()))));
        Uri image = Uri.parse("content://media/external/images/media/7");
        chrome.onShowFileChooser(screen.quickAppWebView, files -> answers.add("files " + Arrays.toString(files)), null);
        // The chooser starts an activity. RESULT_OK with a data Uri passes an array holding that
        // Uri.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(image));
        chrome.onShowFileChooser(screen.quickAppWebView, files -> answers.add("files " + Arrays.toString(files)), null);
        // A cancelled chooser passes null to the callback.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("alert true", "files [" + image + "]", "files null"), answers);

        FrameLayout full = new FrameLayout(screen);
        VideoView video = new VideoView(screen);
        full.addView(video);
        screen.setContentView(full);
        video.setFocusableInTouchMode(true);
        video.requestFocus();
        String pageVideo = server.baseUrl() + "/dm/video/page.mp4";
        video.setVideoURI(Uri.parse(pageVideo));
        // Showing a custom view whose focused child is a VideoView must leave that video's URI as
        // the page set it.
        chrome.onShowCustomView(full, null);
        assertEquals(pageVideo, shadowOf(video).getVideoURIString());
    }
}

package com.mob.newssdk;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.bravavik.android.log.Logger;
import com.mob.gamesdk.GameConfig;
import com.mob.gamesdk.GameSdkTest;
import com.mob.newssdk.utils.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import news.http.HttpClient;

@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    @Test
    public void reportEventPostsOneEventBatchAndLogsWhatCameOfIt() {
        System.setProperty(DeviceInfo.HOST_PROPERTY, "http://127.0.0.1:1");
        GameConfig config = new GameConfig.Builder().appId("news-demo").userId("u1").build();
        ApiUrls.getInstance().init(RuntimeEnvironment.getApplication(), config);
        StatsReporter.getInstance().setConfig(config);
        Logger.setLevel(Log.DEBUG);
        HttpClient.getInstance().setDebug(true);
        StatsReporter.getInstance().reportEvent("article-open");
        GameSdkTest.awaitMain(() -> !ShadowLog.getLogsForTag(StatsReporter.TAG).isEmpty());
        String posted = ShadowLog.getLogsForTag("HttpClient").get(0).msg;
        assertTrue(posted, posted.startsWith("POST http://127.0.0.1:1") && posted.contains("\"cId\":\"" + StatsReporter.SUBMIT_EVENT_TYPE + "\",\"uId\":\"u1\"")
                && posted.contains(":\"article-open\"}}]}"));
    }
}

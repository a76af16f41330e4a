/*
 * Checks that StatsReporter.reportEvent sends one POST. Its JSON batch must carry
 * SUBMIT_EVENT_TYPE as cId, the configured user id as uId, and the event name. The request is read
 * from HttpClient's debug log rather than from a server, since the host points at a port the test
 * expects to refuse. The wait is on StatsReporter's own three log lines.
 */
package com.mob.newssdk;

import static org.junit.Assert.assertTrue;

import com.mob.gamesdk.GameConfig;
import com.mob.gamesdk.GameSdkTest;
import com.mob.newssdk.utils.ServerHost;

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
        System.setProperty(ServerHost.HOST_PROPERTY, "http://127.0.0.1:1");
        NewsSdk.NewsSdkHolder.instance = new NewsSdk();
        HttpClient.getInstance().setDebug(true);
        NewsSdk.getInstance().init(RuntimeEnvironment.getApplication(), new GameConfig.Builder().appId("news-demo").userId("u1").debug(true).build(), null);
        StatsReporter.getInstance().reportEvent("article-open");
        GameSdkTest.awaitMain(() -> ShadowLog.getLogsForTag(StatsReporter.TAG).size() == 3);
        String posted = ShadowLog.getLogsForTag("HttpClient").get(2).msg;
        assertTrue(posted, posted.startsWith("POST http://127.0.0.1:1") && posted.contains("\"cId\":\"" + StatsReporter.SUBMIT_EVENT_TYPE + "\",\"uId\":\"u1\"")
                && posted.contains(":\"article-open\"}}]}"));
    }
}

package example;

import com.bravavik.android.storage.KeyValueStore;
import com.mob.gamesdk.GameConfig;
import com.mob.newssdk.NewsSdk;
import com.mob.newssdk.utils.DeviceInfo;

import java.util.Map;

import standin.StandInServer;

/**
 * news-init: NewsSdk.init: the test flag, the URLs, the start-up steps, the init request (its path is a hidden
 * literal, so it reaches no server) and the config from an earlier run's cache; then getConfig,
 * checkInit, hasAd, setUserId, setAdListener, configReadingCountdown.
 */
class NewsJobs {

    static void register(Map<String, ExampleActivity.Job> jobs) {
        jobs.put("news-init", NewsJobs::newsInit);
    }

    private static void newsInit(ExampleActivity host) throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty(DeviceInfo.HOST_PROPERTY, server.baseUrl());
        // What an earlier run cached from the server.
        KeyValueStore.getInstance(host).putString(NewsSdk.CACHE_PREFIX + "news-demo-2.3.5(47)", "{\"appId\":\"news-1\",\"adInterval\":4}");
        GameConfig config = new GameConfig.Builder().appId("news-demo").userId("user-1").build();
        NewsSdk.getInstance().init(host, config, new NewsSdk.InitListener() {
            @Override
            public void onSuccess() {
                host.print("init: success, test " + config.isTest() + ", ad interval " + NewsSdk.getInstance().getConfig().getParams().getAdInterval());
                NewsSdk.getInstance().checkInit(host, () -> host.print("checkInit: ready"));
                host.print("hasAd: " + NewsSdk.getInstance().hasAd());
                NewsSdk.getInstance().setUserId("user-2");
                host.print("setUserId: " + NewsSdk.getInstance().getConfig().getUserId());
                NewsSdk.getInstance().configReadingCountdown(null, null, null);
                host.print("reading countdown configured: " + (NewsSdk.getInstance().getReadingCountdownConfig() != null));
                server.stop();
                host.done();
            }

            @Override
            public void onFailure() {
                host.print("init: failure");
                server.stop();
                host.done();
            }
        });
    }
}

/*
 * Points NewsSdk at a StandInServer through a system property and inits it. Either init callback
 * goes on to otherCalls, so the job continues whether init succeeded or failed. otherCalls does
 * all its work inside the checkInit callback, and only there stops the server and ends the job.
 */
package example;

import com.mob.gamesdk.GameConfig;
import com.mob.newssdk.NewsSdk;
import com.mob.newssdk.utils.ServerHost;

import java.util.Map;

import standin.StandInServer;

/**
 * news-init: NewsSdk.init with the content SDKs' server address set; the init request's path is a
 * hidden literal, so it reaches no server and, with no cached config, init fails. Then checkInit,
 * hasAd, setUserId, setAdListener, configReadingCountdown.
 */
class NewsJobs {

    static void register(Map<String, ExampleActivity.Job> jobs) {
        jobs.put("news-init", NewsJobs::newsInit);
    }

    private static void newsInit(ExampleActivity host) throws Exception {
        StandInServer server = StandInServer.start();
        // Set before init, the call that first needs the server address.
        System.setProperty(ServerHost.HOST_PROPERTY, server.baseUrl());
        // The user ID starts as user-1 so the later setUserId("user-2") shows a visible change.
        GameConfig config = new GameConfig.Builder().appId("news-demo").userId("user-1").build();
        NewsSdk.getInstance().init(host, config, new NewsSdk.InitListener() {
            @Override
            public void onSuccess() {
                host.print("init: success");
                otherCalls(host, server);
            }

            @Override
            public void onFailure() {
                host.print("init: failure");
                otherCalls(host, server);
            }
        });
    }

    private static void otherCalls(ExampleActivity host, StandInServer server) {
        NewsSdk sdk = NewsSdk.getInstance();
        sdk.checkInit(host, () -> {
            host.print("checkInit: ready called after the request was tried again");
            host.print("hasAd: " + sdk.hasAd());
            sdk.setUserId("user-2");
            // Reads back through getConfig, so it prints user-2 only if setUserId updated the
            // stored config.
            host.print("setUserId: " + sdk.getConfig().getUserId());
            // Every callback of this listener is empty; it exists only for the identity check
            // below.
            NewsSdk.AdListener listener = new NewsSdk.AdListener() {
                @Override
                public void onAdShow(String adId) {
                }

                @Override
                public void onAdClose(String adId) {
                }

                @Override
                public void onAdClick(String adId) {
                }

                @Override
                public void onError(String adId, int errCode, String msg) {
                }
            };
            sdk.setAdListener(listener);
            // Identity check: true only if the SDK kept this very listener object.
            host.print("ad listener set: " + (sdk.getAdEventListener() == listener));
            // All three arguments are null; the print only checks that a countdown config exists
            // afterwards.
            sdk.configReadingCountdown(null, null, null);
            host.print("reading countdown configured: " + (sdk.getReadingCountdownConfig() != null));
            server.stop();
            host.done();
        });
    }
}

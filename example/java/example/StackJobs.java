/*
 * Registers seven named jobs that drive ad SDK stacks inside a Robolectric-run host activity and
 * print every listener call they produce. put wraps each job so it runs from the host container's
 * message queue; an exception is printed and finishes the host. Each job builds its listeners with
 * heard, which turns every callback into a printed line, blocks on Heard.await until a given call
 * arrives, and moves the paused main looper's clock with idleFor so delayed work runs. The network
 * jobs start a StandInServer and publish its URL under the NetworkClient.SERVER system property.
 * Singletons such as AdLoader, LocationHelper, AdManager.instance and
 * TmsInterstitialAd.initialized keep their state from one job to the next, and every job that ends
 * normally calls host.done().
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravavik.android.ad.Heard;
import com.bravavik.android.ad.VideoAd;
import com.bravavik.android.ad.VideoContentAd;
import com.bravavik.android.ad2.AdConfig2;
import com.bravavik.android.ad2.AdLoader;
import com.bravavik.android.ad2.AdShowCallback;
import com.bravavik.android.ad2.AdStateListener;
import com.bravavik.android.ad2.ContentPageListener;
import com.bravavik.android.ad2.LocationCallback;
import com.bravavik.android.ad2.LocationHelper;
import com.bravavik.android.ad3.AdManager;
import com.bravavik.android.ad3.AdRequest2;
import com.bravavik.android.adinit.TmsInterstitialAd;
import com.bravavik.android.adx.view.rewardvideo.FoxADXRewardVideoAd;
import com.bravavik.android.listener.VideoAdListener;
import com.bravavik.android.listener.VideoContentListener;
import com.bravavik.android.log.Logger;
import com.bravavik.android.net.NetworkClient;
import com.bravavik.android.request.RequestParams;
import com.bravavik.android.slot.SlotInfo;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.library.LocationInfo;
import com.fn.sdk.api.contentalliance.FnContentAllianceData;
import com.yd.newsdk.api.YdAd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/**
 * The four smaller ad stacks of com.bravavik.android as an app calls them: the rewarded video
 * manager (ad/, adapter/), the grouped channel loader and its channels (ad2/), the builders (ad3/)
 * and the TMS interstitial (adinit/). Each listener call is printed.
 */
class StackJobs {

    /**
     * Each key is the name the host looks jobs up by; registering the same name again would
     * replace the earlier job, because Map.put overwrites.
     */
    static void register(Map<String, ExampleActivity.Job> jobs) {
        put(jobs, "stack-video", StackJobs::video);
        put(jobs, "stack-video-content", StackJobs::videoContent);
        put(jobs, "stack-group-load", StackJobs::groupLoad);
        put(jobs, "stack-channels", StackJobs::channels);
        put(jobs, "stack-location", StackJobs::location);
        put(jobs, "stack-builders", StackJobs::builders);
        put(jobs, "stack-tms", StackJobs::tms);
    }

    /** Each job runs once the host is on the screen, and waits for its answers in line. */
    private static void put(Map<String, ExampleActivity.Job> jobs, String name, ExampleActivity.Job job) {
        // The try covers only job.run inside the posted runnable, so a checked or runtime
        // exception thrown by a job, including one from a failed cast or await, is printed with
        // the job's name and ends the host instead of escaping into the looper.
        jobs.put(name, host -> host.container.post(() -> {
            try {
                job.run(host);
            } catch (Exception e) {
                host.print(name + " failed: " + e);
                host.finish();
            }
        }));
    }

    /** A Heard whose calls the host prints as they come, as "name: call(arguments)". */
    static Heard heard(ExampleActivity host, String name) {
        Heard heard = new Heard();
        // onCall gets the call's name and its argument array; a null array is treated as empty by
        // the loop condition, so the line becomes "name: call()".
        heard.onCall = (call, args) -> {
            StringBuilder line = new StringBuilder(name + ": " + call + "(");
            for (int i = 0; args != null && i < args.length; i++) {
                Object arg = args[i];
                // Known argument types are shortened and anything else goes through
                // String.valueOf, so a null argument prints "null". Example: onCall("onLoaded",
                // {bean named "baidu", 3}) on a Heard named "load" prints "load: onLoaded(ad
                // baidu, 3)". A List is handed to names, which expects AdBean elements.
                line.append(i > 0 ? ", " : "").append(arg instanceof AdBean ? "ad " + ((AdBean) arg).name
                        : arg instanceof FnContentAllianceData.ContentItem ? "item " + ((FnContentAllianceData.ContentItem) arg).id
                        : arg instanceof FnContentAllianceData ? "page " + ((FnContentAllianceData) arg).item.getClass().getSimpleName()
                        : arg instanceof Fragment ? arg.getClass().getSimpleName()
                        : arg instanceof LocationInfo ? "fix " + ((LocationInfo) arg).latitude + "," + ((LocationInfo) arg).longitude
                        : arg instanceof List ? names((List<?>) arg) : String.valueOf(arg));
            }
            // The text is built on the calling thread, which may not be the UI thread, and only
            // the print is moved to the UI thread, so each line shows the arguments as they were
            // when the call came.
            host.runOnUiThread(() -> host.print(line + ")"));
        };
        return heard;
    }

    /**
     * Every element is cast to AdBean, so a list holding anything else throws ClassCastException.
     * An empty list gives just "ads"; two beans named a and b give "ads 'a' 'b'".
     */
    static String names(List<?> ads) {
        StringBuilder names = new StringBuilder("ads");
        for (Object ad : ads) {
            names.append(" '").append(((AdBean) ad).name).append("'");
        }
        return names.toString();
    }

    /**
     * Moves the paused main looper's clock forward by the given seconds and runs every task that
     * falls due in that span, which lets delayed callbacks such as timeouts fire without real
     * waiting.
     */
    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static StandInServer startServer() throws Exception {
        // A null stream stops Robolectric from echoing Log output, so the host's printed lines are
        // all that appear.
        ShadowLog.stream = null;
        StandInServer server = StandInServer.start();
        // The property keeps this URL until another job sets it; the video job later points it at
        // a silent port and leaves it there.
        System.setProperty(NetworkClient.SERVER, server.baseUrl());
        return server;
    }

    /** Rewarded video: server ads, shown and played; rations with rollover; no ad; cancelLoad; the timeout. */
    private static void video(ExampleActivity host) throws Exception {
        StandInServer server = startServer();
        Heard heard = heard(host, "video");
        VideoAd ad = new VideoAd();
        // The silent-server request further down differs from this one by passing 2 instead of 5
        // in the fifth position, and by a 5 s idle with no await.
        ad.requestAd(new WeakReference<>(host), "video-s2s", 1, false, 5, true, heard.listener(VideoAdListener.class), null);
        Heard.await(() -> heard.has("onVideoPrepared"));
        host.print("isReady " + ad.isReady() + ", isMuted " + ad.isMuted() + ", request " + ad.requestId);
        ad.show();
        // The ad shows in a dialog; the page is taken as the first child of the dialog's content
        // view, with the VideoView at child 0 and the close button at child 1. Another layout
        // would break these casts.
        ViewGroup page = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        VideoView video = (VideoView) page.getChildAt(0);
        host.print("playing " + shadowOf(video).getVideoPath() + ", close button shown: " + (page.getChildAt(1).getVisibility() == View.VISIBLE));
        // The shadow plays no media, so playback ends only by calling the registered completion
        // listener by hand; the video tap and the close tap come after that ending.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        video.performClick();
        page.getChildAt(1).performClick();
        // Six seconds of looper time pass, so any timer due within that span has run before the
        // job prints whether a timeout came.
        idleFor(6);
        host.print("6 s later: no timeout came; isReady " + ad.isReady());

        VideoAd rations = new VideoAd();
        Heard rationHeard = heard(host, "rations");
        rations.requestAd(new WeakReference<>(host), "video-rations", 1, true, 5, false, rationHeard.listener(VideoAdListener.class), null);
        Heard.await(() -> rationHeard.has("onVideoPrepared"));
        // typeKey names the ration that served the ad; rationList and rolloverList are printed
        // after the serve so the lists show what remains of rationing and rollover.
        host.print("served by " + rations.currentRequest.ration.typeKey + "; rations picked from: " + rations.rationList
                + "; rollovers left: " + rations.rolloverList);

        Heard emptyHeard = heard(host, "empty");
        new VideoAd().requestAd(new WeakReference<>(host), "video-empty", 1, true, 5, false, emptyHeard.listener(VideoAdListener.class), null);
        // Only onError is awaited, so this request is expected to come back with no ad.
        Heard.await(() -> emptyHeard.has("onError"));

        VideoAd cancelled = new VideoAd();
        Heard cancelHeard = heard(host, "cancelled");
        cancelled.requestAd(new WeakReference<>(host), "video-s2s", 1, true, 5, false, cancelHeard.listener(VideoAdListener.class), null);
        // cancelLoad comes right after requestAd with no await between them. The printed call list
        // after 6 s of looper time shows which callbacks, if any, still arrived.
        cancelled.cancelLoad();
        idleFor(6);
        host.print("cancelLoad, 6 s later: calls heard " + cancelHeard.calls);

        // Port 0 lets the system pick a free loopback port, and with a backlog of 1 a connection
        // can queue while nothing ever accepts or answers it. try-with-resources closes the socket
        // once the 5 s idle is over. The property is not restored afterwards.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(NetworkClient.SERVER, "http://127.0.0.1:" + silent.getLocalPort());
            Heard slowHeard = heard(host, "silent server");
            new VideoAd().requestAd(new WeakReference<>(host), "video-s2s", 1, true, 2, false, slowHeard.listener(VideoAdListener.class), null);
            idleFor(5);
        }
        server.stop();
        host.done();
    }

    /** Video content: the channel's config, the Kuaishou page shown; then a config without a channel. */
    private static void videoContent(ExampleActivity host) throws Exception {
        StandInServer server = startServer();
        Heard heard = heard(host, "content");
        VideoContentListener listener = heard.listener(VideoContentListener.class);
        // No separate load call exists; the job awaits onContentLoaded straight after
        // construction, so building the ad with its RequestParams starts the request.
        VideoContentAd ad = new VideoContentAd(new RequestParams(host, "content-1", "channel-a", "vuid-1", listener));
        Heard.await(() -> heard.has("onContentLoaded"));
        host.print("served by " + ad.currentRequest.ration.typeKey + " for advertiser " + ad.currentRequest.ration.advertiserId);
        // A separate FragmentActivity is built and moved through setup to resumed so the content
        // fragment has a fragment manager to be added to.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The cast works only when the ks content adapter served the request; any other adapter
        // throws ClassCastException, which put reports as a failure.
        Fragment page = ((com.bravavik.android.adapter.KsContentAdapter) ad.currentRequest).page.getFragment();
        // commitNow adds the fragment synchronously, so its view exists on the next line, where it
        // is cast to a TextView.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        host.print("page on screen: " + ((android.widget.TextView) page.getView()).getText());
        ad.release();
        idleFor(6);
        // Only the number of calls is printed, so a larger count than before the idle shows
        // callbacks that arrived after release.
        host.print("released; 6 s later calls heard: " + heard.calls.size());
        Heard noChannel = heard(host, "no channel");
        // An empty channel and a null vuid are passed; the job waits for onError only.
        new VideoContentAd(new RequestParams(host, "content-2", "", null, noChannel.listener(VideoContentListener.class)));
        Heard.await(() -> noChannel.has("onError"));
        server.stop();
        host.done();
    }

    /**
     * Every bean shares posId "pos-1" and adType "2", and its appId is "app-" plus the channel, so
     * bean("baidu", "bd", "bd-9") gets appId "app-bd".
     */
    static AdBean bean(String name, String channel, String adId) {
        AdBean bean = new AdBean();
        bean.name = name;
        bean.posId = "pos-1";
        bean.appId = "app-" + channel;
        bean.channel = channel;
        bean.adId = adId;
        bean.adType = "2";
        return bean;
    }

    /**
     * Passing all three interfaces lets one Heard answer as the state, show and content page
     * listener that AdLoader.init takes.
     */
    private static final Class<?>[] CHANNEL_LISTENERS = {AdStateListener.class, AdShowCallback.class, ContentPageListener.class};

    /** Grouped loading: a failing first group, then the second group's ad; then 121, 107 and 141. */
    private static void groupLoad(ExampleActivity host) throws Exception {
        // One above ERROR is a level that no Android log call has, which keeps the Logger silent.
        Logger.setLevel(Log.ERROR + 1);
        Heard heard = heard(host, "load");
        AdConfig2 config = new AdConfig2();
        config.setExecNum(2);
        config.setAdType(2);
        config.timeout = 10000;
        List<AdBean> ads = new ArrayList<>(Arrays.asList(bean("baidu without id", "bd", ""), bean("kuaishou without id", "ks", ""),
                bean("baidu", "bd", "bd-9")));
        // The three beans are passed in order, with the first two carrying an empty adId; init
        // returns an object that takes the config and starts the load.
        AdLoader.getInstance().init(host, host.container, ads, "pos-1", heard.listener(CHANNEL_LISTENERS)).setConfig(config).loadAds();
        Heard.await(() -> heard.has("onResult"));
        for (AdBean ad : ads) {
            // groupIndex and the events map are filled in on the beans themselves during the load,
            // so reading them afterwards shows which group each ad was in and what happened to it.
            host.print(ad.name + ": group " + ad.groupIndex + ", events " + ad.events.keySet());
        }
        // The shown ad is taken as child 1 of the activity's content view, the slot after the
        // host's own layout at child 0.
        View shown = ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(1);
        shown.performClick();
        shown.findViewWithTag("close").performClick();
        Heard.await(() -> heard.has("onAdClosed"));

        // Each run pairs a position id with the channel of a single bean, or null for no bean: an
        // empty id with a "bd" ad, "pos-2" with an empty list, and "pos-3" with the channel "xx".
        // The same config is reused for each, and every run is expected to end in onError.
        for (String[] run : new String[][]{{"", "bd"}, {"pos-2", null}, {"pos-3", "xx"}}) {
            Heard more = heard(host, "load '" + run[0] + "'");
            List<AdBean> list = run[1] == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(bean(run[1], run[1], "1")));
            AdLoader.getInstance().init(host, host.container, list, run[0], more.listener(CHANNEL_LISTENERS))
                    .setConfig(config).loadAds();
            Heard.await(() -> more.has("onError"));
        }
        host.done();
    }

    /** Loads the one channel ad through AdLoader, as an app does; heard hears it. */
    private static void load(Activity activity, ViewGroup container, AdBean bean, Heard heard) {
        // With an exec count of 1 and a single bean, the listener hears only the one channel; the
        // container may be null, as for the ks content page.
        AdConfig2 config = new AdConfig2();
        config.setExecNum(1);
        config.setAdType(2);
        config.timeout = 10000;
        AdLoader.getInstance().init(activity, container, new ArrayList<>(Arrays.asList(bean)), "pos-1", heard.listener(CHANNEL_LISTENERS))
                .setConfig(config).loadAds();
    }

    /** The channels, each a one-ad load: the Kuaishou content page, the Baidu interstitial, the ADX reward video opened at once and preloaded. */
    private static void channels(ExampleActivity host) throws Exception {
        Heard ks = heard(host, "kuaishou");
        // The controller is kept so the page activity can be paused after the click.
        ActivityController<FragmentActivity> pageActivity = Robolectric.buildActivity(FragmentActivity.class).setup();
        load(pageActivity.get(), null, bean("kuaishou", "ks", "4455"), ks);
        Heard.await(() -> ks.has("onLoaded"));
        // The content page fragment comes from the item of the FnContentAllianceData that the
        // listener was given, and onResult is awaited only after that fragment is on screen.
        Fragment page = (Fragment) ks.argument(FnContentAllianceData.class).item;
        pageActivity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Heard.await(() -> ks.has("onResult"));
        // Runs the tasks already posted to the main looper, such as those queued when the page was
        // added, before the click.
        shadowOf(Looper.getMainLooper()).idle();
        page.getView().performClick();
        pageActivity.pause();

        Heard baidu = heard(host, "baidu");
        load(host, host.container, bean("baidu", "bd", "bd-1"), baidu);
        Heard.await(() -> baidu.has("onAdShown") && baidu.has("onResult"));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = host.findViewById(android.R.id.content);
        // The newest child of the content view is taken as the ad, since views from earlier loads
        // may still be there.
        View shown = content.getChildAt(content.getChildCount() - 1);
        shown.performClick();
        shown.findViewWithTag("close").performClick();

        for (boolean preload : new boolean[]{false, true}) {
            // The first pass loads adId "77" without preloading, the second adId "78" with
            // canPreload set.
            AdBean bean = bean(preload ? "adx preloaded" : "adx", "fox", preload ? "78" : "77");
            bean.canPreload = preload;
            Heard adx = heard(host, bean.name);
            load(host, host.container, bean, adx);
            // In Robolectric, startActivity only records the intent. The job waits for the ad to
            // start its page, then builds FoxADXRewardVideoAd.Page from that intent;
            // getNextStartedActivity removes the intent, so the second pass waits for a new one.
            Heard.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity video = Robolectric.buildActivity(FoxADXRewardVideoAd.Page.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View ad = ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
            ad.performClick();
            ad.findViewWithTag("close").performClick();
            Heard.await(() -> adx.has("onResult"));
            shadowOf(Looper.getMainLooper()).idle();
            // isFinishing shows whether the close click asked the page to finish.
            host.print(bean.name + ": events " + bean.events.keySet() + ", page finished " + video.isFinishing());
        }
        host.done();
    }

    /** Location: no permission (3001), GPS off (3003), the last known fix, then updates and the provider turned off. */
    private static void location(ExampleActivity host) throws Exception {
        Heard heard = heard(host, "location");
        LocationCallback callback = heard.listener(LocationCallback.class);
        // LocationHelper is a singleton, so the context, callback and lastKnownOnly flag set here
        // stay on it for later users.
        LocationHelper helper = LocationHelper.getInstance().setContext(host).setLastKnownOnly(false);
        helper.callback = callback;
        // The requested permissions are saved and replaced with an empty array for the first
        // startLocating, then put back so the later calls see them again.
        String[] permissions = shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).requestedPermissions;
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).requestedPermissions = new String[0];
        helper.startLocating();
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).requestedPermissions = permissions;
        LocationManager manager = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        helper.startLocating();
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // With lastKnownOnly set, this call reads the stored fix and does not wait for updates;
        // getLocationInfo then reports what it found.
        helper.setLastKnownOnly(true).startLocating();
        LocationInfo info = helper.getLocationInfo();
        host.print("last known: available " + info.available + ", " + info.latitude + "," + info.longitude);
        helper.setLastKnownOnly(false).startLocating();
        // The copy keeps the fix's provider, time and longitude and moves only the latitude, from
        // 31.23 to 31.3. simulateLocation hands it to the registered listeners, and the idle runs
        // that delivery.
        Location moved = new Location(fix);
        moved.setLatitude(31.3);
        shadowOf(manager).simulateLocation(moved);
        shadowOf(Looper.getMainLooper()).idle();
        // Turning GPS off while updates are requested leads to a provider-disabled notice,
        // delivered by the following idle.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        host.done();
    }

    /** ad3: the builders, and AdManager's reads before and after an app sets it up. */
    private static void builders(ExampleActivity host) {
        com.bravavik.android.ad3.AdConfig2 config = new com.bravavik.android.ad3.AdConfig2.AdConfigBuilder()
                .withContext(host).withAppName("demo").withDebug(true).build();
        // The context is compared by identity with the host, so the line shows true or false and
        // not the object.
        host.print("config: appName " + config.appName + ", debug " + config.isDebug() + ", token " + config.getToken() + ", context " + (config.getContext() == host));
        AdRequest2 request = new AdRequest2.AdRequestBuilder().withAdSlotId("slot-1").withUserId("user-1").withExtraData("{}").build();
        host.print("request: slot " + request.adSlotId + ", user " + request.userId + ", extra " + request.extraData + ", orientation " + request.orientation);
        // The static getters are read before this job assigns an instance, so the line shows
        // whatever they return without one set here.
        host.print("AdManager not set up: context " + AdManager.getContext() + ", token '" + AdManager.getToken() + "', debug " + AdManager.isDebug());
        // The instance and its config are assigned straight to fields, which bypasses any set-up
        // method.
        AdManager.instance = new AdManager();
        AdManager.instance.config = config;
        host.print("AdManager with the config: context " + (AdManager.getContext() == host) + ", debug " + AdManager.isDebug());
        // Clearing the instance keeps this job's config from reaching AdManager's static getters
        // in later jobs.
        AdManager.instance = null;
        host.done();
    }

    /** The TMS interstitial: without a host, then loaded twice (the SDKs start once), then released. */
    private static void tms(ExampleActivity host) throws Exception {
        TmsInterstitialAd ad = new TmsInterstitialAd();
        Heard heard = heard(host, ad.getAdName());
        ad.setInterstitialAdListener(heard.listener(YdAd.DownInterstitialAdListener.class));
        // The first load runs with a host supplier that returns null; the real host is supplied
        // only afterwards.
        ad.host = () -> null;
        ad.load();
        ad.host = () -> host;
        ad.slotInfo = new SlotInfo();
        for (int i = 1; i <= 2; i++) {
            ad.load();
            final int loads = i;
            // Waits until the recorded calls that begin with "onAdLoaded " number as many as the
            // loads so far, 1 and then 2. loads is a final copy of i because the lambda can
            // capture only effectively final locals.
            Heard.await(() -> heard.calls.stream().filter(c -> c.startsWith("onAdLoaded ")).count() == loads);
            // initialized is static, so its value is shared by every TmsInterstitialAd in the
            // process.
            host.print("load " + i + ": SDKs initialised " + TmsInterstitialAd.initialized);
        }
        ad.release();
        host.print("released: prepared " + ad.prepared + ", host " + ad.getHost());
        host.done();
    }
}

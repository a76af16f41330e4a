/*
 * Registers nine jobs, each under an "infra-" key that ExampleActivity looks up from its intent
 * extra. Each job drives one group of helpers against the host activity, prints what it sees
 * through host.print and ends with host.done. All jobs except lifecycle call AppContext2.init
 * first. The jobs that wait on delayed main-looper messages start realTimeClock, because without
 * it Robolectric's clock would not move; image, exposure and net also start a StandInServer and
 * stop it before finishing. Shared static state (FeatureFlags features, the battery broadcast, the
 * SERVER system property, IdManager.instance, kept) is set inside each job that reads it.
 */
package example;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravavik.android.ad.AdModel;
import com.bravavik.android.cache.DataCache;
import com.bravavik.android.cache.SpUtils;
import com.bravavik.android.callback.ExposureReporter;
import com.bravavik.android.common.AppContext2;
import com.bravavik.android.common.BitmapUtils;
import com.bravavik.android.common.IdManager;
import com.bravavik.android.common.ImageLoader;
import com.bravavik.android.common.UserSession;
import com.bravavik.android.device.DeviceInfo;
import com.bravavik.android.device.FeatureFlags;
import com.bravavik.android.error.AdError2;
import com.bravavik.android.exposure.ExposureManager;
import com.bravavik.android.interaction.ShakeListener;
import com.bravavik.android.lifecycle.AppLifecycleTracker;
import com.bravavik.android.lifecycle.ImageViewCreator;
import com.bravavik.android.log.Logger;
import com.bravavik.android.mediaconfig.MediaConfig;
import com.bravavik.android.model2.EventInfo;
import com.bravavik.android.model2.PlacementInfo;
import com.bravavik.android.net.NetworkClient;
import com.bravavik.android.report.AdReportInfo;
import com.bravavik.android.report.ClickReportInfo;
import com.bravavik.android.report.ReportInfo;
import com.bravavik.android.response.ApiResponse;
import com.bravavik.android.touchtrack.MoveEntity;
import com.bravavik.android.touchtrack.ParamBuilder;
import com.bravavik.android.util.DurationScroller;
import com.bravavik.android.util.HandlerTaskQueue;
import com.bravavik.android.utils.DisplayUtils;
import com.bravavik.android.utils.JsonUtils;
import com.bravavik.android.utils.MainThread;
import com.bravavik.android.utils.ResourceUtils;
import com.bravavik.android.utils.UuidUtils;
import com.yd.newsdk.sdk.core.ad.model.slot.info.SlotInfo;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import standin.StandInServer;

/**
 * The infrastructure under com.bravavik.android as an app that embeds the SDKs calls it: images,
 * ids, the cache, exposure, touch and device parameters, the media-config client, the app
 * lifecycle and the small helpers.
 */
class InfraJobs {

    /**
     * JOBS is a TreeMap, so the unknown-job message lists these keys in sorted order, and a key
     * that another register call reuses would replace this entry without warning.
     */
    static void register(Map<String, ExampleActivity.Job> jobs) {
        jobs.put("infra-image", InfraJobs::image);
        jobs.put("infra-ids", InfraJobs::ids);
        jobs.put("infra-cache", InfraJobs::cache);
        jobs.put("infra-exposure", InfraJobs::exposure);
        jobs.put("infra-touch", InfraJobs::touch);
        jobs.put("infra-device", InfraJobs::device);
        jobs.put("infra-net", InfraJobs::net);
        jobs.put("infra-lifecycle", InfraJobs::lifecycle);
        jobs.put("infra-helpers", InfraJobs::helpers);
    }

    /** A resource that the app has. */
    static final String RESOURCE = "p_bm_bottom";

    /** The device facts that the app lets the SDK collect. */
    static final List<String> FEATURES = Arrays.asList("board", "bootloader", "cpuType", "hardware", "rc", "sl", "sof",
            "make", "hwModel", "model", "physicalCpu", "sysMemory", "af", "em", "hwMachine", "machineType", "hwv",
            "freeDiskSpace", "plugged", "sysDiskSize", "remainingBatteryLevel", "maxCpuFrequency", "minCpuFrequency");

    /**
     * Three loads run strictly one after another through the steps queue: ImageView, then the
     * plain view's background, then a missing file. Each callback calls next, which posts the
     * queue's head, and the last step stops the server and finishes. The queue is filled before
     * the first load starts, so every callback finds a step waiting.
     */
    private static void image(final ExampleActivity host) throws Exception {
        AppContext2.init(host);
        final StandInServer server = StandInServer.start();
        final String base = server.baseUrl();
        final ImageView imageView = new ImageView(host);
        final View plainView = new View(host);
        LinearLayout views = new LinearLayout(host);
        views.addView(imageView);
        // An empty View has no content size of its own, so it gets a fixed 80 by 40 pixel slot
        // here to hold the loaded background.
        views.addView(plainView, 80, 40);
        host.container.addView(views);
        final Queue<Runnable> steps = new ArrayDeque<>();
        steps.add(() -> loadImage(host, steps, base + "/img/80x40.png", plainView, "View background"));
        steps.add(() -> loadImage(host, steps, base + "/img/none.png", imageView, "missing image"));
        steps.add(() -> {
            server.stop();
            host.done();
        });
        // The first load is started directly, not through the queue, so the three queued steps
        // match the three callbacks still to come.
        loadImage(host, steps, base + "/img/80x40.png", imageView, "ImageView");
    }

    /**
     * The callback is set on the shared ImageLoader instance rather than passed per load. A second
     * load started before this one reports would replace it, and that is why the loads are kept
     * one at a time.
     */
    private static void loadImage(final ExampleActivity host, final Queue<Runnable> steps, String url, final View view, final String label) {
        ImageLoader.getInstance().setCallback(new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoad() {
                // The bitmap is read back from where the loader put it: the drawable of an
                // ImageView, or the background of any other view. Both casts expect a
                // BitmapDrawable.
                Bitmap bitmap = view instanceof ImageView
                        ? ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap()
                        : ((BitmapDrawable) view.getBackground()).getBitmap();
                host.print(label + ": loaded " + bitmap.getWidth() + "x" + bitmap.getHeight());
                next(steps);
            }

            @Override
            public void onError(AdError2 error) {
                // A failed load also advances the queue, so the missing-image step prints its
                // error code and message and the sequence still reaches the final step.
                host.print(label + ": error " + error.code + " " + error.message);
                next(steps);
            }
        }).loadImage(url, view);
    }

    /**
     * Run idles the main looper without moving Robolectric's clock, so that delayed messages would
     * never come due: this moves the clock with the real time until the job ends.
     */
    private static void realTimeClock(final ExampleActivity host) {
        // Each pass sleeps 10 ms of real time and then advances the shadow clock by 10 ms. For
        // example, a 1000 ms postDelayed comes due after about 100 passes. The loop ends when the
        // host is finishing or the thread is interrupted. Because it is a daemon thread, it never
        // keeps the process alive.
        Thread clock = new Thread(() -> {
            while (!host.isFinishing()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
                ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            }
        });
        clock.setDaemon(true);
        clock.start();
    }

    /** The battery's last broadcast, as the system keeps it. */
    private static void battery(ExampleActivity host) {
        // Level 80 over scale 100 means 80 percent, charging over USB. Because the broadcast is
        // sticky, a later registerReceiver with a null receiver for ACTION_BATTERY_CHANGED returns
        // this intent.
        host.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
    }

    /** The loader drops its callback once the callback returns, so the next load starts after that. */
    private static void next(Queue<Runnable> steps) {
        // steps.remove throws NoSuchElementException on an empty queue, so there must be exactly
        // one queued step per callback. Posting it, rather than running it here, lets it start
        // only after the current callback has returned.
        new Handler(Looper.getMainLooper()).post(steps.remove());
    }

    /**
     * Prints the ids in order: with a blank user id, with one set, the stored device id, and again
     * after the IdManager singleton is dropped, so the output shows which values survive a
     * simulated restart.
     */
    private static void ids(ExampleActivity host) {
        AppContext2.init(host);
        UserSession.userId = "";
        UserSession.channel = "yd-store";
        host.print("no user id: getUserId() = '" + UserSession.getUserId() + "'");
        UserSession.userId = "u42-7f";
        host.print("user id set: getUserId() = " + UserSession.getUserId() + ", stored user id = "
                + IdManager.getInstance().getUserId() + ", stored session key = " + IdManager.getInstance().getSessionKey());
        host.print("device id = " + IdManager.getInstance().getDeviceId());
        // Clearing the singleton makes the next getInstance build a fresh IdManager, as a new
        // process would.
        IdManager.instance = null;
        host.print("after a restart: device id = " + IdManager.getInstance().getDeviceId()
                + ", session id = " + UserSession.getSessionId());
        // The two checkClickInterval calls are evaluated left to right with no time between them,
        // so the second shows the answer for an immediate repeat click.
        host.print("clicks: " + UserSession.checkClickInterval() + ", at once again: " + UserSession.checkClickInterval());
        host.done();
    }

    /**
     * Walks DataCache through memory and the preferences file: contains(key, true) asks memory and
     * contains(key, false) asks the preferences, as the printed labels say.
     */
    private static void cache(ExampleActivity host) {
        AppContext2.init(host);
        DataCache cache = DataCache.SingletonHolder.instance;
        host.print("before: contains(level, memory) = " + cache.contains("level", true)
                + ", contains(level, prefs) = " + cache.contains("level", false));
        cache.put("level", 7);
        cache.put("name", "banner");
        host.print("put: level = " + cache.get("level", int.class) + ", name = " + cache.get("name", String.class)
                + ", in the jadyunsdk file: " + SpUtils.getInstance("jadyunsdk").prefs.getAll());
        // Only the in-memory map is cleared and the jadyunsdk preferences file is left as it was,
        // so the following contains and get show whether level is still found and read back from
        // the file.
        cache.cache.clear();
        host.print("memory cleared: contains(level, memory) = " + cache.contains("level", true)
                + ", contains(level, prefs) = " + cache.contains("level", false) + ", get = " + cache.get("level", int.class));
        cache.put("name", "splash");
        cache.remove("name");
        host.print("removed name: get = " + cache.get("name", String.class) + "; blank name file: "
                + (SpUtils.getInstance(" ") == SpUtils.getInstance("spUtils")));
        host.done();
    }

    private static void exposure(final ExampleActivity host) throws Exception {
        AppContext2.init(host);
        final StandInServer server = StandInServer.start();
        Logger.setLevel(Log.DEBUG);
        realTimeClock(host);
        final AdModel ad = new AdModel();
        ad.exposureLog = "{\"urls\":[\"" + server.baseUrl() + "/track/imp?ad=1\",\"" + server.baseUrl() + "/track/view?ad=1\"]}";
        final View adView = new View(host);
        adView.setBackgroundColor(0xff3366cc);
        ExposureManager.SingletonHolder.INSTANCE.track(adView, ad, new ExposureReporter() {
            long start;

            @Override
            public void reportStart(String visibility) {
                start = System.currentTimeMillis();
                host.print("start: " + visibility);
            }

            @Override
            public void reportArea(String visibility) {
                host.print("first visible pixel: " + visibility);
            }

            @Override
            public void reportExposure(long duration, String visibility, int type) {
                // The time since start is rounded down to a multiple of 100 ms so that the printed
                // value stays stable between runs: for example, 1234 ms prints as 1200.
                host.print("exposure (50% for " + duration + " ms, type " + type + "), "
                        + (System.currentTimeMillis() - start) / 100 * 100 + " ms after start: " + visibility);
                host.print("the ad's tracking urls: " + ad.exposureLog);
                // The 1000 ms wait gives the tracking requests time to be logged before the
                // ReportSender lines are read, the log level restored and the server stopped.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReportSender")) {
                        host.print("tracking: " + item.msg);
                    }
                    Logger.setLevel(Log.ERROR);
                    server.stop();
                    host.done();
                }, 1000);
            }
        }, 0);
        // The view is attached only after track has been called.
        host.container.addView(adView, new FrameLayout.LayoutParams(200, 100));
    }

    /**
     * Builds seven moves from x = 10 + 5i, y = 20 + 3i and t = 1000 + 30i. The first is (10, 20)
     * at 1000 and the last (lastEntity) is (40, 38) at 1180, which match the 1000 and 1180 passed
     * to buildPpcParams. Adding the feature names and the battery broadcast first makes the device
     * values available to the builder.
     */
    private static void touch(ExampleActivity host) {
        AppContext2.init(host);
        FeatureFlags.Holder.instance.features.addAll(FEATURES);
        battery(host);
        ParamBuilder builder = new ParamBuilder();
        List<MoveEntity> moves = new java.util.ArrayList<>();
        for (int i = 0; i < 7; i++) {
            moves.add(new MoveEntity(10 + 5 * i, 20 + 3 * i, 1000 + 30L * i));
        }
        builder.lastEntity = moves.get(6);
        host.print("ppc: " + builder.buildPpcParams(1000, 1180, 320, 470, moves.get(0)));
        host.print("moves every 2nd: " + builder.encodeMoves(moves, 2));
        // buildAcParams takes a freshly built ppc result, built with the same arguments as the one
        // printed above.
        host.print("ac: " + builder.buildAcParams(builder.buildPpcParams(1000, 1180, 320, 470, moves.get(0))));
        host.done();
    }

    /**
     * The getters are called once with the feature list emptied and once with all of FEATURES
     * added. Printing the jadyunsdk keys afterwards shows which answers the second round left in
     * the preferences.
     */
    private static void device(ExampleActivity host) {
        AppContext2.init(host);
        battery(host);
        FeatureFlags.Holder.instance.features.clear();
        host.print("flags off: model = '" + DeviceInfo.getModel() + "', cpus = " + DeviceInfo.getPhysicalCpuCount()
                + ", emulator = " + DeviceInfo.isEmulator());
        FeatureFlags.Holder.instance.features.addAll(FEATURES);
        host.print("flags on: board = " + DeviceInfo.getBoard() + ", make = " + DeviceInfo.getMake() + ", model = "
                + DeviceInfo.getModel() + ", hwModel = " + DeviceInfo.getHwModel() + ", cpus = " + DeviceInfo.getPhysicalCpuCount()
                + ", cpuType = " + DeviceInfo.getCpuType() + ", memory = " + DeviceInfo.getSysMemory()
                + ", emulator = " + DeviceInfo.isEmulator() + ", machine = " + DeviceInfo.getMachineType()
                + ", disk = " + DeviceInfo.getSysDiskSize(host) + ", free = " + DeviceInfo.getFreeDiskSpace(host)
                + ", battery = " + DeviceInfo.getBatteryLevel(host) + ", screen on = " + DeviceInfo.getScreenState(host));
        host.print("cached in jadyunsdk: " + SpUtils.getInstance("jadyunsdk").prefs.getAll().keySet());
        host.print("report facts: model = " + DeviceInfo.getDeviceModel() + ", os = " + DeviceInfo.getOsVersion()
                + ", package = " + DeviceInfo.getPackageName() + ", screen = " + DeviceInfo.getScreenSize()
                + ", version = " + DeviceInfo.getAppVersion() + " (" + DeviceInfo.getVersionCode() + ")");
        host.done();
    }

    private static void net(final ExampleActivity host) throws Exception {
        AppContext2.init(host);
        final StandInServer server = StandInServer.start();
        System.setProperty(NetworkClient.SERVER, server.baseUrl());
        realTimeClock(host);
        final Handler main = new Handler(Looper.getMainLooper());
        SlotInfo slot = new SlotInfo();
        // adType is set so that the SlotInfo passed to both reports carries a value.
        slot.adType = 3;
        NetworkClient.postRequest(new ClickReportInfo("app-1", "slot-9", null, slot));
        NetworkClient.postError(new AdReportInfo("app-1", "slot-9", null, slot, 4, "slot-10"));
        NetworkClient.request(new ReportInfo("app-1", 1, 2, 3), new NetworkClient.ResponseCallback<MediaConfig>() {
            @Override
            public void onSuccess(final ApiResponse<MediaConfig> response) {
                main.post(() -> {
                    // The client sends its queued requests one after the other: both logs came first.
                    for (String request : StandInServer.received) {
                        host.print("the stand-in server received: " + request);
                    }
                    host.print("media config: code " + response.code + ", appId " + response.data.appId);
                    // The closed-port request starts only after the first request has succeeded,
                    // so changing SERVER cannot redirect the requests already sent.
                    refusedRequest(host, server, main);
                });
            }

            @Override
            public void onFailure() {
                main.post(() -> host.print("media config failed"));
            }
        });
    }

    /** A request to a closed port: its task's maxRetries is 0, so it fails at once. */
    private static void refusedRequest(final ExampleActivity host, final StandInServer server, final Handler main) {
        try {
            System.setProperty(NetworkClient.SERVER, "http://127.0.0.1:" + StandInServer.closedPort());
        } catch (java.io.IOException e) {
            // closedPort can throw IOException, which is rethrown unchecked because the enclosing
            // callback cannot declare it.
            throw new IllegalStateException(e);
        }
        final long start = System.currentTimeMillis();
        NetworkClient.request(new ReportInfo("app-1", 1, 2, 3), new NetworkClient.ResponseCallback<MediaConfig>() {
            @Override
            public void onSuccess(ApiResponse<MediaConfig> response) {
                main.post(() -> host.print("closed port answered?"));
            }

            @Override
            public void onFailure() {
                // Elapsed time is measured on the calling thread before posting, so the main
                // queue's delay is not counted. It is then rounded down to 100 ms.
                final long elapsed = System.currentTimeMillis() - start;
                main.post(() -> {
                    host.print("closed port: failed after " + elapsed / 100 * 100 + " ms");
                    // Clearing the property keeps any later request in the process from going to
                    // the closed port.
                    System.clearProperty(NetworkClient.SERVER);
                    server.stop();
                    host.done();
                });
            }
        });
    }

    /**
     * Registers one tracker for both activity and component callbacks. At 500 ms it sends
     * TRIM_MEMORY_UI_HIDDEN, the platform's signal that the app's UI is hidden. At 1700 ms it
     * creates and resumes a new Activity, so about 1.2 s passes between the two, and then
     * unregisters the tracker. The delays need realTimeClock to come due.
     */
    private static void lifecycle(final ExampleActivity host) {
        realTimeClock(host);
        final Application application = host.getApplication();
        final AppLifecycleTracker tracker = new AppLifecycleTracker();
        application.registerActivityLifecycleCallbacks(tracker);
        application.registerComponentCallbacks(tracker);
        tracker.setListener(new AppLifecycleTracker.AppStateListener() {
            @Override
            public void onAppEnterForeground() {
                host.print("foreground again after " + tracker.getBackgroundDuration() + " s in the background; current activity: "
                        + tracker.getCurrentActivity().getClass().getSimpleName());
            }

            @Override
            public void onAppEnterBackground() {
                host.print("background");
            }
        });
        final Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(() -> application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN), 500);
        main.postDelayed(() -> {
            org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup();
            // Unregistering before done stops the tracker from reporting on activities that later
            // jobs create.
            application.unregisterActivityLifecycleCallbacks(tracker);
            application.unregisterComponentCallbacks(tracker);
            host.done();
        }, 1700);
    }

    /**
     * The main handler holds its listener, and the task queue's handler its tasks, only weakly: the
     * job keeps them until it ends.
     */
    static Object[] kept;

    /**
     * Runs the small helpers one after another, then waits for the asynchronous ones. Main-handler
     * messages, task-queue tasks and a cross-thread runOnMainThread all print through the host
     * before done.
     */
    private static void helpers(final ExampleActivity host) throws Exception {
        AppContext2.init(host);
        realTimeClock(host);
        SensorManager sensors = (SensorManager) host.getSystemService(android.content.Context.SENSOR_SERVICE);
        // Adding an accelerometer to the shadow manager gives getDefaultSensor a sensor to return
        // when the events below are built.
        org.robolectric.Shadows.shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakeListener shake = new ShakeListener(host, 19) {
            @Override
            public void onShake() {
                host.print("shake: fired");
            }
        };
        shake.register();
        // The first reading has magnitude 9.8. The next two have magnitude sqrt(14² + 12² + 9.8²),
        // about 20.9, which is above the 19 given to ShakeListener.
        for (float[] values : new float[][]{{0, 0, 9.8f}, {14, 12, 9.8f}, {14, 12, 9.8f}}) {
            SensorEvent event = org.robolectric.shadows.SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(values).build();
            org.robolectric.Shadows.shadowOf(sensors).sendSensorEventToListeners(event);
        }
        host.print("display: 48dp = " + DisplayUtils.dpToPx(host, 48) + " px, screen " + DisplayUtils.getScreenWidth(host)
                + "x" + DisplayUtils.getScreenHeight(host) + ", density dpi " + DisplayUtils.getScreenDensityDpi(host));
        // org.json's JSONObject.put throws JSONException for NaN, so the second call shows how
        // putSafe handles that case.
        host.print("json: bad text -> " + JsonUtils.parseJson("{bad") + ", NaN -> "
                + JsonUtils.putSafe(new org.json.JSONObject(), "ratio", Double.NaN));
        host.print("resource id of bool/" + RESOURCE + ": " + ResourceUtils.getResourceId(host, RESOURCE, "bool")
                + ", of a missing one: " + ResourceUtils.getResourceId(host, "no_such_name", "bool"));
        host.print("uuid: " + UuidUtils.generateUuid());
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        host.print("drawable of a 4x2 bitmap: " + BitmapUtils.toDrawable(bitmap).getIntrinsicWidth() + "x"
                + BitmapUtils.toDrawable(bitmap).getIntrinsicHeight() + "; new image view: "
                + ImageViewCreator.createImageView(host).getClass().getSimpleName());
        DurationScroller scroller = new DurationScroller(host);
        // Asks for a 200 ms scroll so that the next line can print the duration the scroller
        // actually keeps.
        scroller.startScroll(0, 0, 100, 0, 200);
        host.print("scroller asked for 200 ms runs " + scroller.getDuration() + " ms");
        EventInfo event = new EventInfo();
        event.url = "https://example.org/ad";
        event.messageNumber = 3;
        event.channelIndex = 1;
        PlacementInfo placement = new PlacementInfo();
        placement.adKey = "banner";
        placement.templates = Arrays.asList(1, 2);
        host.print("model2: " + event + " " + event.toJson() + "; " + placement + " " + placement.toJson());
        MainThread.MessageListener listener = new MainThread.MessageListener() {
            @Override
            public void onMessage(Message message) {
                host.print("main handler: message " + message.what);
            }
        };
        new MainThread.MainHandler(listener, Looper.getMainLooper()).sendEmptyMessage(5);
        final HandlerTaskQueue queue = new HandlerTaskQueue();
        kept = new Object[]{listener, queue};
        Runnable removed = () -> host.print("task queue: removed task ran");
        queue.post(() -> host.print("task queue: first task ran"));
        queue.postDelayed(removed, 100);
        // The job runs on the main thread, so the 100 ms task is removed before the looper can run
        // it and never prints; the first task and the 200 ms task still print.
        queue.removeCallbacks(removed);
        queue.postDelayed(() -> host.print("task queue: delayed task ran"), 200);
        // A worker thread calls runOnMainThread, and the printed comparison shows which looper the
        // runnable ran on. The 500 ms wait after it leaves time for the 200 ms queued task to
        // print before kept is cleared and the job ends.
        new Thread(() -> MainThread.runOnMainThread(() -> {
            host.print("runOnMainThread from a worker: on main = " + (Looper.myLooper() == Looper.getMainLooper()));
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                kept = null;
                host.done();
            }, 500);
        })).start();
    }
}

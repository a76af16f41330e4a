/*
 * Registers jobs that call host-app plug-ins directly, each on a fresh ActivityBase started
 * through Robolectric, with JSON arguments and a Callback that prints on the main thread. Before
 * and between calls, the jobs set up the device side: installed packages, granted permissions, a
 * stored privacy flag, location fixes, and WeChat's provider and replies. WeChat calls go through
 * askWeChat, which makes the call, prints the request the plug-in sent, and replies by starting
 * the matching entry activity with a response. Each job ends with host.done, either as the after
 * step of its last printer, from a receiver, or at the end of the method.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.bravavik.android.core.Callback;
import com.bravavik.android.core.Result;
import com.bravavik.android.e7.d;
import com.bravavik.android.slot.SlotInfo;
import com.bravavik.android.storage.KeyValueStore;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.alipaylogin.AlipayLogin;
import com.lt.plugin.amaploc.AmapLoc;
import com.lt.plugin.applist.AppList;
import com.lt.plugin.scan.Scan;
import com.lt.plugin.wx.Wx;
import com.lt.plugin.wx.WxActivity;
import com.mob.adsdk.wxapi.WXEntryActivity;
import com.mob.adsdk.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.WeChatApp;

/**
 * The host-app plug-ins: the example plays the host (an ActivityBase, the JSON arguments, a
 * Callback that prints) and the device (installed apps, granted permissions, a position, the
 * camera, the WeChat app's answers).
 */
class PluginJobs {

    /**
     * Job names map to the methods below; amap-location and amap-watch share one method and differ
     * only in the watch flag.
     */
    static void register(Map<String, ExampleActivity.Job> jobs) {
        jobs.put("alipay-login", PluginJobs::alipayLogin);
        jobs.put("amap-location", host -> amapLocation(host, false));
        jobs.put("amap-watch", host -> amapLocation(host, true));
        jobs.put("app-list", PluginJobs::appList);
        jobs.put("wx", PluginJobs::wx);
        jobs.put("scan", PluginJobs::scan);
    }

    private static ActivityController<ActivityBase> plugInActivity() {
        // setup drives the activity through create, start and resume, so plug-ins get a resumed
        // activity, and every job builds its own.
        return Robolectric.buildActivity(ActivityBase.class).setup();
    }

    /** Prints each answer on the main thread, then runs after (if any). */
    private static Callback printer(ExampleActivity host, String label, Runnable after) {
        // Answers may arrive on any thread, so printing is posted to the main looper; keep shows
        // as (kept), and after runs only once the answer is printed, which lets host::done end a
        // job on its last answer.
        return (code, data, keep) -> new Handler(Looper.getMainLooper()).post(() -> {
            host.print(label + ": code " + code + " " + data + (keep ? " (kept)" : ""));
            if (after != null) after.run();
        });
    }

    private static void alipayLogin(ExampleActivity host) throws Exception {
        ActivityBase activity = plugInActivity().get();
        AlipayLogin plugin = new AlipayLogin();
        // Called first with empty arguments, so this answer shows how the plug-in treats a missing
        // authInfo; its printer has no after step.
        plugin.alipayLogin(new JSONObject(), activity, printer(host, "no authInfo", null));
        String authInfo = "apiname=com.alipay.account.auth&app_id=2021000000000001&biz_type=openservice"
                + "&pid=2088000000000001&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=example1"
                + "&auth_type=AUTHACCOUNT&sign_type=RSA2&sign=example";
        // Only this second answer ends the job.
        plugin.alipayLogin(new JSONObject().put("authInfo", authInfo), activity, printer(host, "authV2", host::done));
    }

    private static void amapLocation(ExampleActivity host, boolean watch) throws Exception {
        ActivityBase activity = plugInActivity().get();
        AmapLoc plugin = new AmapLoc();
        KeyValueStore store = KeyValueStore.getInstance(activity);
        // The stored privacy flag is 0 for the first call, whose answer prints under privacy not
        // agreed, and it is set to 1 before the real request.
        store.putString(Result.PRIVACY_AGREED, "0");
        plugin.getCurrentPosition(new JSONObject(), activity, printer(host, "privacy not agreed", null));
        store.putString(Result.PRIVACY_AGREED, "1");
        // Permissions are granted only after the refused call, so that call is decided by the
        // privacy flag alone.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Both jobs use the same arguments; only watch differs.
        JSONObject args = new JSONObject().put("timeOut", 10).put("watch", watch).put("watchInterval", 5)
                .put("notifyTitle", "Example");
        Callback callback = printer(host, "position", null);
        plugin.getCurrentPosition(args, activity, callback);
        // client is read after the call to show whether getCurrentPosition created the location
        // client.
        host.print("AMap client started: " + (plugin.client != null));
        if (watch) {
            NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // In watch mode, the channel with id AMAP_LOC is looked up and its name printed.
            host.print("notification channel: " + nm.getNotificationChannel("AMAP_LOC").getName());
        }
        // The device's position. AMap's client needs its servers for a fix, which are not here,
        // so the position reaches the plug-in's listener as AMap's own AMapLocation.
        for (int i = 0; i < (watch ? 2 : 1); i++) {
            // Watch mode delivers two fixes and single mode one; the second fix's latitude is
            // 0.001 higher, 39.9097 against 39.9087, so the two answers differ.
            Location device = new Location("gps");
            device.setLatitude(39.9087 + i * 0.001);
            device.setLongitude(116.3975);
            device.setAccuracy(8);
            // A new LocationCallback wraps the same printing callback, so each fix is printed as a
            // position answer.
            new AmapLoc.LocationCallback(callback).onLocationChanged(new AMapLocation(device));
        }
        // stop's answer ends the job.
        plugin.stop(new JSONObject(), activity, printer(host, "stop", host::done));
    }

    private static void appList(ExampleActivity host) throws Exception {
        ActivityBase activity = plugInActivity().get();
        // Two packages are installed, the second flagged as a system app; the two calls below
        // differ only in include_system, so their answers show what that argument changes.
        install(activity, "com.example.notes", "Notes", 0, null);
        install(activity, "com.example.settings", "Settings", ApplicationInfo.FLAG_SYSTEM, null);
        AppList plugin = new AppList();
        plugin.appList(new JSONObject(), activity, printer(host, "apps", null));
        plugin.appList(new JSONObject().put("include_system", true), activity, printer(host, "apps with system", host::done));
    }

    /**
     * Builds a minimal PackageInfo with a fixed versionName and the given label, flags and
     * metaData, which may be null, and registers it with Robolectric's package manager.
     */
    private static void install(Context context, String packageName, String label, int flags, Bundle metaData) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.metaData = metaData;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private static void wx(ExampleActivity host) throws Exception {
        ActivityBase activity = plugInActivity().get();
        Application app = activity.getApplication();
        Wx wx = new Wx();
        // WeChat's provider is registered before any call; askWeChat catches the requests that go
        // to it rather than to an activity.
        Robolectric.setupContentProvider(WeChatApp.Provider.class, WeChatApp.PROVIDER);
        // Login runs before WeChat's package is installed, so this answer comes from the
        // missing-app case and is printed directly.
        wx.login(activity, (code, msg) -> host.print("login without WeChat: " + code + " " + msg));
        // Installing the package with WeChatApp's metaData is what lets isWxInstalled and the
        // calls below see the app.
        install(activity, WeChatApp.PACKAGE, "WeChat", 0, WeChatApp.metaData());
        host.print("isWxInstalled: " + wx.isWxInstalled(activity));
        host.print("getPayRespAction: " + wx.getPayRespAction());

        // Each payload object is filled, wrapped by share with a timeline flag and sent, and every
        // share is answered with an empty SendMessageToWX.Resp.
        d.d_2 text = new d.d_2();
        text.ʻ = "hello";
        askWeChat(host, app, "share text to a chat", () -> wx.share(share(false, text), activity, answer(host, "share")), new SendMessageToWX.Resp());
        d.f page = new d.f();
        page.ʻ = "https://example.com/";
        askWeChat(host, app, "share page to the timeline", () -> wx.share(share(true, page), activity, answer(host, "share")), new SendMessageToWX.Resp());
        d.a image = new d.a();
        image.ʻ = new byte[]{1, 2, 3};
        askWeChat(host, app, "share image", () -> wx.share(share(true, image), activity, answer(host, "share")), new SendMessageToWX.Resp());
        d.c music = new d.c();
        music.ʻ = "https://example.com/song.mp3";
        music.ʼ = "https://example.com/song";
        askWeChat(host, app, "share music", () -> wx.share(share(false, music), activity, answer(host, "share")), new SendMessageToWX.Resp());
        d.e video = new d.e();
        video.ʻ = "https://example.com/video";
        askWeChat(host, app, "share video", () -> wx.share(share(false, video), activity, answer(host, "share")), new SendMessageToWX.Resp());
        d.b mini = new d.b();
        mini.ʻ = "https://example.com/";
        mini.ʽ = "gh_example";
        mini.ʾ = "pages/index";
        d miniShare = share(true, mini);
        // share never sets ʾ, so only the mini-program share gets a 32 by 32 bitmap there.
        miniShare.ʾ = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        askWeChat(host, app, "share mini program (timeline asked)", () -> wx.share(miniShare, activity, answer(host, "share")), new SendMessageToWX.Resp());

        SendAuth.Resp auth = new SendAuth.Resp();
        // The login reply carries an auth code, which the login answer can then print.
        auth.code = "auth-code-1";
        askWeChat(host, app, "login", () -> wx.login(activity, answer(host, "login")), auth);
        com.bravavik.android.e7.e subscribe = new com.bravavik.android.e7.e();
        subscribe.ʻ = "template-1";
        subscribe.ʼ = 1;
        SubscribeMessage.Resp subscribed = new SubscribeMessage.Resp();
        subscribed.openId = "openid-1";
        // The reply copies the request's ʻ and ʼ into templateID and scene, so it matches what was
        // asked.
        subscribed.templateID = subscribe.ʻ;
        subscribed.scene = subscribe.ʼ;
        subscribed.action = "confirm";
        subscribed.reserved = "";
        askWeChat(host, app, "subscribeMsg", () -> wx.subscribeMsg(subscribe, activity, answer(host, "subscribeMsg")), subscribed);
        com.bravavik.android.e7.a launch = new com.bravavik.android.e7.a();
        launch.ʻ = "gh_example";
        launch.ʼ = "pages/index";
        launch.ʽ = 5;
        WXLaunchMiniProgram.Resp launched = new WXLaunchMiniProgram.Resp();
        launched.extMsg = "back from mini program";
        askWeChat(host, app, "launchMiniProgram (type 5)", () -> wx.launchMiniProgram(launch, activity, answer(host, "launchMiniProgram")), launched);
        com.bravavik.android.e7.b chat = new com.bravavik.android.e7.b();
        chat.ʻ = "corp-1";
        chat.ʼ = "https://work.example.com/kf";
        askWeChat(host, app, "openCustomerServiceChat", () -> wx.openCustomerServiceChat(chat, activity, answer(host, "openCustomerServiceChat")), new WXOpenCustomerServiceChat.Resp());

        // The receiver is registered before pay, on the action the plug-in reports, and is not
        // exported; its broadcast ends the job, printing errCode, or -9 when the extra is absent.
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                host.print("pay broadcast " + intent.getAction() + " errCode " + intent.getIntExtra("errCode", -9));
                host.done();
            }
        }, new IntentFilter(wx.getPayRespAction()), Context.RECEIVER_NOT_EXPORTED);
        com.bravavik.android.e7.c order = new com.bravavik.android.e7.c();
        order.ʻ = "wxpay0001";
        order.ʼ = "1900000109";
        order.ʽ = "wx201410272009395522657a690389285100";
        order.ʾ = "nonce1";
        order.ʿ = "Sign=WXPay";
        order.ˆ = "1412000000";
        order.ˈ = "sign1";
        PayResp paid = new PayResp();
        // The reply's prepayId is copied from the order's ʽ, and extData is set to wxPay.
        paid.prepayId = order.ʽ;
        paid.extData = "wxPay";
        askWeChat(host, app, "pay", () -> wx.pay(order, activity, answer(host, "pay")), paid);
    }

    private static d share(boolean timeline, Object payload) {
        // Fills the common fields: ʻ takes the timeline flag, ʼ and ʽ take fixed strings and ʿ
        // takes the payload; callers may set more fields afterwards.
        d share = new d();
        share.ʻ = timeline;
        share.ʼ = "Example";
        share.ʽ = "from the example";
        share.ʿ = payload;
        return share;
    }

    private static com.bravavik.android.t6.d<Integer, String> answer(ExampleActivity host, String label) {
        // Prints the answer directly on whatever thread delivers it, unlike printer, and never
        // ends the job.
        return (code, json) -> host.print("  " + label + " answer: " + code + " " + json);
    }

    /** Makes the call, shows the request WeChat got, and answers it as WeChat through the entry activity. */
    private static void askWeChat(ExampleActivity host, Application app, String label, Runnable call, BaseResp resp) {
        // The call runs first; Robolectric's application shadow then yields the next activity it
        // started, consuming it.
        call.run();
        Intent request = shadowOf(app).getNextStartedActivity();
        // No started activity means the request went to the provider; its last request is printed
        // and cleared, so a later call does not print it again.
        if (request == null) {
            host.print(label + " -> WeChat's provider: " + WeChatApp.Provider.lastRequest);
            WeChatApp.Provider.lastRequest = null;
        } else if (request.getIntExtra("_wxapi_command_type", 0) == 2) {
            host.print(label + " -> WeChat: scene " + request.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1)
                    + ", " + request.getStringExtra("_wxobject_identifier_"));
        } else if (resp instanceof PayResp) {
            host.print(label + " -> WeChat: command " + request.getIntExtra("_wxapi_command_type", 0) + " to "
                    + request.getComponent().getClassName() + ", partner " + request.getStringExtra("_wxapi_payreq_partnerid")
                    + ", prepay id " + request.getStringExtra("_wxapi_payreq_prepayid"));
        } else {
            host.print(label + " -> WeChat: command " + request.getIntExtra("_wxapi_command_type", 0)
                    + ", " + request.getStringExtra("_mmessage_content"));
        }
        // Pay replies go to WXPayEntryActivity and all others to WXEntryActivity; the intent comes
        // from WeChatApp.answer with the plug-in's appId and the entry's simple name, and setup
        // starts it.
        Class<? extends Activity> entry = resp instanceof PayResp ? WXPayEntryActivity.class : WXEntryActivity.class;
        Robolectric.buildActivity(entry, WeChatApp.answer(app, WxActivity.appId, resp, entry.getSimpleName())).setup();
    }

    private static void scan(ExampleActivity host) throws Exception {
        ActivityBase activity = plugInActivity().get();
        // Camera permission is granted first, so control's outcome does not come from a permission
        // refusal.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Scan scan = new Scan();
        // The first control has no slot and the second a top strip SlotInfo; both print any value
        // they answer with.
        scan.control(activity, null, value -> host.print("full-screen answered " + value), null);
        SlotInfo strip = new SlotInfo();
        strip.value = "top";
        strip.low = 120;
        scan.control(activity, strip, value -> host.print("strip answered " + value), null);
        // Idling the main looper runs whatever the controls posted, such as toasts, before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        host.print("control, full screen and strip slot: " + ShadowToast.shownToastCount() + " toasts, '"
                + ShadowToast.getTextOfLatestToast() + "'");
        // Checks that no activity was started for a result and that scanView was not created.
        host.print("no answer, no scan page: " + (shadowOf(activity).getNextStartedActivityForResult() == null)
                + ", no strip: " + (scan.scanView == null));
        // decode gets a new, unpainted 240 by 240 bitmap and its result is printed in quotes; done
        // follows at once because nothing here waits on a callback.
        host.print("decode: '" + scan.decode(activity, Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)) + "'");
        host.done();
    }
}

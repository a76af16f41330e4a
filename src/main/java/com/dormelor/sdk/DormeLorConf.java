/*
 * Holds the SDK settings built through Builder and, in loader, fills in one shared device record
 * before starting background work. Each DormeLorConf that is constructed becomes the static config
 * returned by config(). init only logs when the app id is empty. While the static initializeSkd
 * flag is false, loader sets up the EventDispatcher singleton, reads a cached location fix if
 * permission allows, and gathers screen, id, network, build and app details into
 * dispatcher.deviceInfo. It then hands these details and the location to a DeviceReportTask on a
 * new thread and attaches a DispatchHandler on the main looper. Every loader call ends with
 * checkInit, which sends a request to the /check/init_jc path with the common parameters.
 */
package com.dormelor.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.dormelor.sdk.common.helper.AppUtils;
import com.dormelor.sdk.library.IdProvider;
import com.dormelor.sdk.library.LocationInfo;
import com.bravavik.android.log.Logger;
import com.bravavik.android.ad2.LocationHelper;
import com.bravavik.android.ads.DeviceInfo;
import com.bravavik.android.ads.DeviceReportTask;
import com.bravavik.android.ads.DispatchHandler;
import com.bravavik.android.ads.EventDispatcher;
import com.bravavik.android.ads.InitTask;
import com.bravavik.android.storage.KeyValueStore;
import com.bravavik.android.util.DeviceUtil;
import com.bravavik.android.ads.ScreenSize;
import com.bravavik.android.ads.SubscriberIdProvider;
import com.bravavik.android.ads.WebUtils;

import java.util.HashMap;
import java.util.TimeZone;

/**
 * 初始化判定，sdk配置信息项
 */
public class DormeLorConf {

    public Context applicationContext;
    public static final String sdkPackageName = "com.dormelor.sdk";

    /**
     * Static guard for loader's setup: the setup runs while it is false, and loader sets it true
     * at the end. init and Builder.build set it false when the app id is empty.
     */
    public static boolean initializeSkd;
    public static String DataBindBytes = "1";

    public Handler mSubHandler;
    public String appId = "";
    public boolean isTest = false;
    /**
     * The constructor overwrites isDebug and isTest from the Builder. sdkDebug keeps its initial
     * true, because nothing here changes it.
     */
    public boolean isDebug = true;
    public boolean sdkDebug = true;
    /**
     * Static: once loader has set it, later loader calls skip device collection, even with a new
     * config or a cleared initializeSkd flag.
     */
    public static DeviceInfo deviceInfo;
    public static DormeLorConf config;

    public DormeLorConf(Builder builder) {
        appId = builder.appId;
        isDebug = builder.isDebug;
        isTest = builder.isTest;
        // Every new instance becomes the static config, so building a second DormeLorConf replaces
        // what config() returns.
        config = this;
    }

    /**
     * init 初始化参数检查
     */
    public DormeLorConf init() {
        // Reads the app id through the static config, not through this instance. The two are the
        // same object right after construction, but differ if another DormeLorConf was built
        // since. On an empty id it logs and clears the flag, but still returns this, so a chained
        // loader call goes on.
        if (TextUtils.isEmpty(config.getAppId())) {
            int code = 50103;
            StringBuilder strCodeBuilder = new StringBuilder();
            // The log tag is the fixed prefix joined to the code, giving "5.4.750103"; the empty
            // append adds nothing.
            strCodeBuilder.append("5.4.7").append("").append(code);
            Log.e(strCodeBuilder.toString(), "init error appId empty");
            initializeSkd = false;
        }
        return this;
    }


    public void loader(Context context) {
        // Stored before anything else so checkInit has the context even when setup is skipped.
        this.applicationContext = context;
        if (!initializeSkd) {
            // The EventDispatcher singleton is created on first use and reused afterwards; its
            // context is replaced with the argument on each setup run.
            if (EventDispatcher.instance == null) {
                EventDispatcher.instance = new EventDispatcher();
            }
            EventDispatcher dispatcher = EventDispatcher.instance;
            // This empty callback is handed to the DispatchHandler built at the end of setup.
            EventDispatcher.InitCallback callback = new EventDispatcher.InitCallback() {
            };
            dispatcher.context = context;
            if (deviceInfo == null) {
                // 定位信息
                if (LocationHelper.instance == null) {
                    LocationHelper.instance = new LocationHelper();
                }
                LocationHelper locationHelper = LocationHelper.instance;
                // A null context leaves the helper's earlier context in place.
                if (context != null) {
                    locationHelper.context = context;
                }
                // lastKnownOnly is forced true here, so the live-update branch is not taken from
                // this method and the cached fix is read instead.
                locationHelper.lastKnownOnly = true;
                if (locationHelper.locationManager == null) {
                    // The LocationManager is fetched once and kept on the helper for later calls.
                    locationHelper.locationManager =
                            (LocationManager) locationHelper.context.getSystemService("location");
                }
                PackageManager packageManager = locationHelper.context.getPackageManager();
                // Either location permission is enough to continue.
                boolean fineGranted = packageManager.checkPermission("android.permission.ACCESS_FINE_LOCATION",
                        locationHelper.context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                boolean coarseGranted = packageManager.checkPermission("android.permission.ACCESS_COARSE_LOCATION",
                        locationHelper.context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                if (!fineGranted && !coarseGranted) {
                    // With neither permission, only a log line is written, and locationInfo keeps
                    // whatever it held before.
                    if (locationHelper.lastKnownOnly) {
                        Log.e(AppUtils.getSdkVersionName(), "The location permission is not obtained");
                    }
                } else {
                    Logger.debug("", "isopengps=>" + locationHelper.isGpsEnabled());
                    Criteria criteria;
                    // Criteria are built only while GPS is on.
                    if (locationHelper.isGpsEnabled()) {
                        for (String provider : locationHelper.locationManager.getProviders(true)) {
                            Logger.debug("", provider);
                        }
                        criteria = new Criteria();
                        criteria.setAccuracy(Criteria.ACCURACY_FINE);
                        criteria.setAltitudeRequired(true);
                        criteria.setBearingRequired(false);
                        criteria.setSpeedRequired(false);
                        criteria.setPowerRequirement(Criteria.POWER_LOW);
                    } else {
                        criteria = null;
                    }
                    if (criteria != null) {
                        if (locationHelper.lastKnownOnly) {
                            LocationManager manager = locationHelper.locationManager;
                            // With false, getBestProvider may pick a provider that is currently
                            // disabled. getLastKnownLocation then returns that provider's cached
                            // fix, which can be null.
                            Location lastKnownLocation = manager.getLastKnownLocation(manager.getBestProvider(criteria,
                                    false));
                            locationHelper.lastLocation = lastKnownLocation;
                            if (lastKnownLocation != null) {
                                locationHelper.locationInfo = new LocationInfo(lastKnownLocation.getLongitude(),
                                        locationHelper.lastLocation.getLatitude(),
                                        locationHelper.lastLocation.getAltitude(),
                                        locationHelper.lastLocation.getAccuracy(),
                                        locationHelper.lastLocation.getBearing(),
                                        locationHelper.lastLocation.getSpeed(),
                                        locationHelper.lastLocation.getTime());
                            }
                        } else {
                            String provider = locationHelper.provider =
                                    locationHelper.locationManager.getBestProvider(criteria, false);
                            LocationHelper.LocationForwarder listener =
                                    new LocationHelper.LocationForwarder(locationHelper.context, null);
                            locationHelper.locationManager.requestLocationUpdates(provider, 0L, 0.0F, listener);
                        }
                    } else if (!locationHelper.lastKnownOnly) {
                        throw null;
                    }
                }
                // Without a stored fix, a LocationInfo built with false is sent instead, so the
                // report task always receives an object.
                LocationInfo locationInfo = locationHelper.locationInfo == null
                        ? new LocationInfo(false) : locationHelper.locationInfo;

                // 设备信息
                Context appContext = dispatcher.context;
                // Device details are read through dispatcher.context, which was set to the context
                // argument above.
                SubscriberIdProvider subscriberIdProvider = new SubscriberIdProvider(appContext);
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) appContext.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
                ScreenSize screenSize = new ScreenSize(metrics.widthPixels, metrics.heightPixels);
                Logger.debug("", screenSize.toString());
                IdProvider idProvider = new IdProvider();
                String oaid = idProvider.getId(dispatcher.context);
                // An empty first id lookup causes a 50 ms sleep on the calling thread and one
                // retry, with getFallbackId used if the retry is also empty; the retry lookup runs
                // twice, once to test and once to keep. An interrupt during the sleep leaves oaid
                // at the first, empty result.
                if (TextUtils.isEmpty(oaid)) {
                    try {
                        Thread.sleep(50L);
                        oaid = !TextUtils.isEmpty(idProvider.getId(dispatcher.context))
                                ? idProvider.getId(dispatcher.context) : idProvider.getFallbackId();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                String deviceId;
                try {
                    // Without READ_PHONE_STATE, on a null id, or on any exception, deviceId
                    // becomes an empty string, never null.
                    if (subscriberIdProvider.context.getPackageManager().checkPermission(
                            "android.permission.READ_PHONE_STATE", subscriberIdProvider.context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                        deviceId = ((TelephonyManager) subscriberIdProvider.context.getSystemService("phone"))
                                .getDeviceId();
                        if (deviceId == null) {
                            deviceId = "";
                        }
                    } else {
                        deviceId = "";
                    }
                } catch (Exception e) {
                    deviceId = "";
                }
                dispatcher.deviceInfo.imei = deviceId;
                // Uses getSubscriberId(0) and falls back to getSubscriberId(1) when it is empty;
                // the chosen call runs twice.
                dispatcher.deviceInfo.imsi = TextUtils.isEmpty(subscriberIdProvider.getSubscriberId(0))
                        ? subscriberIdProvider.getSubscriberId(1) : subscriberIdProvider.getSubscriberId(0);
                dispatcher.deviceInfo.meid = "";
                dispatcher.deviceInfo.oaid = oaid;
                String androidId = Settings.Secure.getString(subscriberIdProvider.context.getContentResolver(),
                        "android_id");
                dispatcher.deviceInfo.androidId = androidId == null ? "" : androidId;
                // The false argument asks for the standard-time name only.
                dispatcher.deviceInfo.timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
                dispatcher.deviceInfo.screenWidth = String.valueOf(screenSize.width);
                dispatcher.deviceInfo.screenHeight = String.valueOf(screenSize.height);
                // Prefixing with "" turns the result into a String whatever its type.
                dispatcher.deviceInfo.apnType = "" + DeviceUtil.getNetworkType(dispatcher.context);
                dispatcher.deviceInfo.operatorName = "" + AppUtils.getMobileOperatorName(dispatcher.context);
                String macAddress = ((WifiManager) subscriberIdProvider.context.getSystemService("wifi"))
                        .getConnectionInfo().getMacAddress();
                // A null MAC address is stored as an empty string.
                dispatcher.deviceInfo.mac = macAddress == null ? "" : macAddress;
                dispatcher.deviceInfo.sdkVersion = AppUtils.getSdkVersionName();
                // 应用名中的非可打印 ASCII 字符转义为 Unicode 形式
                String appName = AppUtils.getAppName(dispatcher.context);
                StringBuffer buffer = new StringBuffer();
                int length = appName.length();
                for (int index = 0; index < length; index++) {
                    char charAt = appName.charAt(index);
                    if (charAt > '\u001f' && charAt < '\u007f') {
                        buffer.append(charAt);
                    } else {
                        buffer.append(String.format("\\u%04x", Integer.valueOf(charAt)));
                    }
                }
                dispatcher.deviceInfo.appName = buffer.toString();
                dispatcher.deviceInfo.appVersion = AppUtils.getVersionName(dispatcher.context);
                dispatcher.deviceInfo.packageName = AppUtils.getPackageName(dispatcher.context);
                dispatcher.deviceInfo.os = "android";
                dispatcher.deviceInfo.osVersion = Build.VERSION.RELEASE;
                dispatcher.deviceInfo.model = Build.MODEL;
                dispatcher.deviceInfo.brand = Build.BRAND;
                dispatcher.deviceInfo.kernelVersion = AppUtils.getKernelVersion();
                dispatcher.deviceInfo.manufacturer = Build.MANUFACTURER;
                dispatcher.deviceInfo.densityDpi = "" + dispatcher.context.getResources().getDisplayMetrics().densityDpi;
                dispatcher.deviceInfo.device = Build.DEVICE;
                dispatcher.deviceInfo.density = "" + dispatcher.context.getResources().getDisplayMetrics().density;
                dispatcher.deviceInfo.ramSize = AppUtils.getRAMTotalMemorySize(dispatcher.context);
                dispatcher.deviceInfo.diskSize = AppUtils.getDiskSize(dispatcher.context);
                KeyValueStore store = KeyValueStore.getInstance();
                Context storeContext = dispatcher.context;
                String userAgent;
                boolean empty;
                // Reads are serialized on the KeyValueStore singleton.
                synchronized (store) {
                    // The user agent comes from the fn_userAgent preferences file under the key
                    // userAgent, and is empty when absent.
                    userAgent = storeContext.getSharedPreferences("fn_userAgent", Context.MODE_PRIVATE).getString("userAgent", "");
                    empty = TextUtils.isEmpty(userAgent);
                }
                if (empty) {
                    userAgent = "";
                }
                // When the stored value is empty, deviceInfo.userAgent keeps whatever value it
                // already had.
                if (!TextUtils.isEmpty(userAgent)) {
                    dispatcher.deviceInfo.userAgent = userAgent;
                }
                // Setting the static field here is what makes later loader calls skip this whole
                // block.
                deviceInfo = dispatcher.deviceInfo;
                // The report runs on a new thread, so loader returns without waiting for it.
                new Thread(new DeviceReportTask(dispatcher, locationInfo)).start();
            }
            // Attached to the main looper on every setup run, including runs that skipped device
            // collection because deviceInfo was already set.
            dispatcher.handler = new DispatchHandler(dispatcher, dispatcher.context.getMainLooper(), callback);
            initializeSkd = true;
        }

        // Runs on every loader call, including when initializeSkd was already true and setup was
        // skipped.
        checkInit();
    }

    public void checkInit() {
        // applicationContext, which InitTask receives, is null unless loader has run first.
        String url = WebUtils.buildUrl("/check/init_jc");
        HashMap<String, String> params = new HashMap<>();
        WebUtils.addCommonParams(params);
        InitTask initTask = new InitTask(applicationContext);
        WebUtils.request(url, params, initTask);
    }

    /**
     * @return 全局配置，未创建时返回 null
     */
    public static DormeLorConf config() {
        // Logs code 50102 and returns null when no DormeLorConf has been constructed yet, so
        // callers must check the result.
        if (config != null) {
            return config;
        }
        int code = 50102;
        Log.e("fn sdk init", String.format("sdk was not init(%d)", code));
        return null;
    }


    public boolean isDebug() {
        return isDebug;
    }

    public boolean isTest() {
        return isTest;
    }

    public boolean sdkDebug() {
        return sdkDebug;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * A new id takes effect in init only while this object is still the static config.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }


    public Context getApplicationContext() {
        return applicationContext;
    }


    public boolean getIsInitializeSkd() {
        return initializeSkd;
    }


    /**
     * Builder defaults isDebug to false; the outer class starts at true, but its constructor
     * overwrites that.
     */
    public static class Builder {
        public String appId;
        public boolean isTest = false;
        public boolean isDebug = false;

        public Builder test(boolean test) {
            this.isTest = test;
            return this;
        }

        public Builder debug(boolean debug) {
            this.isDebug = debug;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public boolean isDebug() {
            return isDebug;
        }

        public boolean isTest() {
            return isTest;
        }

        public String getAppId() {
            return appId;
        }

        public DormeLorConf build() {
            // An empty or null app id is logged and clears initializeSkd, yet a config is still
            // returned; both branches build the same object.
            if (TextUtils.isEmpty(appId)) {
                int code = 50103;
                StringBuilder strCodeBuilder = new StringBuilder();
                strCodeBuilder.append("5.4.7").append("").append(code);
                Log.e(strCodeBuilder.toString(), "appId was error");
                initializeSkd = false;
                return new DormeLorConf(this);
            }
            return new DormeLorConf(this);
        }

    }

}

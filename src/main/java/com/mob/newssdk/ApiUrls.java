/*
 * Holds the server URLs the SDK calls and sets up the shared HttpClient. init keeps the GameConfig
 * and adds default headers: the app id, the device id, a fixed SDK version string, the platform
 * SDK_INT, and the app version when package info is available. It also turns off the client cache,
 * then resolves one host for the app id and stores it in every URL field. Each getter reads config
 * to choose between the test URL and its own field, so init must run before any getter.
 */
package com.mob.newssdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.bravavik.android.util.DeviceUtil;
import com.mob.gamesdk.GameConfig;
import com.mob.newssdk.utils.ServerHost;
import com.bravavik.android.util.StringUtil;
import news.http.HttpClient;


public class ApiUrls {

    public String testBaseUrl;
    public String releaseBaseUrl;
    public String statsUrl;
    public String configUrl;
    public String apiUrl;

    /**
     * Set only by init. Every getter dereferences it, so calling a getter before init throws a
     * NullPointerException.
     */
    public GameConfig config;

    public static ApiUrls getInstance() {
        return ApiUrlsHolder.get();
    }

    public void init(Context context, GameConfig config) {
        this.config = config;
        HttpClient sender = HttpClient.getInstance();
        sender.addHeader(StringUtil.decode("=..U:"), this.config.getAppId());
        sender.addHeader(StringUtil.decode(":9(5;9U:"), DeviceUtil.getDeviceId(context));
        // Uses the same name(code) format as NewsSdk.getVersionName and getVersionCode, and the
        // same string NewsSdk sends as the version in its config request.
        sender.addHeader(StringUtil.decode("=..H9,+5/0"), "2.3.5(47)");
        sender.addHeader(StringUtil.decode("/+J%.9"), StringUtil.decode("=0:,/5:"));
        sender.addHeader(StringUtil.decode("/+H9,+5/0"), String.valueOf(Build.VERSION.SDK_INT));
        PackageInfo packageInfo = DeviceUtil.getPackageInfo(context);
        if (packageInfo != null) {
            // The value looks like "1.0(3)" for versionName 1.0 and versionCode 3. The header is
            // left out when getPackageInfo returns null.
            sender.addHeader(StringUtil.decode("6/+*H9,+5/0"), packageInfo.versionName + "(" + packageInfo.versionCode + ")");
        }
        sender.setCacheEnabled(false);

        String host = ServerHost.resolveHost(config.getAppId(), context.getResources().getAssets());
        // Every base URL is the server address that resolveHost gives for the app id. All of them
        // depend on init succeeding.
        testBaseUrl = host;
        releaseBaseUrl = host;
        statsUrl = host;
        configUrl = host;
        apiUrl = host;
    }

    public String getBaseUrl() {
        // The fields are public and init fills them all with one host, so both branches give the
        // same string unless a field is reassigned after init.
        return config.isTest() ? testBaseUrl : releaseBaseUrl;
    }

    public String getStatsUrl() {
        return config.isTest() ? testBaseUrl : statsUrl;
    }

    public String getConfigUrl() {
        return config.isTest() ? testBaseUrl : configUrl;
    }

    public String getApiUrl() {
        return config.isTest() ? testBaseUrl : apiUrl;
    }

    /**
     * The instance is created once when this holder class is loaded, so every getInstance call
     * returns the same object.
     */
    public static class ApiUrlsHolder {
        public static ApiUrls instance = new ApiUrls();

        public static ApiUrls get() {
            return instance;
        }
    }

    public ApiUrls() {
    }
}

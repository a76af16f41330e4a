/*
 * Holds the SDK's AdConfig and the endpoint URLs built from a host that HostResolver derives from
 * the app id and the bundled assets. init registers the app id, device id, OS SDK level and, when
 * available, the app version as common HttpClient parameters, then builds the URLs. init must run
 * before any getter, since every getter reads config.isTest() and returns testUrl in test mode
 * instead of the specific URL.
 */
package com.bravavik.android.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.bravavik.android.util.DeviceUtil;
import com.bravavik.android.util.StringUtil;
import com.mob.adsdk.AdConfig;

import sdk.host.HostResolver;
import news.http.HttpClient;

public class UrlConfig {

    public static class UrlConfigHolder {
        public static UrlConfig instance = new UrlConfig();

        public static UrlConfig getInstance() {
            return instance;
        }
    }

    public static UrlConfig getInstance() {
        return UrlConfigHolder.getInstance();
    }

    public AdConfig config;

    public String testUrl;
    public String configUrl;
    public String adsUrl;
    public String reportUrl;
    public String defaultUrl;
    public String fallbackUrl;

    public UrlConfig() {}

    /**
     * Each call adds the common parameters to the shared HttpClient again and rebuilds every URL
     * from a freshly resolved host.
     */
    public void init(Context context, AdConfig config) {
        this.config = config;
        HttpClient client = HttpClient.getInstance();
        client.addCommonParam(StringUtil.decode(""), this.config.getAppId());
        client.addCommonParam(StringUtil.decode(""), DeviceUtil.getDeviceId(context));
        client.addCommonParam(StringUtil.decode(""), "");
        client.addCommonParam(StringUtil.decode(""), StringUtil.decode(""));
        client.addCommonParam(StringUtil.decode(""), String.valueOf(Build.VERSION.SDK_INT));
        PackageInfo packageInfo = DeviceUtil.getPackageInfo(context);
        // The version parameter is added only when DeviceUtil returns package info.
        if (packageInfo != null) {
            client.addCommonParam(StringUtil.decode(""), packageInfo.versionName +
                    "" + packageInfo.versionCode + "");
        }
        client.setDebug(false);
        String host = HostResolver.resolveHost(this.config.getAppId(), context.getResources().getAssets());
        testUrl = StringUtil.decode("") + host;
        fallbackUrl = StringUtil.decode("") + host;
        configUrl = StringUtil.decode("") + host;
        adsUrl = StringUtil.decode("") + host;
        reportUrl = StringUtil.decode("") + host;
        // The default URL is the only one not built from the resolved host.
        defaultUrl = StringUtil.decode("");
    }

    public String getReportUrl() {
        return config.isTest() ? testUrl : reportUrl;
    }

    public String getConfigUrl() {
        return config.isTest() ? testUrl : configUrl;
    }

    public String getAdsUrl() {
        return config.isTest() ? testUrl : adsUrl;
    }

    public String getFallbackUrl() {
        return config.isTest() ? testUrl : fallbackUrl;
    }

    public String getDefaultUrl() {
        return config.isTest() ? testUrl : defaultUrl;
    }
}

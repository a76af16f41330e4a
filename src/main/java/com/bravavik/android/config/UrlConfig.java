package com.bravavik.android.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.bravavik.android.net.HttpClient;
import com.bravavik.android.util.DeviceUtil;
import com.bravavik.android.util.PackageUtils;
import com.bravavik.android.util.RequestManager;
import com.bravavik.android.util.StringDecoder;
import com.mob.adsdk.AdConfig;

import sdk.host.HostResolver;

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

    public UrlConfig() {}

    public void init(Context context, AdConfig config) {
        this.config = config;
        HttpClient params = RequestManager.getInstance();
        params.addCommonParam(StringDecoder.decode(""), this.config.getAppId());
        params.addCommonParam(StringDecoder.decode(""), DeviceUtil.getDeviceId(context));
        params.addCommonParam(StringDecoder.decode(""), "");
        params.addCommonParam(StringDecoder.decode(""), StringDecoder.decode(""));
        params.addCommonParam(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
        PackageInfo packageInfo = PackageUtils.getPackageInfo(context);
        if (packageInfo != null) {
            params.addCommonParam(StringDecoder.decode(""), packageInfo.versionName +
                    "" + packageInfo.versionCode + "");
        }
        params.setDebug(false);
        String host = HostResolver.resolveHost(this.config.getAppId(), context.getResources().getAssets());
        testUrl = StringDecoder.decode("") + host;
        String fallbackUrl = StringDecoder.decode("") + host;
        configUrl = StringDecoder.decode("") + host;
        adsUrl = StringDecoder.decode("") + host;
        reportUrl = StringDecoder.decode("") + host;
        defaultUrl = StringDecoder.decode("");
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

    public String getDefaultUrl() {
        return config.isTest() ? testUrl : defaultUrl;
    }
}

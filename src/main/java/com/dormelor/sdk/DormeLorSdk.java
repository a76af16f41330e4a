/*
 * Starts the SDK and holds the shared proxy cache. initSDK only logs when the config is null.
 * Otherwise it stores the config, runs init and then loader on it, and finally creates the
 * ProxyCache once and keeps it in the static proxy field.
 */
package com.dormelor.sdk;

import android.content.Context;
import android.util.Log;

import com.bravavik.android.ads.CacheDirs;
import com.bravavik.android.ads.CacheInfoStore;
import com.bravavik.android.ads.CacheStatistics;
import com.bravavik.android.ads.FileNameGenerator;
import com.bravavik.android.ads.ProxyCache;
import com.bravavik.android.ads.SizeLimitedCache;
import com.bravavik.android.ads.WebUtils;
import com.bravavik.android.common.AppContext2;

import java.io.File;

public class DormeLorSdk {
    public static final String TAG = DormeLorSdk.class.getName();
    public static DormeLorConf fnConfig;
    public static ProxyCache proxy;

    /**
     * 用于SDK初始化，参数有效性校验
     *
     * @param context           Application context
     * @param fnConfig DormeLorSDK初始化参数
     */
    public static void initSDK(Context context, DormeLorConf fnConfig) {
        if (fnConfig == null) {
            StringBuilder strCodeBuilder = new StringBuilder();
            // The log tag is the prefix joined to 50101; nothing else is set, so any earlier
            // fnConfig is kept.
            int errorCode=50101;
            strCodeBuilder.append("5.4.7").append("").append(errorCode);
            Log.e(strCodeBuilder.toString(), "init error config null");
            return;
        }


        AppContext2.init(context);
        DormeLorSdk.fnConfig = fnConfig;
        // init runs before loader, so an empty app id is logged before device setup starts; loader
        // still runs in that case.
        fnConfig.init().loader(context);
        getProxy(context);


    }


    /**
     * Builds a new cache on each call without storing it; getProxy is the path that keeps a single
     * instance. WebUtils.init also runs here.
     */
    public static ProxyCache newProxy(Context context) {
        CacheInfoStore infoStore = new CacheInfoStore(context);
        WebUtils.init(context);
        // 512MB
        SizeLimitedCache cache = new SizeLimitedCache(536870912L);
        FileNameGenerator gen = new FileNameGenerator();
        CacheStatistics stat = new CacheStatistics();

        // getExternalCacheDir is null while external storage is unavailable; the app's own cache
        // directory is used then.
        File cacheRoot = context.getExternalCacheDir();
        File cacheDir = new File(cacheRoot != null ? cacheRoot : context.getCacheDir(), "video-cache");
        return new ProxyCache(new CacheDirs(cacheDir, gen, cache, infoStore, stat));
    }

    public static ProxyCache getProxy(Context context) {

        ProxyCache proxyCache = proxy;
        // Created on the first call only; later calls return the same proxy and ignore their
        // context argument.
        if (proxyCache == null) {
            proxyCache = newProxy(context);
            proxy = proxyCache;
        }
        return proxyCache;
    }

}

/*
 * Entry point that starts the SDK and loads the remote app configuration into the GameConfig. init
 * checks its inputs, sets the log level and applies the manifest test flag. It sets up ApiUrls,
 * where an UnsatisfiedLinkError marks the SDK unavailable, then starts the shared components and
 * calls requestInit. requestInit tracks loading in initState and queues InitListeners, so callers
 * that arrive during a load share one request. fetchRemoteConfig posts the request, keeps the
 * first entry of group 610100 and caches it per app id and version, falling back to that cache
 * whenever the fetch fails.
 */
package com.mob.newssdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.mob.adsdk.AdSdk;
import com.bravavik.android.util.DeviceUtil;
import com.bravavik.android.common.AppContext2;
import com.bravavik.android.storage.KeyValueStore;
import com.mob.newssdk.utils.ConfigValidator;
import com.mob.newssdk.utils.EnvironmentInit;
import com.mob.newssdk.utils.SdkBootstrap;
import com.mob.newssdk.utils.SdkSettings;
import com.bravavik.android.util.StringUtil;
import com.mob.gamesdk.GameConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import news.http.HttpParams;
import news.http.Request;
import news.http.Response;
import news.http.ResponseCallback;
import news.http.HttpClient;
import com.bravavik.android.log.Logger;
import news.model.AppConfig;
import news.model.ConfigParam;
import news.model.Result;
import news.task.TaskManager;
import news.module.ModuleLoader;
import news.module.ModuleRegistry;

public class NewsSdk {
    public static final String TAG = StringUtil.decode("09'++:3");
    public static final String CACHE_PREFIX = StringUtil.decode("P9'+N=,=1+q");

    public Context appContext;
    public GameConfig config;
    /**
     * Null until configReadingCountdown is called.
     */
    public ReadingCountdownConfig readingCountdownConfig;
    public AdListener adEventListener;
    /**
     * Set to true at the start of init, even when the SDK later turns out to be unavailable.
     */
    public boolean working;
    /**
     * Cleared when ApiUrls.init throws UnsatisfiedLinkError. While false, init skips the stats
     * reporter, the settings and the remote config, and checkInit returns early.
     */
    public boolean available = true;

    /**
     * Manifest meta-data key read by applyTestFlag.
     */
    public static final String TEST_KEY = StringUtil.decode("PYGK?KZS?JYKJ");
    /**
     * Listeners waiting on the request in flight. The config callback notifies all of them and
     * then clears the list.
     */
    public List<InitListener> initListeners = new ArrayList<InitListener>();
    /**
     * 0 means not loaded or the last attempt failed, 1 means a request is in flight, and 2 means
     * the remote config has been applied.
     */
    public int initState = 0;

    /**
     * A registered listener gets onSuccess at once if the config is already loaded. Otherwise it
     * gets exactly one of onSuccess or onFailure when the pending request settles.
     */
    public static interface InitListener {
        public void onSuccess();

        public void onFailure();
    }

    public static interface AdListener {
        /**
         * 当广告打开时触发
         */
        public void onAdShow(String adId);

        /**
         * 广告关闭时触发
         */
        public void onAdClose(String adId);

        /**
         * 广告被点击时触发
         */
        public void onAdClick(String adId);

        /**
         * 出错时触发
         */
        public void onError(String adId, int errCode, String msg);
    }

    public static interface ReadingCountdownListener {
        /**
         * 开始阅读回调
         */
        void onReadingStart(ReadingCountdownHandler handler, String bookId, String chapterId, int index);

        /**
         * 结束阅读回调
         */
        void onReadingEnd(String bookId, String chapterId, int index);

        /**
         * 恢复阅读时触发
         */
        void onReadingResume(ReadingCountdownHandler handler, String bookId, String chapterId, int index);


        /**
         * 暂停阅读回调
         */
        void onReadingPause(String bookId, String chapterId, int index);

        /**
         * 奖励回调
         */
        void onReward(ReadingRewardHandler handler, String bookId, String chapterId, int index, Object params);
    }

    public static interface ReadingCountdownHandler {
        /**
         * 开始倒计时
         */
        void startCountdown(int time, int index, Object data);
    }

    public static interface ReadingRewardHandler {
        /**
         * 设置是否可领取奖励
         * @deprecated
         */
        @Deprecated
        void setRewardResult(boolean result);

        /**
         * 设置是否可领取奖励，并返回对应参数
         */
        void setRewardResult(boolean result, Object data);
    }

    /**
     * Receives the fresh config, the cached copy, or null when neither exists.
     */
    public static interface ConfigCallback {
        void onConfigLoaded(AppConfig config);
    }

    public static NewsSdk getInstance() {
        return NewsSdkHolder.get();
    }

    /**
     * 初始化阅读倒计时组件,重复初始化时将覆盖之前的配置
     * @param countdownView    阅读倒计时组件，需继承自AbstractCountdownView类
     * @param layoutParams     布局参数
     * @param listener         倒计时事件监听器
     */
    public void configReadingCountdown(Class<? extends AbstractCountdownView> countdownView, ViewGroup.LayoutParams layoutParams, ReadingCountdownListener listener) {
        this.readingCountdownConfig = new ReadingCountdownConfig(countdownView, layoutParams, listener);
    }

    public AdListener getAdEventListener() {
        return adEventListener;
    }

    public GameConfig getConfig() {
        // When the SDK is initialized and available, this can start a fetch through requestInit if
        // initState is 0. It still returns config at once, without waiting for that fetch.
        checkInit(appContext, null);
        return config;
    }

    public static String getTag() {
        return TAG;
    }

    public ReadingCountdownConfig getReadingCountdownConfig() {
        return readingCountdownConfig;
    }

    public void init(Context context, GameConfig config, final InitListener initListener) {
        ConfigValidator.check(context, StringUtil.decode(";/0*9&*"));
        ConfigValidator.check(config, StringUtil.decode(";/0857"));
        Logger.setLevel(config.isDebug() ? Log.DEBUG : Log.ERROR);

        working = true;
        // Keeps the application context rather than the caller's context, so no Activity is held
        // by this singleton.
        this.appContext = context.getApplicationContext();
        // Runs on the argument before the check below, so a repeated init still updates the passed
        // config's test flag even though the earlier config is kept.
        applyTestFlag(appContext, config);
        // Only the first config is kept. Later init calls reuse it for ApiUrls and everything
        // else.
        if (this.config == null) {
            this.config = config;
        }
        try {
            ApiUrls.getInstance().init(appContext, this.config);
        } catch (UnsatisfiedLinkError er) {
            Logger.warn(TAG, StringUtil.decode("\u74a7\u8b76\u897f\u9964\u70ce\u7852"));
            available = false;
        }
        if (available) {
            StatsReporter.getInstance().setConfig(this.config);
            // Must run before requestInit, because fetchRemoteConfig reads the screen width and
            // height from SdkSettings.
            SdkSettings.getInstance().init(appContext);
        }
        // These components start whether or not the SDK is available.
        AppContext2.init(this.appContext);
        TaskManager.getInstance().start();
        SdkBootstrap.start();
        KeyValueStore.getInstance(appContext);
        ModuleLoader.load(appContext);
        EnvironmentInit.init();

        ModuleRegistry.getInstance().register(appContext);

        if (available) {
            requestInit(appContext, initListener);
            // Depends on setConfig above, because reportInit reads the user id from the reporter's
            // config.
            StatsReporter.getInstance().reportInit(appContext);
        }
    }

    /**
     * Returns true only when AdSdk reports that it is working. Any Throwable from the ad SDK call
     * is logged and treated as no ad.
     */
    public boolean hasAd() {
        try {
            if (AdSdk.getInstance().isWorking()) {
                return true;
            } else {
                Logger.info(TAG, StringUtil.decode("]:K:3~5+~0/*~505*5=25$9:"));
                return false;
            }
        } catch (Throwable t) {
            Logger.info(TAG, StringUtil.decode("]:K:3~5+~0/*~8/)0:"));
            return false;
        }
    }

    public boolean isWorking() {
        return working;
    }

    /**
     * 设置广告事件监听器
     *
     * @param listener 监听器
     */
    public void setAdListener(AdListener listener) {
        this.adEventListener = listener;
    }

    /**
     * Before init, config is null, so this only logs a warning and the user id is dropped.
     */
    public void setUserId(String userId) {
        if (config == null) {
            Logger.warn(TAG, "AdSdk 未初始化");
            return;
        }
        config.setUserId(userId);
    }

    /**
     * onReady runs after the init request settles, whether it succeeded or failed. It never runs
     * when config is null or the SDK is unavailable.
     */
    public void checkInit(Context context, final Runnable onReady) {
        if (config == null) {
            Logger.warn(TAG, "NewsSdk 未初始化");
            return;
        }
        if (!available) {
            Logger.warn(TAG, StringUtil.decode("\u74a7\u8b76\u897f\u9964\u70ce\u7852"));
            return;
        }
        requestInit(context.getApplicationContext(), new InitListener() {
            @Override
            public void onFailure() {
                Logger.warn(getTag(), StringUtil.decode("\u9dd5\uacc8\u6f51\u8130\ua76d\u7379"));
                if (onReady != null) {
                    onReady.run();
                }
            }

            @Override
            public void onSuccess() {
                if (onReady != null) {
                    onReady.run();
                }
            }
        });
    }

    private void applyTestFlag(Context context, GameConfig config) {
        Bundle metaData = DeviceUtil.getMetaData(context);
        if (metaData != null) {
            // Defaults to the current flag, so a missing key leaves it unchanged. With no
            // meta-data bundle, the flag is not touched at all.
            boolean test = metaData.getBoolean(TEST_KEY, config.isTest());
            config.setTest(test);
        }
    }

    /**
     * For example, if two calls arrive while initState is 1, both listeners are queued and no
     * second request is sent. When a non-null config comes back, initState becomes 2 and both get
     * onSuccess. A null listener is not queued, but it still triggers a fetch when initState is 0.
     */
    private void requestInit(final Context context, final InitListener listener) {
        if (2 == initState) {
            if (null != listener) {
                listener.onSuccess();
            }
            return;
        }
        if (null != listener) {
            initListeners.add(listener);
        }
        if (1 == initState) {
            return;
        }
        initState = 1;
        String appId = config.getAppId();
        // The same string is used in the request and in the cache key, so each SDK version caches
        // separately.
        String version = "2.3.5(47)";
        fetchRemoteConfig(context, appId, version, new ConfigCallback() {
            @Override
            public void onConfigLoaded(AppConfig remoteConfig) {
                if (remoteConfig != null) {
                    // A cached config returned after a failed fetch also lands here and counts as
                    // success.
                    config.setParams(remoteConfig);
                    initState = 2;
                    for (int i = 0; i < initListeners.size(); i++) {
                        InitListener initListener = initListeners.get(i);
                        if (initListener != null) {
                            initListener.onSuccess();
                        }
                    }
                } else {
                    // Going back to 0 lets the next requestInit or checkInit try again.
                    initState = 0;
                    for (int i = 0; i < initListeners.size(); i++) {
                        InitListener initListener = initListeners.get(i);
                        if (initListener != null) {
                            initListener.onFailure();
                        }
                    }
                }
                // Cleared after notifying, so each listener is called only once.
                initListeners.clear();
            }
        });
    }

    private void fetchRemoteConfig(final Context context, final String appId, final String version, final ConfigCallback callback) {
        HttpParams params = new HttpParams();
        params.put(StringUtil.decode("=..U:"), appId);
        params.put(StringUtil.decode("=..H9,+5/0"), version);
        params.put(StringUtil.decode(";/0857H9,+5/0"), StringUtil.decode("n"));
        params.put(StringUtil.decode("/+J%.9"), StringUtil.decode("=0:,/5:"));

        // The same number is used below as the key that selects the config group from the response
        // map.
        params.put(StringUtil.decode(".=,=1[/:9+"), String.valueOf(610100));
        params.put(StringUtil.decode(".,/(50;9"), String.valueOf(SdkSettings.getInstance().width));
        params.put(StringUtil.decode(";5*%"), String.valueOf(SdkSettings.getInstance().height));
        // The path puts the app id between fixed segments after the API base URL. That base URL is
        // the test URL when the config's test flag is set.
        HttpClient.getInstance().post(ApiUrls.getInstance().getApiUrl() + StringUtil.decode("o;/0857o") + appId + StringUtil.decode("o79*[/0857+o;=;69"), params, new ResponseCallback<Result<Map<Integer, List<ConfigParam<AppConfig>>>>>(context.getMainLooper()) {
            @Override
            public void onResponse(Request request, Response<Result<Map<Integer, List<ConfigParam<AppConfig>>>>> response) {
                // Stays null on every failure branch: an unsuccessful response, a null body, a
                // nonzero error code, null data, or a missing or empty group.
                AppConfig remoteConfig = null;
                if (!response.isSuccessful()) {
                    Logger.error(getTag(), StringUtil.decode("2/=:N=,=1+d~;/:9a") + (response.getMessage()));
                } else {
                    Result<Map<Integer, List<ConfigParam<AppConfig>>>> result = response.getBody();
                    if (result == null) {
                        Logger.error(getTag(), StringUtil.decode("2/=:N=,=1+d~</:%a0)22"));
                    } else if (result.getErrorCode() != 0) {
                        Logger.error(getTag(), StringUtil.decode("2/=:N=,=1+d~9,,[/:9a") + (result.getErrorCode()) + StringUtil.decode("~9,,Q+7a") + result.getErrorMessage());
                    } else {
                        Map<Integer, List<ConfigParam<AppConfig>>> data = result.getData();
                        if (data == null) {
                            Logger.error(getTag(), StringUtil.decode("2/=:N=,=1+d~:=*=a0)22"));
                        } else {
                            List<ConfigParam<AppConfig>> params = data.get(610100);
                            if (params == null || params.isEmpty()) {
                                Logger.error(getTag(), StringUtil.decode("2/=:N=,=1+d~91.*%"));
                            } else {
                                // Only the first entry of the group is used, and the rest are
                                // ignored.
                                remoteConfig = params.get(0).getParamValue();
                            }
                        }
                    }
                }
                // A fresh config overwrites the cache. Otherwise the cached copy, which may be
                // null, is passed on in its place.
                if (remoteConfig != null) {
                    saveCachedConfig(context, appId, version, remoteConfig);
                } else {
                    remoteConfig = loadCachedConfig(context, appId, version);
                }
                callback.onConfigLoaded(remoteConfig);
            }

            @Override
            public void onFailure(Request request, Throwable e) {
                Logger.error(getTag(), StringUtil.decode("2/=:N=,=1+d~") + e.getMessage());
                // Network failures fall back to the cache too, so callers get the same result they
                // would for a bad response.
                AppConfig cached = loadCachedConfig(context, appId, version);
                callback.onConfigLoaded(cached);
            }
        });
    }

    private AppConfig loadCachedConfig(Context context, String appId, String version) {
        // For app id "abc" the key is CACHE_PREFIX + "abc-2.3.5(47)".
        String key = CACHE_PREFIX + appId + "-" + version;
        String json = KeyValueStore.getInstance(context).getString(key, null);
        // A missing or empty entry gives null. JSON that cannot be parsed is logged and also gives
        // null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson converter = new Gson();
        try {
            return converter.fromJson(json, AppConfig.class);
        } catch (Exception e) {
            Logger.warn(TAG, StringUtil.decode(".=,+9~4+/0~9,,/,d~") + e.getMessage());
            return null;
        }
    }

    private void saveCachedConfig(Context context, String appId, String version, AppConfig params) {
        String key = CACHE_PREFIX + appId + "-" + version;
        // Written with Gson under the same key that loadCachedConfig reads.
        String json = new Gson().toJson(params);
        KeyValueStore.getInstance(context).putString(key, json);
    }

    /**
     * These two values together match the "2.3.5(47)" string sent in the headers and in the config
     * request.
     */
    public static String getVersionName() {
        return "2.3.5";
    }

    public static int getVersionCode() {
        return 47;
    }

    /**
     * The singleton is built when this holder loads and is shared by all callers of getInstance.
     */
    public static class NewsSdkHolder {
        public static NewsSdk instance = new NewsSdk();

        public static NewsSdk get() {
            return instance;
        }
    }

    public NewsSdk() {

    }

}

/*
 * A single process-wide instance that sets up the game SDK and loads its remote params. init
 * checks and stores the config, sets up the API URLs, and starts a params fetch.
 * runWhenInitialized lets pages wait for that fetch or start a new one. startInit keeps a
 * three-state flag and a list of waiting listeners, so calls that come in during a fetch share it.
 * fetchParams posts to the config endpoint and falls back to a cached copy when that fails. Once
 * params arrive they are stored, applyParams starts DyAdApi, and the waiting listeners are told.
 */
package com.mob.gamesdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.duoyou.task.openapi.DyAdApi;
import com.mob.newssdk.ApiUrls;
import com.mob.newssdk.StatsReporter;
import com.mob.newssdk.utils.ConfigValidator;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.bravavik.android.log.Logger;
import com.bravavik.android.storage.KeyValueStore;
import com.google.gson.Gson;
import news.http.HttpClient;
import news.http.HttpParams;
import news.http.Request;
import news.http.Response;
import news.http.ResponseCallback;
import news.model.AppConfig;
import news.model.ConfigParam;
import news.model.Result;

public class GameSdk {

    public static String getVersionName() {
        return "1.1.1";
    }

    public static int getVersionCode() {
        return 12;
    }

    public static GameSdk getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Turns false when init hits UnsatisfiedLinkError and never turns back, so runWhenInitialized
     * then fails at once.
     */
    public boolean nativeAvailable = true;
    // 0: 未初始化, 1: 初始化中, 2: 已初始化
    public int initState = 0;
    /**
     * Listeners waiting on the fetch in progress; the list is emptied after each result, so each
     * listener is told once.
     */
    public List<InitListener> initListeners = new ArrayList<>();
    public GameConfig config;
    /**
     * Set at the start of init, even when the native setup fails later.
     */
    public boolean working;

    public static class InstanceHolder {
        public static GameSdk INSTANCE = new GameSdk();

        public static GameSdk get() {
            return INSTANCE;
        }
    }

    public GameSdk() {
    }

    public void init(Context context, GameConfig config, InitListener listener) {
        // 初始化SDK
        ConfigValidator.check(context, "context");
        ConfigValidator.check(config, "config");
        Logger.setLevel(config.isDebug() ? Log.DEBUG : Log.ERROR);
        this.working = true;
        // Only the application context is kept and passed on, so the caller's activity is not held
        // by the pending request.
        context = context.getApplicationContext();
        this.config = config;
        try {
            ApiUrls.getInstance().init(context, this.config);
        } catch (UnsatisfiedLinkError e) {
            Logger.warn("gamesdk", "请用真机运行");
            // Returns before stats and the params fetch, so initState stays 0.
            nativeAvailable = false;
            if (null != listener) {
                listener.onFailure();
            }
            return;
        }
        StatsReporter.getInstance().setConfig(this.config);
        startInit(context, listener);
        // Reported after startInit has begun the fetch; a fetch that ends later does not delay
        // this.
        StatsReporter.getInstance().reportInit(context);
    }

    public boolean isWorking() {
        return working;
    }

    public void setUserId(String userId) {
        // AppGameFragment sees the new user on its next loadGame, because that value differs from
        // the one it last showed.
        ConfigValidator.check(null != config, "GameSdk is not initialized");
        config.setUserId(userId);
    }

    public GameConfig requireConfig() {
        ConfigValidator.check(null != config, "GameSdk is not initialized");
        return this.config;
    }

    public void runWhenInitialized(Context context, Runnable onSuccess, Runnable onFailure) {
        ConfigValidator.check(null != config, "GameSdk is not initialized");
        if (!nativeAvailable) {
            Logger.warn("gamesdk", "请用真机运行");
            if (null != onFailure) {
                onFailure.run();
            }
            return;
        }
        context = context.getApplicationContext();
        // The runnables are wrapped in a listener. When params are already loaded, onSuccess runs
        // within this call.
        startInit(context, new InitListener() {
            @Override
            public void onSuccess() {
                if (null != onSuccess) {
                    onSuccess.run();
                }
            }

            @Override
            public void onFailure() {
                Logger.warn("gamesdk", "拉取配置失败");
                if (null != onFailure) {
                    onFailure.run();
                }
            }
        });
    }

    /**
     * Trace: in state 0 the listener is queued, the state becomes 1 and a fetch starts. A second
     * call during state 1 only queues its listener. Non-null params set state 2 and notify every
     * queued listener; null sets 0, so the next call fetches again.
     */
    public final void startInit(Context context, InitListener listener) {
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
        // The version label is also part of the cache key, so params cached under one label are
        // not read under another.
        fetchParams(context, config.getAppId(), "1.1.1(12)", new ParamsCallback() {
            @Override
            public void onParamsLoaded(AppConfig params) {
                if (null != params) {
                    // Params are stored before success is reported, so listeners can read them
                    // through requireConfig().getParams().
                    config.setParams(params);
                    applyParams(context, params);
                    initState = 2;
                    for (InitListener listener : initListeners) {
                        listener.onSuccess();
                    }
                } else {
                    initState = 0;
                    for (InitListener listener : initListeners) {
                        listener.onFailure();
                    }
                }
                initListeners.clear();
            }
        });
    }

    /**
     * DyAdApi starts only when the params carry an app id; without one AppGameFragment shows its
     * no-permission message.
     */
    public final void applyParams(Context context, AppConfig params) {
        // 初始化 DyAdApi
        if (!TextUtils.isEmpty(params.getAppId())) {
            DyAdApi.getDyAdApi().init(context, params.getAppId(), params.getAppKey(), null);
        }
    }

    public final void fetchParams(Context context, String appId, String appVersion, ParamsCallback callback) {
        HttpParams query = new HttpParams();
        query.put("appId", appId);
        query.put("appVersion", appVersion);
        query.put("configVersion", "0");
        query.put("osType", "android");
        // The same param code is used in this request and to pick the list out of the response
        // map.
        query.put("paramCodes", String.valueOf(610400));
        HttpClient.getInstance().post(ApiUrls.getInstance().getApiUrl() + "/config/" + appId + "/getConfigs/cache", query,
                new ResponseCallback<Result<Map<Integer, List<ConfigParam<AppConfig>>>>>(context.getMainLooper()) {
            @Override
            public void onResponse(Request call, Response<Result<Map<Integer, List<ConfigParam<AppConfig>>>>> response) {
                AppConfig params = null;
                if (!response.isSuccessful()) {
                    Logger.error("gamesdk", "loadParams: code=" + response.getCode());
                } else {
                    Result<Map<Integer, List<ConfigParam<AppConfig>>>> body = response.getBody();
                    if (null == body) {
                        Logger.error("gamesdk", "loadParams: body=null");
                    } else if (0 != body.getErrorCode()) {
                        Logger.error("gamesdk", "loadParams: errCode=" + body.getErrorCode() + " errMsg=" + body.getErrorMessage());
                    } else {
                        Map<Integer, List<ConfigParam<AppConfig>>> data = body.getData();
                        if (null == data) {
                            Logger.error("gamesdk", "loadParams: data=null");
                        } else {
                            List<ConfigParam<AppConfig>> codeParams = data.get(610400);
                            if (null == codeParams || codeParams.isEmpty()) {
                                Logger.error("gamesdk", "loadParams: empty");
                            } else {
                                // Only the first entry for the code is used.
                                params = codeParams.get(0).getParamValue();
                            }
                        }
                    }
                }
                // 拉取成功时缓存参数，失败时使用缓存
                if (null != params) {
                    saveParams(context, appId, appVersion, params);
                } else {
                    params = loadParams(context, appId, appVersion);
                }
                // Gets null only when neither the fetch nor the cache gives params.
                callback.onParamsLoaded(params);
            }

            @Override
            public void onFailure(Request call, Throwable error) {
                // A cancelled call calls nothing back, so the callback is not invoked.
                if (!call.isCancelled()) {
                    Logger.error("gamesdk", "loadParams: " + error.getMessage());
                    AppConfig params = loadParams(context, appId, appVersion);
                    callback.onParamsLoaded(params);
                }
            }
        });
    }

    public final AppConfig loadParams(Context context, String appId, String appVersion) {
        // Example: app id "x" and label "1.1.1(12)" give the key "GameParams-x-1.1.1(12)".
        String json = KeyValueStore.getInstance(context).getString("GameParams-" + appId + "-" + appVersion, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson parser = new Gson();
        try {
            return parser.fromJson(json, AppConfig.class);
        } catch (Exception e) {
            // A parse error is treated like a missing cache entry and gives null.
            Logger.warn("gamesdk", "parse json error: " + e.getMessage());
            return null;
        }
    }

    public final void saveParams(Context context, String appId, String appVersion, AppConfig params) {
        String json = new Gson().toJson(params);
        KeyValueStore.getInstance(context).putString("GameParams-" + appId + "-" + appVersion, json);
    }

    public interface InitListener {
        void onSuccess();

        void onFailure();
    }

    public interface ParamsCallback {
        void onParamsLoaded(AppConfig params);
    }
}

package com.mob.gamesdk;

import android.content.Context;
import android.text.TextUtils;

import com.duoyou.task.openapi.DyAdApi;
import com.bravavik.android.rc.b;
import com.bravavik.android.rc.c;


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

/**
 * This is a process-wide singleton. Its fields are not synchronized, and the fetch callback is
 * built with the main looper.
 */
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

    public boolean nativeAvailable = true;
    // 0: 未初始化, 1: 初始化中, 2: 已初始化
    public int initState = 0;
    public List<InitListener> initListeners = new ArrayList<>();
    public GameConfig config;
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
        Logger.setLevel(config.isDebug() ? 3 : 6);
        com.bravavik.android.bc.b.a(config, "context");
        com.bravavik.android.bc.b.a(config, "config");
        this.working = true;
        // Keeping the application context avoids holding an Activity in the singleton.
        context = context.getApplicationContext();
        this.config = config;
        try {
            com.bravavik.android.qc.a.c().a(context, this.config);
        } catch (UnsatisfiedLinkError e) {
            Logger.warn("gamesdk", "请用真机运行");
            nativeAvailable = false;
            return;
        }
        com.bravavik.android.qc.b.a().a(this.config);
        startInit(context, listener);
        com.bravavik.android.qc.b.a().a(context);
    }

    public boolean isWorking() {
        return working;
    }

    public void setUserId(String userId) {
        com.bravavik.android.bc.b.a(null != config, "GameSdk is not initialized");
        config.setUserId(userId);
    }

    public GameConfig requireConfig() {
        com.bravavik.android.bc.b.a(null != config, "GameSdk is not initialized");
        return this.config;
    }

    /**
     * Precondition: init has already set config. Either runnable may be null.
     */
    public void runWhenInitialized(Context context, Runnable onSuccess, Runnable onFailure) {
        com.bravavik.android.bc.b.a(null != config, "GameSdk is not initialized");
        if (!nativeAvailable) {
            Logger.warn("gamesdk", "请用真机运行");
            if (null != onFailure) {
                onFailure.run();
            }
            return;
        }
        context = context.getApplicationContext();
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
     * In state 2 the listener is called immediately. In state 1 it joins the in-flight fetch. In
     * state 0 it is queued and a fetch starts. Failure resets to 0, so the next call fetches
     * again.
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
        // This must match getVersionName and getVersionCode, "1.1.1" and 12. It also forms part of
        // the cache key, so a new version never reads params cached by an older one.
        fetchParams(context, config.getAppId(), "1.1.1(12)", new ParamsCallback() {
            @Override
            public void onParamsLoaded(b params) {
                if (null != params) {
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
                // Clearing the list ensures that each queued listener is notified exactly once.
                initListeners.clear();
            }
        });
    }

    public final void applyParams(Context context, b params) {
        // 初始化 DyAdApi
        if (!TextUtils.isEmpty(params.a())) {
            DyAdApi.getDyAdApi().init(context, params.a(), params.b(), null);
        }
    }

    public final void fetchParams(Context context, String appId, String appVersion, ParamsCallback callback) {
        HttpParams query = new HttpParams();
        query.put("appId", appId);
        query.put("appVersion", appVersion);
        query.put("configVersion", "0");
        query.put("osType", "android");
        // 610400 is both the requested code and the key read from the response at data.get, so the
        // two must stay equal.
        query.put("paramCodes", String.valueOf(610400));
        HttpClient.getInstance().post(com.bravavik.android.qc.a.c().a() + "/config/" + appId + "/getConfigs/cache", query,
                new ResponseCallback<com.bravavik.android.rc.a<Map<Integer, List<c<b>>>>>(context.getMainLooper()) {
            @Override
            public void onResponse(Request call, Response<com.bravavik.android.rc.a<Map<Integer, List<c<b>>>>> response) {
                b params = null;
                if (!response.isSuccessful()) {
                    Logger.error("gamesdk", "loadParams: code=" + response.getCode());
                } else {
                    com.bravavik.android.rc.a<Map<Integer, List<c<b>>>> body = response.getBody();
                    if (null == body) {
                        Logger.error("gamesdk", "loadParams: body=null");
                    } else if (0 != body.b()) {
                        Logger.error("gamesdk", "loadParams: errCode=" + body.b() + " errMsg=" + body.c());
                    } else {
                        Map<Integer, List<c<b>>> data = body.a();
                        if (null == data) {
                            Logger.error("gamesdk", "loadParams: data=null");
                        } else {
                            List<c<b>> codeParams = data.get(610400);
                            if (null == codeParams || codeParams.isEmpty()) {
                                Logger.error("gamesdk", "loadParams: empty");
                            } else {
                                // Only the first entry for the code is used.
                                params = codeParams.get(0).a();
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
                callback.onParamsLoaded(params);
            }

            @Override
            public void onFailure(Request call, Throwable error) {
                if (!call.isCancelled()) {
                    Logger.error("gamesdk", "loadParams: " + error.getMessage());
                    // On a transport error, cached params are used, the same as with a bad
                    // response.
                    b params = loadParams(context, appId, appVersion);
                    callback.onParamsLoaded(params);
                }
            }
        });
    }

    public final b loadParams(Context context, String appId, String appVersion) {
        // Example key: appId "abc" with version "1.1.1(12)" gives "GameParams-abc-1.1.1(12)". A
        // missing value returns null, which startInit treats as a failed init.
        String json = KeyValueStore.getInstance(context).getString("GameParams-" + appId + "-" + appVersion, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson parser = new Gson();
        try {
            // Parse errors also yield null, so a corrupt cache counts the same as no cache.
            return parser.fromJson(json, b.class);
        } catch (Exception e) {
            Logger.warn("gamesdk", "parse json error: " + e.getMessage());
            return null;
        }
    }

    public final void saveParams(Context context, String appId, String appVersion, b params) {
        Gson parser = new Gson();
        String json = parser.toJson(params);
        KeyValueStore.getInstance(context).putString("GameParams-" + appId + "-" + appVersion, json);
    }

    public interface InitListener {
        void onSuccess();

        void onFailure();
    }

    public interface ParamsCallback {
        void onParamsLoaded(b params);
    }
}

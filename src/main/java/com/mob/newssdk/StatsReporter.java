/*
 * Sends statistics events to the stats URL from ApiUrls. reportInit and reportEvent each build a
 * parameter map and wrap it with a fixed event type and the config's user id in an EventBatch.
 * sendRequest then posts it and only logs problems in the response. setConfig must be called
 * first, because both report methods read config. NewsSdk.init does this only when the SDK is
 * available, before it calls reportInit.
 */
package com.mob.newssdk;

import android.content.Context;

import com.bravavik.android.util.DeviceUtil;
import com.mob.gamesdk.GameConfig;
import com.bravavik.android.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import news.http.Request;
import news.http.ResponseCallback;
import news.http.Response;
import news.http.HttpClient;
import com.bravavik.android.log.Logger;
import news.model.EventBatch;
import news.model.Result;

public class StatsReporter {

    public static final String TAG = StringUtil.decode("09'++:3");
    /**
     * Two fixed type codes: the first is used for the init report, the second for single events
     * sent by reportEvent.
     */
    public static final String INIT_EVENT_TYPE = StringUtil.decode("knnnnn");
    public static final String SUBMIT_EVENT_TYPE = StringUtil.decode("knnnnj");

    public GameConfig config;

    public static StatsReporter getInstance() {
        return StatsReporterHolder.get();
    }

    public void setConfig(GameConfig config) {
        this.config = config;
    }

    public static String getTag() {
        return TAG;
    }

    public void reportInit(Context context) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(StringUtil.decode("8"), StringUtil.decode("09'+"));
        // The debuggable state is sent as 1 or 0 rather than as a boolean.
        params.put(StringUtil.decode("5+U0+*=22"), DeviceUtil.isDebuggable(context) ? 1 : 0);
        String deviceUid = DeviceUtil.getDeviceId(context);
        params.put(StringUtil.decode("0"), deviceUid);
        params.put(StringUtil.decode("."), context.getPackageName());
        sendRequest(new EventBatch(INIT_EVENT_TYPE, config.getUserId(), params));
    }

    public void reportEvent(String event) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The caller's event string is sent under a single key.
        params.put(StringUtil.decode("5"), event);
        sendRequest(new EventBatch(SUBMIT_EVENT_TYPE, config.getUserId(), params));
    }

    private void sendRequest(EventBatch events) {
        // getStatsUrl returns the test base URL when the test flag is set, so test builds post
        // events to the test host.
        String url = ApiUrls.getInstance().getStatsUrl() + StringUtil.decode("o:=*=q,9./,*o,9./,*Z=*=o).2/=:");
        HttpClient.getInstance().post(url, events, new ResponseCallback<Result>(true) {
            @Override
            public void onResponse(Request request, Response<Result> response) {
                // The checks run in order: an unsuccessful response, then a null body, then a
                // nonzero error code. Each one only logs, and nothing is retried.
                if (!response.isSuccessful()) {
                    Logger.error(getTag(), StringUtil.decode(";/:9a") + (response.getMessage()));
                    return;
                }
                if (response.getBody() == null) {
                    Logger.error(getTag(), StringUtil.decode("</:%a0)22"));
                    return;
                }
                if (response.getBody().getErrorCode() != 0) {
                    Logger.error(getTag(), StringUtil.decode("9,,[/:9a") + (response.getBody().getErrorCode()) + StringUtil.decode("~9,,Q+7a") + response.getBody().getErrorMessage());
                }
            }

            @Override
            public void onFailure(Request request, Throwable e) {
                // Cancelled requests are not logged as errors.
                if (!request.isCancelled()) {
                    Logger.error(getTag(), e.getMessage());
                }
            }
        });
    }

    /**
     * The instance is created once when this holder loads, so every getInstance call returns the
     * same reporter.
     */
    public static class StatsReporterHolder {
        public static StatsReporter instance = new StatsReporter();

        public static StatsReporter get() {
            return instance;
        }
    }

    public StatsReporter() {

    }
}

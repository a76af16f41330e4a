/*
 * Sends one ad event report through a single shared instance, posting its fields as parameters to
 * the report url that UrlConfig gives. The numeric arguments go as their decimal text. The
 * server's answer is ignored and a failure is only logged, so a caller learns nothing of the
 * outcome.
 */
package com.bravavik.android.config;

import com.bravavik.android.log.Logger;

import news.http.HttpClient;
import news.http.HttpParams;
import news.http.Request;
import news.http.Response;
import news.http.ResponseCallback;

/**
 * Reports an ad event of a slot (type 8: the slot was blocked) to the report server.
 */
public class AdReporter {

    /**
     * Created when the class loads, so getInstance never returns null and needs no lock.
     */
    private static final AdReporter instance = new AdReporter();

    public static AdReporter getInstance() {
        return instance;
    }

    public void report(String adSourceId, String slotId, String slotGroupId, String sourceId, String sourceSlotId, int type, int status, String code, String msg, int blockMinutes) {
        HttpParams params = new HttpParams();
        params.put("adSourceId", adSourceId);
        params.put("slotId", slotId);
        params.put("slotGroupId", slotGroupId);
        params.put("sourceId", sourceId);
        params.put("sourceSlotId", sourceSlotId);
        params.put("type", String.valueOf(type));
        params.put("status", String.valueOf(status));
        params.put("code", code);
        params.put("msg", msg);
        params.put("blockMinutes", String.valueOf(blockMinutes));
        HttpClient.getInstance().post(UrlConfig.getInstance().getReportUrl(), params, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Request request, Response<Object> response) {
            }

            @Override
            public void onFailure(Request request, Throwable error) {
                // Only logged: the report is not sent again.
                Logger.warn("AdReporter", "report failed: " + error.getMessage());
            }
        });
    }
}

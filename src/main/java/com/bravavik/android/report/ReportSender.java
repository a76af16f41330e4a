/*
 * Fires one GET per tracking URL through the shared HttpClient and only logs the outcome: a debug
 * line for each success and an error-log entry with code 0 for each failure. The single instance
 * is created when SingletonHolder is first used.
 */
package com.bravavik.android.report;

import com.bravavik.android.log.Logger;

import news.http.HttpClient;
import news.http.ResponseHandler;

/** Calls tracking urls with a GET each; a failed call goes to the error log. */
public class ReportSender {

    public static class SingletonHolder {
        public static final ReportSender INSTANCE = new ReportSender();
    }

    public void send(String[] urls) {
        for (final String url : urls) {
            HttpClient.getInstance().get(url, new ResponseHandler() {
                @Override
                public void onSuccess(byte[] buffer) {
                    Logger.debug("ReportSender", "sent " + url);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    ErrorLogger.log("ReportSender", 0, url + ": " + throwable);
                }
            });
        }
    }
}

package com.yd.newsdk.sdk.core.data.report.log.type;

/** Stand-in for the YdSDK's log types (not served by any registry): each with its server path. */
public enum LogType {
    REQUEST("log/request"),
    ERROR("log/error");

    public final String path;

    LogType(String path) {
        this.path = path;
    }
}

package com.bravavik.android.request;

import com.bravavik.android.report.ReportInfo;

/** The body of a media config request: the app and device facts. */
public class ConfigRequest {
    public final ReportInfo info;

    public ConfigRequest(ReportInfo info) {
        this.info = info;
    }
}

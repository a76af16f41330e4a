package com.bravavik.android.ad2;

import android.app.Activity;
import android.view.ViewGroup;

import com.bravavik.android.error.AdError2;
import com.bravavik.android.log.Logger;
import com.dormelor.sdk.event.http.databean.AdBean;

import java.util.List;

/**
 * The state of a grouped load that its groups share: pending while groups are left to run,
 * cancelled while the current group runs (the next one waits for it), the current group's stats
 * and the result text.
 */
public class AdReporter {
    public volatile boolean pending;
    public volatile boolean cancelled;
    public LoadStats stats = new LoadStats();
    public StringBuffer buffer = new StringBuffer();
    public BaseListener listener;
    public AdConfig2 config;
    public List<AdBean> adList;
    public String posId;
    public Activity activity;
    public ViewGroup container;
    public AdSession callback;

    /** Opens a group: the next one waits until this one has ended. */
    public void reset() {
        cancelled = true;
    }

    /** No group brought an ad in its time. */
    public boolean isTimeout() {
        return !isComplete();
    }

    public boolean isComplete() {
        return stats.isComplete();
    }

    /** Logs an ad's error and adds it to the result text. */
    public void reportError(String adType, int code, String msg) {
        Logger.error(new AdError2(code, msg));
        buffer.append(String.format("{[%s] code:%d, message:%s}", adType, code, msg));
    }
}

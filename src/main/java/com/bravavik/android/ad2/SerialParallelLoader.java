/*
 * Loads ads in groups: the ads within a group load in parallel, and groups are taken in order.
 * startLoading splits the ad list into groups of execNum ads and starts a thread running
 * waitForGroups. That thread pops groups and opens each one with loadGroup until pending turns
 * false, then reports a timeout (141) or the buffered result (110) to the listener. loadGroup
 * resets the shared state, gives the group fresh LoadStats and a GroupQueue, and starts a
 * GroupTimer whose GroupCallback sends the ads to the thread pool. Every setter must run before
 * start, because startLoading reads config, adList and listener.
 */
package com.bravavik.android.ad2;

import android.app.Activity;
import android.view.ViewGroup;

import com.dormelor.sdk.event.http.databean.AdBean;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import com.bravavik.android.log.Logger;
import com.bravavik.android.error.AdError2;

/**
 * 分组加载广告：组内并行，组与组之间串行
 */
public class SerialParallelLoader extends AdReporter {

    /**
     * Counts the groups opened by this loader. loadGroup increments it before naming the group, so
     * the first group's key ends in [1].
     */
    public AtomicInteger groupCounter = new AtomicInteger();
    /**
     * A cached pool grows as needed, so all ads of a group can load at once.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();
    public LinkedList<List<AdBean>> pendingGroups = new LinkedList<>();
    /**
     * Incremented before each loadGroup call, so the first group gets index 1; GroupCallback
     * stamps that index onto each ad.
     */
    public int groupIndex = 0;


    public static SerialParallelLoader create() {
        return new SerialParallelLoader();
    }

    private void waitForGroups() {
        // Loops without blocking while pending is true. The loop ends only when another thread
        // clears pending, or when the queue is empty and cancelled is false. While cancelled is
        // true, groups are neither taken nor ended.
        while (pending) {
            if (!pendingGroups.isEmpty()) {
                if (!cancelled) {
                    loadGroup(pendingGroups.pop(), ++groupIndex);
                }
            } else {
                if (!cancelled) {
                    pending = false;
                }
            }
        }
        // Timeout is checked before completion, so a run that is both timed out and complete
        // reports only the 141 error.
        if (isTimeout()) {
            Logger.error(new AdError2(141, "get ad time out"));
            if (listener != null)
                listener.onError(config.getAdType(), 141, "get ad time out");
        } else if (isComplete()) {
            final String result = buffer.toString();
            if (listener != null)
                listener.onResult(config.getAdType(), 110, result, adList);
        }
    }


    /**
     * Cleared by GroupCallback.onTimeout from another thread; volatile makes that write visible to
     * other threads.
     */
    public volatile boolean running;

    public void start() {
        startLoading();
    }

    public GroupTimer timer;

    /**
     * 设置广告
     */
    public SerialParallelLoader setAds(List<AdBean> adList) {
        this.adList = adList;
        return this;
    }

    public final void loadGroup(final List<AdBean> list, int index) {
        AtomicInteger counter = groupCounter;
        counter.getAndIncrement();
        final String key = String.format("SerialPlusParallel[%d]", counter.get());

        Logger.debug("", "[" + counter + "]" + " start");

        //打开一个新组前，先reset
        reset();

        stats = new LoadStats();
        GroupQueue queue = new GroupQueue();
        stats.queue = queue;

        int concurrentSize = list.size();

        // A timeout of 1000 ms or less falls back to 5000 ms; for example, 800 becomes 5000 while
        // 3000 is kept.
        long timeoutMillis = config.getTimeout() <= 1000L ? 5000L : config.getTimeout();

        // The callback captures the stats created just above, so it keeps them after the next
        // group replaces this.stats.
        GroupCallback cb = new GroupCallback(this, key, concurrentSize, list, index, queue, this);
        GroupTimer rt = new GroupTimer(timeoutMillis, cb);
        // The timer must be attached to the callback before start, because the callback cancels
        // it.
        cb.timer = rt;
        rt.start();
        this.timer = rt;
    }


    @Override
    public synchronized void reset() {
        super.reset();
    }

    public void release() {
    }

    public void startLoading() {
        // A null stats means the parent set nothing up, so loading stops with error 105.
        if (stats == null) {
            Logger.error(new AdError2(105, "Not properly initialized, the constructor must be exec super()"));
            return;
        }
        pending = true;
        buffer = new StringBuffer();
        pendingGroups = splitGroups(adList, config.getExecNum());
        int size = pendingGroups.size();
        // An empty ad list gives no groups, so the listener gets error 107 with an empty ad type.
        if (size == 0) {
            pending = false;
            Logger.error(new AdError2(107, "no ad"));
            if (listener != null)
                listener.onError("", 107, "no ad");
        } else {
            // waitForGroups runs on its own thread so that start returns at once.
            new Thread(this::waitForGroups).start();
        }

    }


    public SerialParallelLoader setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public SerialParallelLoader setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public SerialParallelLoader setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public SerialParallelLoader setListener(BaseListener listener) {
        this.listener = listener;
        return this;
    }

    public SerialParallelLoader setConfig(AdConfig2 config) {
        this.config = config;
        return this;
    }

    public SerialParallelLoader setCallback(AdSession callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Cuts the list into consecutive sublists of quantity ads, with the last one shorter; for
     * example, 7 ads with quantity 3 give sizes 3, 3 and 1. quantity must be at least 1, which
     * AdLoader.loadAds ensures for a non-empty list. The sublists are views of list, so list must
     * not change structurally while groups load.
     */
    public final LinkedList<List<AdBean>> splitGroups(List<AdBean> list, int quantity) {
        LinkedList<List<AdBean>> listLinkedList = new LinkedList<>();
        int adSize = list.size();
        Logger.debug("", String.format("quantity=>%s,adSize=>%s", quantity, adSize));
        for (int i = 0; i < adSize; ) {
            int off = i + quantity;
            listLinkedList.add(list.subList(i, off > adSize ? adSize : off));
            i = off;
        }
        return listLinkedList;
    }
}

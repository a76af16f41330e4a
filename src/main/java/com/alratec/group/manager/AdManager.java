package com.alratec.group.manager;

import android.view.View;
import android.view.ViewGroup;

import com.alratec.group.work.BaseNativeWorker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The manager of one ad place: its workers by platform, the records of their channels, and, in
 * bidding mode (compete), the auction in which the highest loaded bid is shown. What it is told
 * goes to its owner's listener; the shown ad goes into its container.
 */
public class AdManager {

    /** The owner's side: each thing the manager is told, with the platform it came from. */
    public interface Listener {
        void onEvent(String platform, String event);
    }

    /** No more ads are taken or reported: one was closed or the place failed. */
    public static final int DONE = 2;

    public final ViewGroup container;
    public final boolean compete;
    private final Listener listener;
    private final Map<String, BaseNativeWorker> workers = new LinkedHashMap<>();
    private final Map<String, ChannelWorker> channels = new LinkedHashMap<>();
    private int state;
    private int adCount;
    private BaseNativeWorker winner;

    public AdManager(ViewGroup container, boolean compete, Listener listener) {
        this.container = container;
        this.compete = compete;
        this.listener = listener;
    }

    public void addWorker(BaseNativeWorker worker) {
        workers.put(worker.getPlatformName(), worker);
    }

    /** The workers by platform. */
    public Map<String, BaseNativeWorker> getWorkers() {
        return workers;
    }

    public AdManager getRegistry() {
        return this;
    }

    /** The record of a channel, made on first use. */
    public ChannelWorker getWorker(String channel) {
        ChannelWorker record = channels.get(channel);
        if (record == null) {
            record = new ChannelWorker();
            channels.put(channel, record);
        }
        return record;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getState() {
        return state;
    }

    public void onLoaded(BaseNativeWorker worker) {
        adCount++;
        listener.onEvent(worker.getPlatformName(), "loaded, price " + worker.price);
    }

    /**
     * A bid wins when nothing has won yet and no loaded worker bids more; the winner gets its win
     * notice, a loser its loss notice with the winning price.
     */
    public CompeteStatus compete(BaseNativeWorker worker) {
        if (winner == null) {
            for (BaseNativeWorker other : workers.values()) {
                if (other != worker && other.adStatus != null && other.price > worker.price) {
                    worker.reportLoss((int) other.price);
                    return CompeteStatus.FAIL;
                }
            }
            winner = worker;
            worker.sendWinNotice();
            return CompeteStatus.SUCCESS;
        }
        if (winner != worker) {
            worker.reportLoss((int) winner.price);
            return CompeteStatus.FAIL;
        }
        return CompeteStatus.SUCCESS;
    }

    /** Shows a winner's view; null when the worker has already put its view in the container. */
    public void showAd(String platform, View view) {
        if (view != null) {
            container.removeAllViews();
            container.addView(view);
        }
        listener.onEvent(platform, "shown in the container");
    }

    public void notifyReady(String platform) {
        listener.onEvent(platform, "ready");
    }

    public void notifyFail(int code) {
        listener.onEvent("", "failed " + code);
    }

    public void notifyExposure(String platform) {
        listener.onEvent(platform, "exposure");
    }

    public void notifyClick(String platform) {
        listener.onEvent(platform, "click");
    }

    public void notifyClose(String platform) {
        state = DONE;
        container.removeAllViews();
        listener.onEvent(platform, "closed");
    }

    public void notifyDislike(String platform, View view) {
        state = DONE;
        container.removeView(view);
        listener.onEvent(platform, "disliked");
    }
}

package com.alratec.group.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alratec.group.manager.AdManager;
import com.alratec.group.manager.ChannelWorker;
import com.alratec.group.manager.CompeteStatus;
import com.alratec.group.model.AdSlotsBean;
import com.alratec.group.strategy.AdStatus;

/**
 * A worker that loads one channel's ad for an AdManager. Handler message 1 starts the load. The
 * steps of a request are recorded on the channel's record, the results go to the manager, and in
 * bidding mode the manager decides whether this worker's ad is shown.
 */
public abstract class BaseNativeWorker {

    public Context context;
    public AdSlotsBean.BuyerBean buyerBean;
    public AdSlotsBean.ForwardBean forwardBean;
    public AdManager adManager;
    public String sdkId;
    public String slotId;
    public String channel;
    /** Keeps the channels' records; the manager. */
    public AdManager channelHolder;
    public ChannelWorker channelWorker;
    public Handler handler;
    public AdStatus adStatus;
    public CompeteStatus competeStatus;
    /** The bid of the loaded ad and the SDK's tag for it. */
    public double price;
    public String tagId;

    public abstract String getPlatformName();

    public abstract void loadAd();

    /** Joins the manager and makes the handler whose message 1 loads the ad. */
    public void initWorker() {
        handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 1) {
                loadAd();
            }
            return true;
        });
        channelHolder = adManager;
        if (adManager != null) {
            adManager.addWorker(this);
        }
    }

    public void showAd() {
    }

    public void cancel() {
    }

    public void onResume() {
    }

    public View getView() {
        return null;
    }

    public void release() {
    }

    public void sendWinNotice() {
    }

    public void reportLoss(int winnerPrice) {
    }

    private void record(String step) {
        if (channelWorker != null) {
            channelWorker.add(step);
        }
    }

    public void onChannelReady() {
        record("sdk check");
    }

    public void onSdkMissing() {
        record("sdk missing");
    }

    /** The request ends with an error code before anything loaded. */
    public void failWithCode(int code) {
        record("failed " + code);
        adManager.notifyFail(code);
    }

    public void startRequest() {
        record("sdk init");
    }

    public void onSessionReady() {
        record("sdk ready");
    }

    public void notifyRequestSent() {
        record("request");
    }

    public void onRequestStarted() {
        record("load");
    }

    public void prepareLoad() {
        adStatus = null;
        competeStatus = null;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /** The ad loaded: it now counts for the manager and bids with its price. */
    public void finishCompete() {
        record("loaded at " + price);
        adManager.onLoaded(this);
    }

    /** Whether the manager holds an auction, so that only the winner shows. */
    public boolean isCompeteMode() {
        return adManager != null && adManager.compete;
    }

    public void checkCompeteState() {
        competeStatus = adManager.compete(this);
    }

    /** Ready without an auction: the owner shows it with showAd or getView. */
    public void finishRender() {
        record("rendered");
        adManager.notifyReady(getPlatformName());
    }

    public void reportError(String message, int code) {
        record("error " + code + " " + message);
        adManager.notifyFail(code);
    }

    /** No ad view to show. */
    public void showFallback() {
        adManager.notifyFail(10140);
    }

    /** Whether the manager's container is on screen. */
    public boolean isVisibleToUser() {
        return adManager != null && adManager.container.isShown();
    }

    /** Sets the click area again when the ad is seen anew; a channel that has one overrides it. */
    public void refreshOptimizeArea() {
    }

    public void onExposureStart() {
        record("exposure");
    }

    public void onExposureEnd() {
        record("exposure reported");
    }

    public void onExposureDone() {
        record("exposure done");
    }

    public void onClickFinished() {
        record("click");
    }

    public void onDismissFinished() {
        record("click done");
    }

    public void onCloseFinished() {
        record("close");
    }
}

/*
 * Loads a banner through the JD SDK and places its rendered view into a host container for an
 * AdManager that coordinates several workers. requestAd reads sdk, slot and channel from the buyer
 * bean, initialises the SDK, then either arms a timeout message or calls loadAd at once. loadJdAd
 * builds a slot of the banner's size and registers a listener whose callbacks drive the rest of
 * the flow. A successful load records the price and calls finishCompete. A successful render
 * stores the view in bannerView, then either reports to the manager in compete mode or calls
 * finishRender, and showAd later moves bannerView into the container.
 */
package com.alratec.group.work.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.alratec.group.manager.AdManager;
import com.alratec.group.manager.AdWorkerListener;
import com.alratec.group.manager.CompeteStatus;
import com.alratec.group.manager.JadSdkManager;
import com.alratec.group.model.AdSlotsBean;
import com.alratec.group.strategy.AdChannelMapper;
import com.alratec.group.strategy.AdStatus;
import com.bravavik.android.log.Logger;
import com.alratec.group.tool.NetworkUtils;
import com.alratec.group.tool.ScreenUtils;
import com.alratec.group.tool.ThreadUtils;
import com.alratec.group.work.BaseNativeWorker;

import java.util.Map;

public class JdBannerWorker extends BaseNativeWorker implements AdWorkerListener {

    /**
     * Set by loadJdAd and read in onLoadSuccess for the price; onCompeteResult treats a null value
     * as a failed fill.
     */
    public com.bravavik.android.d2.a jdAd;
    /**
     * Delay in milliseconds before handler message 1 is sent in requestAd; zero or less means
     * loading is attempted immediately instead.
     */
    public final long timeout;
    /**
     * Banner size in dp; zero or less is replaced in loadAd by the screen width, and height by
     * width / 6.4.
     */
    public float width;
    public float height;
    /**
     * Filled only by onRenderSuccess; while it is null, showAd takes the fallback path and
     * onCompeteResult reports failure 10140.
     */
    public View bannerView;
    public final ViewGroup container;

    public JdBannerWorker(Context context, long timeout,
                          AdSlotsBean.BuyerBean buyerBean, AdSlotsBean.ForwardBean forwardBean,
                          AdManager adManager, float width, float height,
                          ViewGroup container) {
        this.context = context;
        this.timeout = timeout;
        this.buyerBean = buyerBean;
        this.adManager = adManager;
        this.forwardBean = forwardBean;
        this.width = width;
        this.height = height;
        this.container = container;
        initWorker();
    }

    @Override
    public String getPlatformName() {
        return "JD";
    }

    @Override
    public void requestAd() {
        // Without a manager nothing is requested, and neither a timeout nor a load is scheduled.
        if (adManager == null) {
            return;
        }
        sdkId = buyerBean.getSdkId();
        slotId = buyerBean.getSlotId();
        channel = AdChannelMapper.getChannel(buyerBean.getId());
        Logger.debug("OctopusGroup", "AdWorker chanel = " + channel);
        // SDK setup and session wiring happen only when a channel worker is registered for this
        // channel; otherwise the method still goes on to the timeout or load step below.
        if (channelHolder != null) {
            channelWorker = channelHolder.getRegistry().getWorker(channel);
            if (channelWorker != null) {
                onChannelReady();
                // When the SDK entry class is not on the classpath the request ends here: failure
                // 10151 is posted to the handler 10 ms later, so it arrives after requestAd has
                // returned, and no timeout or load is scheduled.
                boolean classExist = ScreenUtils.isClassAvailable("com.jd.ad.sdk.bl.initsdk.JADYunSdk");
                if (!classExist) {
                    onSdkMissing();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            failWithCode(10151);
                        }
                    }, 10);
                    Log.e("OctopusGroup", "JD sdk not import , will do nothing");
                    return;
                }
                startRequest();
                // The SDK is initialised with the buyer's sdk id before loadAd can build a slot.
                JadSdkManager.init(context, sdkId);
                String sessionId = com.bravavik.android.i2.b.ʾ();
                channelWorker.setSessionId(sessionId);
                onSessionReady();
                notifyRequestSent();
            }
        }
        Log.d("OctopusGroup", getPlatformName() + ":requestAd:" + sdkId + "====" + slotId + "===" + timeout);
        // A positive timeout defers loading to handler message 1; with none, loading starts now,
        // but only if the manager holds no ad yet and is not in the DONE state.
        if (timeout > 0) {
            handler.sendEmptyMessageDelayed(1, timeout);
        } else {
            if (adManager != null && adManager.getAdCount() < 1 && adManager.getState() != AdManager.DONE) {
                loadAd();
            }
        }
    }

    @Override
    public void showAd() {
        Log.d("OctopusGroup", "showJadBannerAd showAd()");
        // Without a rendered view or a container the fallback path is used; otherwise existing
        // children are removed so the container holds only this banner, sized by
        // createLayoutParams.
        if (bannerView == null || container == null) {
            showFallback();
        } else {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            container.addView(bannerView, createLayoutParams());
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public AdStatus getAdStatus() {
        return adStatus;
    }

    @Override
    public AdSlotsBean.BuyerBean getBuyerBean() {
        return buyerBean;
    }

    /**
     * Runs after render in compete mode: checkCompeteState sets competeStatus. On SUCCESS the
     * manager either shows bannerView or gets failure 10140 if the ad object or its view is
     * missing; on FAIL this worker only logs.
     */
    private void onCompeteResult() {
        if (adManager == null) {
            return;
        }
        Map map = adManager.getWorkers();
        Log.d("OctopusGroup", getPlatformName() + " BannerAdWorker:" + map.toString());
        checkCompeteState();
        if (competeStatus == CompeteStatus.SUCCESS) {
            if (jdAd == null || bannerView == null) {
                adManager.notifyFail(10140);
            } else {
                adManager.showAd(getPlatformName(), bannerView);
            }
        } else if (competeStatus == CompeteStatus.FAIL) {
            Log.d("OctopusGroup", "other worker shown," + getPlatformName() + " remove");
        }
    }

    private ViewGroup.LayoutParams createLayoutParams() {
        // Same defaults as loadAd, then converted by dipToPx; e.g. if the screen width returned is
        // 360, height becomes round(360 / 6.4) = round(56.25) = 56.
        if (width <= 0) {
            width = ScreenUtils.getScreenWidth(context);
        }
        if (height <= 0) {
            height = Math.round(width / 6.4f);
        }
        return new ViewGroup.LayoutParams(ScreenUtils.dipToPx(context, width), ScreenUtils.dipToPx(context, height));
    }

    @Override
    public void loadAd() {
        onRequestStarted();
        prepareLoad();
        // Size defaults are fixed here, before loadJdAd passes width and height to the slot
        // builder.
        if (width <= 0) {
            width = ScreenUtils.getScreenWidth(context);
        }
        if (height <= 0) {
            height = Math.round(width / 6.4f);
        }
        // loadJdAd runs on a ThreadUtils task when the network check fails, and directly on the
        // calling thread otherwise.
        if (!NetworkUtils.isAvailable(context)) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    loadJdAd();
                }
            });
        } else {
            loadJdAd();
        }
    }

    private void loadJdAd() {
        // Builds a slot from slotId and the current size, creates the ad object with it and
        // registers the listener; results arrive only through the listener callbacks.
        JADSlot.b builder = new JADSlot.b();
        builder.ʻ(slotId);
        JADSlot mSlot = builder.ʻ(width, height)
                .ʻ(false)
                .ʻ();
        jdAd = new com.bravavik.android.d2.a(context, mSlot);
        jdAd.ʻ(new com.bravavik.android.d2.b() {
            // Per-listener flags, and a new listener is made on each load, so the exposure and
            // click hooks below run once per load even if the SDK repeats a callback; the manager
            // notifications are not guarded by them.
            public boolean exposed;
            public boolean clicked;

            @Override
            public void onExposure() {
                Log.d("OctopusGroup", "showJdBannerAd Callback --> " + "onExposure()");
                adStatus = AdStatus.ADSHOW;
                // The manager is told of every exposure unless it is already DONE.
                if (adManager != null && adManager.getState() != AdManager.DONE) {
                    adManager.notifyExposure(getPlatformName());
                }
                if (!exposed) {
                    exposed = true;
                    onExposureStart();
                    onExposureEnd();
                    onExposureDone();
                }
            }

            @Override
            public void onClick() {
                Log.d("OctopusGroup", "showJdBannerAd Callback --> " + "onAdClicked()");
                if (adManager != null && adManager.getState() != AdManager.DONE) {
                    adManager.notifyClick(getPlatformName());
                }
                if (!clicked) {
                    clicked = true;
                    onClickFinished();
                    onDismissFinished();
                }
            }

            @Override
            public void onRenderSuccess(@NonNull View adView) {
                Log.d("OctopusGroup", "showJdBannerAd Callback --> " + "onRenderSuccess");
                // The rendered view is stored before branching, because onCompeteResult and the
                // later showAd both read bannerView.
                bannerView = adView;
                if(isCompeteMode()) {
                    onCompeteResult();
                } else {
                    finishRender();
                }

            }

            @Override
            public void onRenderFailure(int code, @NonNull String message) {
                Log.d("OctopusGroup", "showJdBannerAd Callback --> " + "onRenderFail() " + message);
                // Render and load failures both go through reportError with the SDK code and
                // message.
                reportError(message, code);
            }

            @Override
            public void onLoadFailure(int code, @NonNull String error) {
                Log.d("OctopusGroup", "showJdBannerAd Callback --> " + "onError: code = " + code + " ，message= " + error);
                reportError(error, code);
            }

            @Override
            public void onLoadSuccess() {
                Log.d("OctopusGroup", "showJdBannerAd Callback --> " + "onLoadSuccess() ");
                adStatus = AdStatus.ADLOAD;
                if (jdAd != null) {
                    // The price is taken only after a successful load; a setPrice exception is
                    // printed and swallowed so that finishCompete still runs.
                    int price = jdAd.ˉ().getPrice();
                    try {
                        setPrice(price);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                finishCompete();

            }

            @Override
            public void onClose() {
                Log.d("OctopusGroup", "showJdBannerAd Callback --> " + "onDislikeClicked()");
                if (adManager != null) {
                    adManager.notifyDislike(getPlatformName(), bannerView);
                }
                // onCloseFinished runs even when there is no manager to notify.
                onCloseFinished();

            }
        });
    }
}

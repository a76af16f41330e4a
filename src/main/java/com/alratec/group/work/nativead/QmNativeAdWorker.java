/*
 * Loads one native ad through the AiClkAdManager SDK into a SplashContainer and reports load,
 * exposure, click, close and error events back to the AdManager under the platform name "QM". The
 * constructor builds the container and calls initWorker. requestAd resolves the slot and channel,
 * checks that the SDK class exists and initializes the SDK. It then either schedules handler
 * message 1 after timeoutMs or calls loadAd at once. loadAd sizes the container on its first
 * layout and calls loadQmAd, whose load callback binds the ad and routes the result through
 * compete or direct rendering. The noticeSent flag lets only the first of sendWinNotice or
 * reportLoss reach the loaded ad object.
 */
package com.alratec.group.work.nativead;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.alratec.group.manager.AdManager;
import com.alratec.group.manager.AdWorkerListener;
import com.alratec.group.manager.CompeteStatus;
import com.alratec.group.manager.SdkInitializer;
import com.alratec.group.model.AdSlotsBean;
import com.alratec.group.strategy.AdChannelMapper;
import com.alratec.group.strategy.AdStatus;
import com.bravavik.android.log.Logger;
import com.alratec.group.tool.ScreenUtils;
import com.alratec.group.work.BaseNativeWorker;
import com.alratec.group.work.splash.SplashContainer;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;

import java.util.Map;

public class QmNativeAdWorker extends BaseNativeWorker implements AdWorkerListener {

    /**
     * Created in the constructor. It is the view the ad is bound into, the view getView returns,
     * and the view handed to adManager.showAd when this worker wins.
     */
    public final ViewGroup container;
    /**
     * Assigned in onADLoaded, possibly to null. Win and loss notices are sent only while it is
     * non-null.
     */
    public IMultiAdObject multiAdObject;
    // Set once either a win or a loss notice has been sent
    public boolean noticeSent;

    /**
     * A positive value makes requestAd post handler message 1 after this many milliseconds; zero
     * or less makes it try to load immediately.
     */
    public final long timeoutMs;
    /**
     * Sizes are in dp and are applied once in loadAd. A value of zero or less selects full screen
     * width or wrap-content height.
     */
    public float width;
    public float height;


    /**
     * initWorker runs last, after every field including the container has been assigned.
     */
    public QmNativeAdWorker(Context context, long timeoutMs, AdSlotsBean.BuyerBean buyer, AdSlotsBean.ForwardBean forwardBean, AdManager adManager, float width, float height) {
        this.context = context;
        this.timeoutMs = timeoutMs;
        this.buyerBean = buyer;
        this.adManager = adManager;
        this.forwardBean = forwardBean;
        this.width = width;
        this.height = height;
        container = new SplashContainer(this.context);
        initWorker();
    }

    /**
     * checkCompeteState refreshes competeStatus first. On SUCCESS the ad is shown through
     * adManager.showAd, or fails with 10140 if no ad object was loaded. FAIL only logs, and any
     * other status does nothing. Without a manager nothing happens.
     */
    private void notifyCompeteResult() {

        if (adManager == null) return;

        Map adWorkers = adManager.getWorkers();

        Log.d("OctopusGroup", getPlatformName() + " NativeAdWorkers:" + adWorkers.toString());
        checkCompeteState();
        if (competeStatus == CompeteStatus.SUCCESS) {

            if (multiAdObject == null || container == null) {
                adManager.notifyFail(10140);
            } else {
                adManager.showAd(getPlatformName(), container);
            }

        } else if (competeStatus == CompeteStatus.FAIL) {

            Log.d("OctopusGroup", "other worker shown," +
                    getPlatformName() + " remove");
        }

    }

    /**
     * Reports the ad's own ECPM as the winning price. onADExposed calls this on the first
     * exposure, and it does nothing once a loss has already been reported.
     */
    @Override
    public void sendWinNotice() {
        if (multiAdObject != null && !noticeSent) {
            noticeSent = true;
            Logger.debug("OctopusGroup", "channel == QM竞价成功");
            Logger.debug("OctopusGroup", "channel == sendWinNoticeECPM" + multiAdObject.getECPM());
            multiAdObject.winNotice(multiAdObject.getECPM());
        }

    }

    /**
     * downPrice is passed as text, so 150 becomes "150". The first argument 0 and the reason
     * "other" are fixed.
     */
    @Override
    public void reportLoss(int downPrice) {

        if (multiAdObject != null && !noticeSent) {
            noticeSent = true;
            Logger.debug("OctopusGroup", "channel == QM竞价失败" + ":" + downPrice);
            multiAdObject.lossNotice(0, "" + downPrice, "other");
        }
    }

    /**
     * If channelHolder or its registered worker is null, the SDK check and initialization are
     * skipped, but the timeout or immediate load below still runs.
     */
    @Override
    public void requestAd() {
        if (adManager == null) return;
        sdkId = buyerBean.getSdkId();
        slotId = buyerBean.getSlotId();
        channel = AdChannelMapper.getChannel(buyerBean.getId());

        Logger.info("OctopusGroup", "AdWorker chanel = " + channel);

        if (channelHolder != null) {
            channelWorker = channelHolder.getRegistry().getWorker(channel);
            if (channelWorker != null) {

                onChannelReady();

                // When the SDK class is absent, this method returns early, so neither the timeout
                // nor the load is scheduled. The failure is reported only through the delayed
                // 10151.
                if (!ScreenUtils.isClassAvailable("com.qumeng.advlib.api.AiClkAdManager")) {

                    onSdkMissing();

                    // Posting with a 10 ms delay delivers the failure after requestAd has returned
                    // rather than inside it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            failWithCode(10151);
                        }
                    }, 10);

                    Log.e("OctopusGroup", "QM sdk not import , will do nothing");

                    return;
                }

                startRequest();


                // The SDK is initialized before its version is read and before loadQmAd asks it
                // for a request.
                SdkInitializer.init(context);
                String sdkVersion = AiClkAdManager.getSdkVersion();
                channelWorker.setSdkVersion(sdkVersion);
                onSessionReady();

                notifyRequestSent();
            }
        }

        Log.d("OctopusGroup", getPlatformName() + ":requestAd:" + sdkId + "====" + slotId + "===" + timeoutMs);

        // For example, timeoutMs 3000 sends message 1 after 3000 ms. With 0, loadAd runs now only
        // if the manager holds no ad yet and is not DONE.
        if (timeoutMs > 0) {
            handler.sendEmptyMessageDelayed(1, timeoutMs);
        } else {
            if (adManager != null && adManager.getAdCount() < 1) {
                if (adManager.getState() != AdManager.DONE) {
                    loadAd();
                }
            }
        }

    }

    @Override
    public AdStatus getAdStatus() {
        return adStatus;
    }

    @Override
    public AdSlotsBean.BuyerBean getBuyerBean() {
        return buyerBean;
    }

    @Override
    public void loadAd() {
        // onRequestStarted and prepareLoad run before the layout listener and the SDK request are
        // set up.
        onRequestStarted();
        prepareLoad();

        // The listener removes itself on the first layout pass, so the size is applied once. A
        // width of zero or less means full screen width; a height of zero or less means wrap
        // content. Other values go through dipToPx.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

                if (width <= 0) {
                    layoutParams.width = ScreenUtils.getScreenWidth(context);
                } else {
                    layoutParams.width = ScreenUtils.dipToPx(context, width);
                }
                if (height <= 0) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    layoutParams.height = ScreenUtils.dipToPx(context, height);
                }

            }
        });

        // Called after the listener is added, so the size is applied on the first layout even if
        // the ad is bound quickly.
        loadQmAd();
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public String getPlatformName() {
        return "QM";
    }

    @Override
    public void release() {

    }

    /**
     * Only logs video lifecycle events. onADLoaded attaches it to the loaded ad.
     */
    public IMultiAdObject.MediaStateListener mediaStateListener = new IMultiAdObject.MediaStateListener() {
        @Override
        public void onVideoCompleted() {
            Log.i("OctopusGroup", "showQMNativeAd Callback --> onVideoCompleted... ...");
        }

        @Override
        public void onVideoPause() {
            Log.i("OctopusGroup", "showQMNativeAd Callback --> onVideoPause... ...");
        }

        @Override
        public void onVideoReady() {
            Log.i("OctopusGroup", "showQMNativeAd Callback --> onVideoReady... ...");
        }

        @Override
        public void onVideoResume() {
            Log.i("OctopusGroup", "showQMNativeAd Callback --> onVideoResume... ...");
        }

        @Override
        public void onVideoStart() {
            Log.i("OctopusGroup", "showQMNativeAd Callback --> onVideoStart... ...");
        }

        @Override
        public void onVideoStop() {
            Log.i("OctopusGroup", "showQMNativeAd Callback --> onVideoStop... ...");
        }
    };

    /**
     * Clearing the container first keeps views from an earlier load from staying next to the new
     * ad.
     */
    private void loadQmAd() {
        container.removeAllViews();

        AdRequestParam.ADLoadListener adLoadListener = new AdRequestParam.ADLoadListener() {
            @Override
            public void onADLoaded(IMultiAdObject adObject) {
                Log.d("OctopusGroup", "showQMNativeAd Callback --> onADLoaded() ");
                // The status and object are stored even when adObject is null. The compete path
                // below still runs in that case; without an auction it fails with 10140.
                adStatus = AdStatus.ADLOAD;
                multiAdObject = adObject;

                if (adObject != null) {
                    // The SDK gives ECPM as an int, so 120 becomes 120.0 for setPrice.
                    int ecpm = adObject.getECPM();
                    // A failure in setPrice is only printed, so binding and the ready callbacks
                    // still happen.
                    try {
                        setPrice((double) ecpm);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only event type 2 is handled, as a close. The manager is told unless it is
                    // already DONE, and onCloseFinished runs in every case.
                    adObject.setADStateListener(new IMultiAdObject.ADStateListener() {
                        @Override
                        public void onAdEvent(int eventType, @NonNull Bundle bundle) {
                            Log.i("OctopusGroup", "showQMNativeAd Callback --> onAdEvent() eventType = " + eventType);
                            switch (eventType) {
                                case 2: {
                                    Log.d("OctopusGroup", "showQMNativeAd Callback --> onAdClose()");
                                    if (adManager != null && adManager.getState() != AdManager.DONE) {
                                        adManager.notifyClose(getPlatformName());
                                    }
                                    onCloseFinished();
                                    break;
                                }
                            }
                        }
                    });
                    // The clicked and exposed flags belong to this listener instance. Repeated
                    // callbacks still notify the manager each time, but the internal hooks run
                    // only once per bound ad.
                    adObject.bindView(container, new IMultiAdObject.ADEventListener() {
                        public boolean clicked;
                        public boolean exposed;

                        @Override
                        public void onADExposed() {
                            Log.d("OctopusGroup", "showQMNativeAd Callback --> onADExposed()");

                            // adStatus is set on every exposure. The win notice and the three
                            // exposure hooks are guarded below so they run once, in that order.
                            adStatus = AdStatus.ADSHOW;

                            if (adManager != null && adManager.getState() != AdManager.DONE) {
                                adManager.notifyExposure(getPlatformName());
                            }
                            if (!exposed) {
                                exposed = true;

                                sendWinNotice();

                                onExposureStart();

                                onExposureEnd();

                                onExposureDone();
                            }


                        }

                        @Override
                        public void onAdClick() {
                            Log.d("OctopusGroup", "showQMNativeAd Callback --> onAdClick()");
                            if (adManager != null && adManager.getState() != AdManager.DONE) {
                                adManager.notifyClick(getPlatformName());
                            }
                            // The first click runs onClickFinished and then onDismissFinished.
                            // Later clicks only reach the manager.
                            if (!clicked) {
                                clicked = true;
                                onClickFinished();
                                onDismissFinished();
                            }


                        }

                        @Override
                        public void onAdFailed(String msg) {
                            // A null message is ignored, so no error is reported for it. Errors
                            // are reported with code 104.
                            if (msg != null) {
                                Log.d("OctopusGroup", "showQMNativeAd Callback --> onError: code = " + 104 + " ，message= " + msg);
                                reportError(msg, 104);
                            }
                        }
                    });
                    adObject.setOnMediaStateListener(mediaStateListener);
                }

                // finishCompete runs for both null and non-null ads, before the branch that
                // decides how the result is delivered.
                finishCompete();

                // In compete mode the manager decides through notifyCompeteResult. Otherwise a
                // null ad falls back and a loaded ad finishes rendering.
                if (isCompeteMode()) {
                    notifyCompeteResult();
                } else if (multiAdObject == null) {
                    showFallback();
                } else {
                    finishRender();
                }

            }

            @Override
            public void onAdFailed(String msg) {
                // Load failures use the same code 104 as bind failures, and a null message is
                // likewise dropped.
                if (msg != null) {
                    Log.d("OctopusGroup", "showQMNativeAd Callback --> onError: code = " + 104 + " ，message= " + msg);
                    reportError(msg, 104);
                }
            }
        };

        // adCount is 1, so at most one ad object is expected in onADLoaded. The container is
        // passed here as well as to bindView.
        AdRequestParam adRequestParam = new AdRequestParam.Builder()
                .adslotID(slotId) // 广告位
                .adType(3) // 广告形式
                .adCount(1) // 请求广告数量
                .adViewContainer(container) // 用来放置广告内容的 view
                .adLoadListener(adLoadListener)
                .build();


        IMultiAdRequest multiAdRequest = AiClkAdManager.getInstance().createAdRequest();
        // If createAdRequest returns null, no request is sent and none of the listener callbacks
        // ever run.
        if (null != multiAdRequest) multiAdRequest.invokeADV(adRequestParam);
    }
}

/*
 * Loads a banner through the Octopus SDK's BannerAdView, places it in a host container and reports
 * its events to an AdManager that arbitrates between workers. requestAd reads sdk, slot and
 * channel from the buyer bean, keeps the first render-view entry for click-area tuning,
 * initialises the SDK, then either arms a timeout message or calls loadAd directly. loadAd creates
 * a fresh view, attaches a listener, queues the load and adds the view to the container right
 * away. onAdLoaded records price and tag, finishes the compete step, then either shows through the
 * manager or calls finishRender. adShown tracks whether the view has been shown, which decides
 * whether a later load failure cancels it.
 */
package com.alratec.group.work.banner;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;

import com.alratec.ad.AdListener;
import com.alratec.ad.AdRequest;
import com.alratec.ad.BannerAdView;
import com.alratec.ad.internal.animation.TransitionDirection;
import com.alratec.ad.internal.animation.TransitionType;
import com.alratec.group.manager.AdManager;
import com.alratec.group.manager.AdWorkerListener;
import com.alratec.group.manager.CompeteStatus;
import com.alratec.group.manager.OctopusSdkManager;
import com.alratec.group.model.AdSlotsBean;
import com.alratec.group.strategy.AdChannelMapper;
import com.alratec.group.strategy.AdStatus;
import com.alratec.group.tool.ScreenUtils;
import com.alratec.group.tool.UrlUtils;
import com.alratec.group.work.BaseNativeWorker;

import java.util.List;
import java.util.Map;

public class OctopusBannerWorker extends BaseNativeWorker implements AdWorkerListener {

    /**
     * Recreated on each loadAd; every listener callback and refreshOptimizeArea act on the current
     * instance.
     */
    public BannerAdView bannerAdView;
    public final long timeout;
    public float width;
    public float height;
    public final ViewGroup container;
    /**
     * Reset to false on each loadAd and set by showAd or a winning compete result;
     * onAdFailedToLoad cancels the view only while this is false.
     */
    public boolean adShown;
    /**
     * Parsed in requestAd from the first render view's link list and handed to the view after each
     * load; stays null when the buyer has no render views.
     */
    public List<Pair<String, Integer>> clickUrls;
    /**
     * First entry of the buyer's render views; while it is null, no click-area tuning is applied.
     */
    public AdSlotsBean.RenderViewBean renderView;

    public OctopusBannerWorker(Context context, long timeout,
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
        return "OCTOPUS";
    }

    @Override
    public void onResume() {
        // Click-area tuning is re-applied on resume only when visible and a view exists, because
        // refreshOptimizeArea does not check bannerAdView itself.
        if (isVisibleToUser() && bannerAdView != null) {
            refreshOptimizeArea();
        }
    }

    @Override
    public void requestAd() {
        if (adManager == null) {
            return;
        }
        sdkId = buyerBean.getSdkId();
        slotId = buyerBean.getSlotId();
        channel = AdChannelMapper.getChannel(buyerBean.getId());
        List<AdSlotsBean.RenderViewBean> renderViews = buyerBean.getRenderView();
        // Only index 0 is used; a null or empty list leaves renderView and clickUrls unset.
        if (renderViews != null && renderViews.size() > 0) {
            renderView = renderViews.get(0);
            clickUrls = UrlUtils.parseUrls(renderView.getDpLinkUrlList());
        }
        // Setup happens only with a registered channel worker; the timeout or load step below runs
        // either way.
        if (channelHolder != null) {
            channelWorker = channelHolder.getRegistry().getWorker(channel);
            if (channelWorker != null) {
                onChannelReady();
                // A missing SDK class ends the request: failure 10151 is posted 10 ms later, so it
                // arrives after requestAd returns, and no timeout or load is scheduled.
                boolean classExist = ScreenUtils.isClassAvailable("com.alratec.ad.Octopus");
                if (!classExist) {
                    onSdkMissing();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            failWithCode(10151);
                        }
                    }, 10);
                    Log.e("OctopusGroup", "Octopus sdk not import , will do nothing");
                    return;
                }
                startRequest();
                OctopusSdkManager.init(context, sdkId);
                notifyRequestSent();
            }
        }
        Log.d("OctopusGroup", getPlatformName() + ":requestAd:" + sdkId + "====" + slotId + "===" + timeout);
        // A positive timeout defers loading to handler message 1; otherwise loading starts only if
        // the manager holds no ad and is not DONE.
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
        Log.d("OctopusGroup", "showOctopusBannerAd showAd()");
        // Without a view or a container the fallback is used; otherwise the container is cleared,
        // the view is marked shown and then added with the default size.
        if (bannerAdView == null || container == null) {
            showFallback();
        } else {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            adShown = true;
            container.addView(bannerAdView, createLayoutParams());
        }
    }

    @Override
    public void refreshOptimizeArea() {
        // Expects bannerAdView to be non-null; the size and direction come from the render view.
        if (renderView != null) {
            bannerAdView.optimizeClickArea(renderView.getOptimizeSize(), bannerAdView, container, renderView.getDirection());
        }
    }

    @Override
    public void cancel() {
        // Does nothing before the first loadAd, when no view exists yet.
        if (bannerAdView != null) {
            bannerAdView.cancel();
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

    /**
     * Called from onAdLoaded in compete mode. On SUCCESS it marks the view shown and asks the
     * manager to show without passing a view, since loadAd already added bannerAdView to the
     * container; a missing view or container reports 10140.
     */
    private void onCompeteResult() {
        if (adManager == null) {
            return;
        }
        Map map = adManager.getWorkers();
        Log.d("OctopusGroup", getPlatformName() + " BannerAdWorker:" + map.toString());
        checkCompeteState();
        if (competeStatus == CompeteStatus.SUCCESS) {
            if (bannerAdView == null || container == null) {
                adManager.notifyFail(10140);
            } else {
                adShown = true;
                adManager.showAd(getPlatformName(), null);
            }
        } else if (competeStatus == CompeteStatus.FAIL) {
            Log.d("OctopusGroup", "other worker shown," + getPlatformName() + " remove");
        }
    }

    private ViewGroup.LayoutParams createLayoutParams() {
        // Same defaults as loadAd uses for the slot; e.g. width 640 gives height round(640 / 6.4)
        // = 100, before dipToPx converts both.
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
        // A new load starts unshown with a new view, so a failure before showing cancels this
        // view.
        adShown = false;
        bannerAdView = new BannerAdView(context);
        final AdRequest request = new AdRequest.Builder().build();
        bannerAdView.setAdUnitId(slotId);
        //设置广告切换特效（特效类型，方向，动画时间）;
        bannerAdView.setTransitionType(TransitionType.MOVEIN);
        bannerAdView.setTransitionDerection(TransitionDirection.LEFT);
        bannerAdView.setTransitionDuration(600);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Every click is reported, with no DONE check and no once-only guard, followed by
                // the click and dismiss hooks.
                if (bannerAdView != null) {
                    bannerAdView.setTouchAreaNormal();
                }
                Log.d("OctopusGroup", "showOctopusBannerAd onADClicked()");
                if (adManager != null) {
                    adManager.notifyClick(getPlatformName());
                }
                onClickFinished();
                onDismissFinished();
            }

            @Override
            public void onAdClosed() {
                Log.d("OctopusGroup", "showOctopusBannerAd onADClosed()");
                if (adManager != null) {
                    adManager.notifyClose(getPlatformName());
                }
                onCloseFinished();
            }

            @Override
            public void onAdFailedToLoad(int code) {
                Log.d("OctopusGroup", "showOctopusBannerAd onError:" + code);
                // The numeric code doubles as the message; the view is cancelled only if it has
                // not been shown yet, so an error after display leaves the banner in place.
                reportError(String.valueOf(code), code);
                if (!adShown) {
                    cancel();
                }
            }

            @Override
            public void onAdLoaded() {
                Log.d("OctopusGroup", "showOctopusBannerAd onADReceive()");
                adStatus = AdStatus.ADLOAD;
                setPrice(bannerAdView.getPrice());
                setTagId(bannerAdView.getTagId());
                // finishCompete must run before isCompeteMode is checked.
                finishCompete();
                // Compete mode hands the result to onCompeteResult; otherwise the render step
                // completes directly.
                if(isCompeteMode()) {
                    onCompeteResult();
                } else {
                    finishRender();
                }
                // Click-area tuning needs both the view and a render view; it is posted so that it
                // runs later on the view's queue rather than inside this callback.
                if (bannerAdView != null && renderView != null) {
                    bannerAdView.setOrderOptimizeList(clickUrls);
                    bannerAdView.setAdOptimizePercent(renderView.getOptimizePercent());
                    bannerAdView.post(new Runnable() {
                        @Override
                        public void run() {
                            bannerAdView.optimizeClickArea(renderView.getOptimizeSize(), bannerAdView, container, renderView.getDirection());
                        }
                    });
                }
            }

            @Override
            public void onAdRequest() {
                Log.d("OctopusGroup", "showOctopusBannerAd onAdRequest()");
                // onRequestStarted is also called at the start of loadAd, so it can run twice for
                // one load.
                onRequestStarted();
            }

            @Override
            public void onAdShown() {
                Log.d("OctopusGroup", "showOctopusBannerAd onADExposure()");
                // Every exposure is reported and runs all three exposure hooks; unlike clicks in
                // other listeners, nothing limits this to once.
                adStatus = AdStatus.ADSHOW;
                if (adManager != null) {
                    adManager.notifyExposure(getPlatformName());
                }
                onExposureStart();
                onExposureEnd();
                onExposureDone();
            }
        });
        // Posted rather than called directly, so the load request is issued later from the view's
        // queue, not inside this method.
        bannerAdView.post(new Runnable() {
            @Override
            public void run() {
                bannerAdView.loadAd(request);
            }
        });
        // The view is placed in the container at load time, before any ad arrives; without a
        // container it is not attached here.
        if (container != null) {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            container.addView(bannerAdView, createLayoutParams());
        }
        // 是否允许使用系统浏览器打开落地页
        bannerAdView.openAdInNativeBrowser(true);
    }
}

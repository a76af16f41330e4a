/*
 * Serves ads from entries held in the app's configuration: each load call picks one entry for the
 * slot through pickWeightedAd, which reads the per-slot lists from ConfigManager, and wraps it in
 * the adapter's ad types, whose show or render methods build the floating splash, banner, native
 * or interstitial views. Splash, reward, banner and native results reach the listener
 * synchronously on the calling thread. The sized interstitial arrives only after its image load
 * ends. The formats this adapter does not serve post their error through mainHandler, so
 * initialize must run first because it creates that handler.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravavik.android.config.ConfigManager;
import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.model.AdConfig2.AdSlot;
import com.bravavik.android.util.ActivityChecker;
import com.bravavik.android.utils.UuidUtils;
import com.bravavik.android.utils.DisplayUtils;
import com.bravavik.android.util.StringUtil;
import com.bravavik.android.widget.InterstitialAdBuilder;
import com.bravavik.android.widget.NativeAdFactory;
import com.bravavik.android.widget.NativeAdView;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.activity.RewardVideoActivity;
import com.mob.adsdk.activity.TaskRewardFormActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import ad.floatview.FloatBannerView;
import ad.floatview.FloatSplashView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import sdk.ad.AdEntity;

public class CachedAdapter implements AdAdapter {

    /**
     * Created in initialize with the no-argument Handler constructor, so it posts to the looper of
     * the thread that called initialize; it stays null until then, and the posting load methods
     * depend on it.
     */
    public Handler mainHandler;
    /**
     * Shared source for weighted picks; each call to pickWeightedAd draws one value from it.
     */
    public final Random random = new Random();

    @Override
    public void initialize(Context context, AdConfig2.SdkConfig config, LoadOptions options, InitCallback callback) {
        this.mainHandler = new Handler();


        // Success is reported right away because no SDK has to start; the handler is already set
        // by this point.
        callback.onSuccess();


    }

    /**
     * 按权重随机选取该广告位下的一条广告，没有可用广告时返回 null
     */
    public final AdEntity pickWeightedAd(String posId) {
        // The lookup key is the slot id, so a missing config, an empty ad map, or a slot with no
        // list all end in null.
        AdConfig2 config = ConfigManager.getInstance().getConfig();
        if (config == null) return null;

        Map<String, List<AdEntity>> allAds = config.getAdEntities();
        if (allAds == null || allAds.isEmpty()) return null;

        List<AdEntity> ads = allAds.get(posId);
        if (ads == null || ads.isEmpty()) {
            return null;
        }

        // Draws a point in [0, total) and walks the cumulative sums until the point falls below
        // one; e.g. weights 1 and 3 give a total of 4, a draw of 0.5 maps to 2.0, the first sum 1
        // does not exceed it, the second sum 4 does, so the second entry is picked, which happens
        // three times in four.
        double totalWeight = 0;
        for (AdEntity entity : ads) {
            totalWeight += entity.getWeight();
        }
        // If every weight is 0 the point is 0 and no sum is ever greater, so picked stays null
        // even though the list is not empty.
        double randomWeight = random.nextDouble() * totalWeight;
        double sumWeight = 0;
        AdEntity picked = null;
        for (AdEntity entity : ads) {
            sumWeight += entity.getWeight();
            if (randomWeight < sumWeight) {
                picked = entity;
                break;
            }
        }
        return picked;
    }

    @Override
    public void loadSplashAd(final Activity activity, final AdSlot adSlot, boolean secondLoad, final ViewGroup container, final View skipView, final int timeout, final SplashListener listener) {
        // -80000 is reported when the activity or container is missing, and -60000 when no entry
        // is available; the listener is used unchecked, so it must not be null.
        if (activity == null || container == null) {
            listener.onError(-80000, StringUtil.decode(""));
            return;
        }

        final AdEntity entry = pickWeightedAd(adSlot.getSlotId());
        if (entry == null) {
            listener.onError(-60000, StringUtil.decode(""));
            return;
        }

        // Nothing is built until showInContainer is called: the wrapper captures the entry,
        // listener and skip view, and the splash view goes into the container passed at show time,
        // not the one given to the load call.
        SplashAd2 splashAd = new SplashAd2() {

            @Override
            public void showInContainer(Activity activity, ViewGroup container) {
                // The float view gets the caller's listener, so its own events go straight to the
                // caller; start runs before the view is attached.
                FloatSplashView splashView = new FloatSplashView(activity);
                splashView.setSplashAdListener(listener);
                splashView.setAdEntity(entry);
                splashView.setSkipView(skipView);
                splashView.start();

                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Clearing first leaves the splash as the container's only child, filling it in
                // both directions.
                container.removeAllViews();
                container.addView(splashView, lp);

            }

            // The price is the slot's configured value; no bidding happens here, so the win and
            // loss notices below do nothing.
            @Override
            public int getPrice() {
                return adSlot.getPrice();
            }

            @Override
            public int getECPM() {
                return -1;
            }

            @Override
            public void sendWinNotification(int secPrice) {

            }

            @Override
            public void sendLossNotification(int secPrice, int lossReason, String winBidder) {

            }
        };


        // The load is reported synchronously, before this method returns.
        listener.onAdLoad(splashAd);

    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdSlot adSlot, boolean disableRouter, boolean[] loadFlags, String category, String userId, final RewardVideoListener2 listener) {
        if (activity == null) {
            listener.onError(-80000, StringUtil.decode(""));
            return;
        }

        // An entry is usable only if it has a video URL or a click URL; with neither, -60000 is
        // reported as if no ad existed.
        final AdEntity entry = pickWeightedAd(adSlot.getSlotId());
        if (entry == null ||
                (TextUtils.isEmpty(entry.getVideoUrl())
                        && TextUtils.isEmpty(entry.getClickUrl()))
        ) {
            listener.onError(-60000, StringUtil.decode(""));
            return;
        }

        RewardAd rewardAd = new RewardAd() {

            @Override
            public void show(Activity activity) {
                // The video URL decides the screen: with one, the video player activity opens,
                // otherwise the task form activity opens, which is the case where only the click
                // URL passed the load check.
                if (!TextUtils.isEmpty(entry.getVideoUrl())) {
                    RewardVideoActivity.startActivity(activity, entry, listener);
                } else {
                    TaskRewardFormActivity.startActivity(activity, entry, listener);
                }
            }

            @Override
            public int getPrice() {
                return adSlot.getPrice();
            }

            @Override
            public int getECPM() {
                return -1;
            }

            @Override
            public void sendWinNotification(int secPrice) {

            }

            @Override
            public void sendLossNotification(int secPrice, int lossReason, String winBidder) {

            }
        };


        if (listener != null) {
            listener.onAdLoad(rewardAd);
        }


        // Reported right after the load because nothing is downloaded ahead of time, so callers
        // waiting for the cached signal get it at once.
        if (listener != null) {
            listener.onVideoCached();
        }
    }


    @Override
    public void loadBannerAd(Activity activity, final AdSlot adSlot, final ViewGroup container, float expressWidth, float expressHeight, final BannerListener listener) {
        // Both sizes are in dp and must be positive, otherwise -80000 is reported.
        if (activity == null || container == null || expressWidth <= 0 || expressHeight <= 0) {
            listener.onError(-80000, StringUtil.decode(""));
            return;
        }

        final AdEntity entry = pickWeightedAd(adSlot.getSlotId());
        if (entry == null) {
            listener.onError(-60000, StringUtil.decode(""));
            return;
        }

        // The banner handle is delivered before the view is created; its destroy clears the
        // container only while the activity is still valid, and refresh intervals are ignored.
        listener.onAdLoad(new AdSdk.BannerAd() {

            @Override
            public void setRefreshInterval(int seconds) {

            }

            @Override
            public void destroy() {
                if (ActivityChecker.isValid(activity)) {
                    container.removeAllViews();
                }
            }
        });

        // The view is sized in px from the dp request and replaces whatever the container held.
        FloatBannerView bannerView = new FloatBannerView(activity);
        bannerView.setBannerAdListener(listener);
        bannerView.setAdEntity(entry);
        bannerView.setExpressSize(expressWidth, expressHeight);
        bannerView.start();

        int width = DisplayUtils.dpToPx(activity, expressWidth);
        int height = DisplayUtils.dpToPx(activity, expressHeight);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
        container.removeAllViews();
        container.addView(bannerView, lp);


    }

    @Override
    public void loadNativeExpressAd(final Activity activity, final AdSlot adSlot, float expressWidth, int adCount, final NativeExpressListener listener) {
        // Invalid arguments give -80000 with a null first argument.
        if (activity == null || expressWidth <= 0 || adCount <= 0) {
            listener.onError(null, -80000, StringUtil.decode(""));
            return;
        }

        // Each iteration picks independently, so the same entry can appear several times in one
        // batch.
        final List<AdSdk.NativeExpressAd> ads = new ArrayList<>(adCount);
        for (int i = 0; i < adCount; i++) {
            AdEntity entry = pickWeightedAd(adSlot.getSlotId());
            // On a failed pick the error is reported and the loop stops; because onAdLoad fires
            // only on the last index, no list is delivered, e.g. with adCount 3 and a failure on
            // the second pick, the first ad is built but never handed out.
            if (entry == null) {
                listener.onError(null, -60000, StringUtil.decode(""));
                break;
            }

            // Each ad gets its own UUID so its click and show callbacks can be matched; the
            // factory builds the view now from the entry's aspect ratio and the requested width,
            // before any render.
            float adRatio = AdEntity.getAspectRatio(entry);

            final String adId = UuidUtils.generateUuid();
            final NativeAdView nativeView = NativeAdFactory.create(activity, entry, adId, adRatio, expressWidth, listener);

            AdSdk.NativeExpressAd ad = new AdSdk.NativeExpressAd() {

                @Override
                public void render(ViewGroup container) {
                    // A view can have only one parent, so it is detached from any earlier
                    // container before being added at the requested width with wrap-content
                    // height; nativeView.render runs whether or not the object is a View.
                    if (nativeView instanceof View) {
                        View nativeAd = (View) nativeView;
                        if (nativeAd.getParent() != null) {
                            ViewGroup p = (ViewGroup) nativeAd.getParent();
                            p.removeView(nativeAd);
                        }
                        container.removeAllViews();
                        int width = DisplayUtils.dpToPx(activity, expressWidth);
                        container.addView(nativeAd, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    nativeView.render();
                }

                @Override
                public String getId() {
                    return adId;
                }

                @Override
                public void destroy() {
                    nativeView.destroy();
                }
            };
            ads.add(ad);


            // Delivery happens on the last iteration, so the listener receives all adCount ads in
            // one list.
            if (i == adCount - 1) {
                listener.onAdLoad(ads);
            }
        }
    }


    @Override
    public void loadInterstitialAdWithSize(final Activity activity, final AdSlot adSlot, float expressWidth, final InterstitialListener listener) {
        if (activity == null || expressWidth <= 0) {
            listener.onError(-80000, StringUtil.decode(""));
            return;
        }

        final AdEntity entry = pickWeightedAd(adSlot.getSlotId());
        if (entry == null) {
            listener.onError(-60000, StringUtil.decode(""));
            return;
        }

        // The width is clamped so the dialog keeps a 30 dp margin on each side: the screen width
        // minus twice the margin in px, converted back to dp; e.g. a request of 320 against a
        // limit of 300 becomes 300, and an aspect ratio of 1.5 then gives a height of 200.
        float margin = 30;
        float maxWidth = DisplayUtils.pxToDp(activity, DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, margin) * 2);
        if (expressWidth > maxWidth) {
            expressWidth = maxWidth;
        }

        float ratio = AdEntity.getAspectRatio(entry);
        float expressHeight = expressWidth / ratio;
        final int realWidth = DisplayUtils.dpToPx(activity, expressWidth);
        final int realHeight = DisplayUtils.dpToPx(activity, expressHeight);
        ImageSize size = new ImageSize(realWidth, realHeight);
        // Every outcome except the start leads to showInterstitial, so the interstitial is shown
        // even when the image failed or was cancelled; the bitmap itself is not handed on.
        ImageLoadingListener imageLoadListener = new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String url, View view) {

            }

            @Override
            public void onLoadingFailed(String url, View view, FailReason failReason) {
                showInterstitial();
            }

            @Override
            public void onLoadingCancelled(String url, View view) {
                showInterstitial();
            }

            @Override
            public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
                showInterstitial();
            }

            // onAdLoad is reported just before the builder shows the dialog with the pixel size
            // computed above, so loading and showing happen in one step here.
            public final void showInterstitial() {
                listener.onAdLoad();
                new InterstitialAdBuilder(activity)
                        .setWidth(realWidth)
                        .setHeight(realHeight)
                        .setAdEntity(entry)
                        .setListener(listener)
                        .show();
            }
        };
        // NonViewAware lets the image library decode to the target size without a view; the result
        // comes back only through the listener above.
        ImageLoader.getInstance().displayImage(entry.getImageUrl(), new NonViewAware(size, ViewScaleType.CROP), imageLoadListener);

    }

    @Override
    public void loadInterstitialAd(Activity activity, AdSlot adSlot, final InterstitialListener listener) {
        // This adapter does not serve interstitials without a size; the error is posted so it
        // arrives after this call returns, which needs initialize to have run.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-70000, StringUtil.decode(""));
            }
        });

    }

    @Override
    public void loadDrawVideoAd(Activity activity, AdSlot adSlot, int adCount, final DrawVideoAdListener listener) {
        // Draw video formats fail the same way, asynchronously with -60000.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AdSlot adSlot, final DrawVideoEntryListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-60000, StringUtil.decode(""));
            }
        });

    }


    /**
     * Both checks report false, and the fragment getters below return null, so no fragment-based
     * format is offered.
     */
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public Fragment getFragment(AdSlot adSlot, FragmentErrorListener listener) {
        return null;
    }

    @Override
    public Fragment getFeedFragment(Activity activity, AdSlot adSlot, VideoListener listener) {
        return null;
    }

    @Override
    public Fragment getNativeFragment(AdSlot adSlot, LoadErrorListener listener) {
        return null;
    }

}

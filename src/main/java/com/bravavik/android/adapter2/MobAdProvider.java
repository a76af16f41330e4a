/*
 * Adapts the Mob ad formats to AdAdapter by turning each load call into an AdRequester request.
 * Every supported load method first checks its arguments and reports -80000 on bad input.
 * Otherwise it asks the AdRequester singleton for an ad with a numeric type code, a size, a count
 * and a format-specific callback that later builds the view or presenter. initialize must run
 * first, because it sets up AdRequester and creates the Handler that the three unsupported formats
 * use to post their errors.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravavik.android.adrequest.AdRequester;
import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.util.StringUtil;
import com.mob.adsdk.AdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Mob 广告适配实现
 */
public class MobAdProvider implements AdAdapter {

    /**
     * Created in initialize; it is null until then, so the posting methods below throw
     * NullPointerException if they are called before initialize.
     */
    public Handler handler ;

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void initialize(Context context, AdConfig2.SdkConfig config, LoadOptions options, InitCallback callback) {
        // The no-argument Handler binds to the calling thread's Looper, so initialize must run on
        // a thread that has one, usually the main thread, or this line throws.
        handler = new Handler();

        String appId = config.getAppKey();

        try {
            // AdRequester is set up with the WxAppId from AdSdk's config, the slot app key and the
            // options tag. Any exception is printed and passed to callback.onError with its
            // message, and onSuccess is then skipped.
            AdRequester.getInstance().init(context,
                    AdSdk.getInstance().getConfig().getWxAppId(),
                    appId,
                    options.getTag()
            );
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e.getMessage());
            return;
        }

        callback.onSuccess();
    }

    @Override
    public void loadSplashAd(Activity activity, AdConfig2.AdSlot slot, boolean isSupportDeepLink, ViewGroup container, View view, int tolerateTimeout, SplashListener listener) {
        // A splash ad needs both an activity and a container; if either is missing, -80000 is
        // reported and no request is made.
        if (activity == null || container == null) {
            listener.onError(-80000, StringUtil.decode(""));
            return;
        }
        // Requests one ad with type code 202 at 600 by 600. The container is not passed on, only
        // the skip view; SplashAdPresenter later receives a container from the caller.
        AdRequester.getInstance().requestAd(activity,
                slot.getSlotId(), // 获取广告位 id
                202,
                600,
                600,
                1,
                new SplashLoadCallback(this, listener, slot, view) // 广告加载回调
        );
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdConfig2.AdSlot slot, boolean disableRouter, boolean[] cancelWhenLossed, String category, String userId, RewardVideoListener2 listener) {
        if (activity == null) {
            listener.onError(-80000, StringUtil.decode(""));
            return;
        }

        // Requests one ad with type code 205 at 720 by 1280. The category, userId, disableRouter
        // and cancelWhenLossed arguments are not used.
        AdRequester.getInstance().requestAd(activity,
                slot.getSlotId(), // 获取广告位 id
                205,
                720,
                1280,
                1,
                new RewardVideoLoadCallback(this, listener, slot) // 广告加载回调
        );
    }

    @Override
    public void loadBannerAd(Activity activity, AdConfig2.AdSlot slot, ViewGroup container, float width, float height, BannerListener listener) {
        // Zero or negative sizes are rejected along with missing views, because the callback later
        // turns these sizes into pixel layout params.
        if (activity == null || container == null || width <= 0 || height <= 0) {
            listener.onError(-80000, StringUtil.decode(""));
            return;
        }
        // The sizes are cast to int for the request, so 320.7 is requested as 320, while the
        // callback keeps the float values for layout.
        AdRequester.getInstance().requestAd(activity,
                slot.getSlotId(), // 获取广告位 id
                201,
                (int) width,
                (int) height,
                1,
                new BannerLoadCallback(this, listener, activity, container, width, height)
        );
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AdConfig2.AdSlot slot, float width, int num, NativeExpressListener listener) {
        // A num of zero passes this check. A negative num is rejected here because it would also
        // make the ArrayList constructor below throw.
        if (activity == null || width <= 0 || num < 0) {
            listener.onError(null, -80000, StringUtil.decode(""));
            return;
        }
        // This list is shared with NativeExpressLoadCallback, which appends one handle for each
        // successful entity and passes the same list to every onAdLoad.
        List<AdSdk.NativeExpressAd> list = new ArrayList<>(num);
        // Requests num ads with type code 207, using the width cast to int and a fixed height of
        // 600.
        AdRequester.getInstance().requestAd(
                activity,
                slot.getSlotId(), // 获取广告位 id
                207,
                (int) width,
                600,
                num,
                new NativeExpressLoadCallback(this, listener, activity, width, list)
        );
    }

    @Override
    public void loadInterstitialAdWithSize(Activity activity, AdConfig2.AdSlot slot, float imageWidth, InterstitialListener listener) {
        if (activity == null) {
            listener.onError(-80000,"");
            return;
        }
        // The image width is used for both request dimensions, so the request is for a square of
        // (int) imageWidth.
        AdRequester.getInstance().requestAd(activity,
                slot.getSlotId(), // 获取广告位 id
                203,
                (int) imageWidth,
                (int) imageWidth,
                1,
                new InterstitialLoadCallback(this, listener, activity)
        );
    }

    /**
     * This and the next two fragment getters return null, so callers get no fragment from this
     * provider.
     */
    @Override
    public Fragment getFeedFragment(Activity activity, AdConfig2.AdSlot slot, VideoListener listener) {
        return null;
    }

    @Override
    public Fragment getFragment(AdConfig2.AdSlot slot, FragmentErrorListener listener) {
        return null;
    }

    @Override
    public Fragment getNativeFragment(AdConfig2.AdSlot slot, LoadErrorListener listener) {
        return null;
    }

    @Override
    public boolean isReady() {
        return false;
    }


    @Override
    public void loadInterstitialAd(Activity activity, AdConfig2.AdSlot slot, final InterstitialListener listener) {
        // Interstitials without a size are not served. The -60000 error is posted to the handler,
        // so the listener hears it asynchronously, after this method has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoAd(Activity activity, AdConfig2.AdSlot slot, int adCount, final DrawVideoAdListener listener) {
        // Draw video ads are refused the same way: the error, with a null ad argument, is posted
        // to run later on the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AdConfig2.AdSlot slot, final DrawVideoEntryListener listener) {
        // Draw video entries are refused the same way, through the handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-60000, StringUtil.decode(""));
            }
        });
    }
}

/*
 * Implements the app's AdAdapter over the ad SDK. Each load method builds an SDK loader for the
 * slot id, pairs it with a listener class that turns SDK callbacks into calls on the app's
 * listener, and starts loading. initialize must run before the draw video methods, because it
 * creates the Handler they post to. Formats not served here answer through onError or by returning
 * null.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.model.AdConfig2.AdSlot;
import com.bravavik.android.util.StringUtil;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.ad.fullscreenvideo.FullScreenVideoAdLoader;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.ad.prerender.PreRenderAdLoader;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;

public class MeishuAdapter implements AdAdapter {

    /**
     * Bound to the Looper of the thread that calls initialize, and null before that call.
     */
    public Handler handler;

    @Override
    public void initialize(Context context, AdConfig2.SdkConfig adConfig2, LoadOptions options, InitCallback callback) {
        handler = new Handler();
        // The SDK's debug flag takes the app's mute option. Test mode is off, reward videos get a
        // close button, and downloadConfirm is set to 1.
        AdSdk.init(context, new MSAdConfig.Builder()
                .appId(adConfig2.getAppId())
                .isTest(false)
                .enableDebug(options.isMute())
                .downloadConfirm(1)
                .showRewardCloseBtn(true)
                .build());

        // Success is reported as soon as init returns, not after any result from the SDK.
        callback.onSuccess();

    }

    @Override
    public void loadSplashAd(Activity activity, AdSlot adSlot, boolean skip, ViewGroup container, View aboveView, int timeOut, SplashListener listener) {
        // The slot goes to the listener so that the splash handle can report its price. skip and
        // aboveView are not passed to the SDK.
        new SplashAdLoader(activity, container, adSlot.getSlotId(), new MeishuSplashListener(this, listener, adSlot), timeOut).loadAd();
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdSlot adSlot, boolean disableRouter, boolean[] cancelWhenLossed, String category, String userId, RewardVideoListener2 listener) {
        new RewardVideoLoader(activity, adSlot.getSlotId(), new MeishuRewardVideoListener(this, listener, adSlot)).loadAd();
    }

    @Override
    public void loadBannerAd(Activity activity, AdSlot adSlot, ViewGroup container, float dp, float maxDp, BannerListener listener) {
        // The array lets the listener reach the loader that is created together with it.
        BannerAdLoader[] loaders = new BannerAdLoader[1];
        BannerAdLoader loader = new BannerAdLoader(activity, adSlot.getSlotId(), new MeishuBannerListener(this, listener, loaders, container));
        loaders[0] = loader;
        // Loading starts only once loaders[0] is set, so BannerAdWrapper.destroy can reach the
        // loader.
        loader.loadAd();
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AdSlot adSlot, float widthDp, int maxAdCount, NativeExpressListener listener) {
        // The activity goes to RecyclerListener because each wrapped ad binds its view with it at
        // render time.
        new PreRenderAdLoader(activity, adSlot.getSlotId(), maxAdCount, new RecyclerListener(this, listener, activity), widthDp, 320.0F).loadAd();
    }

    @Override
    public void loadInterstitialAdWithSize(Activity activity, AdSlot adSlot, float widthDp, InterstitialListener listener) {
        InterstitialAdLoader loader = new InterstitialAdLoader(activity, adSlot.getSlotId(), new MeishuInterstitialListener(this, listener));
        loader.loadAd();
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdSlot adSlot, InterstitialListener listener) {
        // Plain interstitials are served by a full-screen video loader, and the listener shows the
        // video as soon as it is ready.
        FullScreenVideoAdLoader loader = new FullScreenVideoAdLoader(activity,
                adSlot.getSlotId(), new FullScreenVideoListener(this, listener));
        loader.loadAd();
    }

    @Override
    public void loadDrawVideoAd(Activity activity, AdSlot adSlot, int adCount, DrawVideoAdListener listener) {
        // Not offered by this platform: the error is reported asynchronously.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Error code -80001 is the same one the listeners use for a null ready ad.
                listener.onError(null,-80001, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AdSlot adSlot, DrawVideoEntryListener listener) {
        // Not offered by this platform: the error is reported asynchronously.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-80001, StringUtil.decode(""));
            }
        });
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public Fragment getFeedFragment(Activity activity, AdSlot adSlot, VideoListener listener) {
        // Fragment formats are not provided: each of these getters returns null without calling
        // its listener.
        return null;
    }

    @Override
    public Fragment getFragment(AdSlot adSlot, FragmentErrorListener listener) {
        return null;
    }

    @Override
    public Fragment getNativeFragment(AdSlot adSlot, LoadErrorListener listener) {
        return null;
    }
}

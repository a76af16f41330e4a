/*
 * Adapts the Tanx SDK to the AdAdapter interface. initialize configures and starts Tanx and
 * creates the main handler. Splash and feed loads create a Tanx loader per request and hand
 * results to TanxSplashLoadListener or FeedLoadListener, which either bind callbacks through
 * bindSplashListener or wrap ads for the caller. The other ad formats post error -50001 to the
 * handler instead of loading, so initialize must run before them or mainHandler is still null.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alimm.tanx.core.TanxInitListener;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.TanxConfig;
import com.alimm.tanx.ui.TanxSdk;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;
import com.alimm.tanx.ui.splash.ITanxSplashExpressAd;
import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.model.AdConfig2.AdSlot;
import com.bravavik.android.util.DeviceUtil;
import com.bravavik.android.util.StringUtil;

public class TanxAdapter implements AdAdapter {
    static {
        StringUtil.decode("");
    }

    public Handler mainHandler;

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void initialize(Context context, AdConfig2.SdkConfig adConfig, LoadOptions info, InitCallback callback) {
        // The IMEI is read from the device and goes into the Tanx config alongside the app id, key
        // and secret from the SDK config.
        String imei = DeviceUtil.getImei(context);
        TanxConfig tanxConfig = new TanxConfig.Builder()
                .appName("")
                .appId(adConfig.getAppId())
                .appKey(adConfig.getAppKey())
                .appSecret(adConfig.getAppSecret())
                .oaid(info.getTag())
                .oaidSwitch(false)
                .imei(imei)
                .debug(info.isMute())
                .build();

        // TanxSdk.init takes an Application, so the context's application context is cast. The
        // result arrives later through succ or error.
        TanxSdk.init((Application) context.getApplicationContext(), tanxConfig, new TanxInitListener() {
            @Override
            public void succ() {
                callback.onSuccess();
            }

            @Override
            public void error(String msg) {
                callback.onError(msg);
            }
        });
        // The no-argument Handler binds to the looper of the thread calling initialize, so the
        // posted errors below run on that thread. It is created once init has been started, not
        // once init succeeds.
        mainHandler = new Handler();
    }

    @Override
    public void loadSplashAd(Activity activity, AdSlot slot, boolean bidding, ViewGroup container,
                             View splashZoomView, int timeout, SplashListener listener) {
        // Splash requests ask for a single ad of type 1 for the slot's id.
        TanxAdSlot tanxAdSlot = new TanxAdSlot.Builder()
                .adCount(1)
                .pid(slot.getSlotId())
                .adType(1)
                .nativeTemplateId(new String[]{""})
                .build();
        ITanxAdLoader sloader = TanxSdk.getSDKManager().createAdLoader(activity);
        // The loader is also handed to the load listener because a bidding splash later reuses it
        // to request the bidding result.
        sloader.loadSplashAd(tanxAdSlot, new TanxSplashLoadListener(this, listener, bidding, slot, sloader), timeout);
    }

    // Static entry used by the splash load and bidding listeners
    public static void setSplashListener(TanxAdapter adapter, ITanxSplashExpressAd ad, SplashListener listener) {
        adapter.bindSplashListener(ad, listener);
    }

    /**
     * Both the finish and the closed events become onAdDismiss. Clicks and shows pass straight
     * through, render and shake do nothing, and show errors report -91001 with the Tanx message.
     */
    public final void bindSplashListener(ITanxSplashExpressAd ad, SplashListener listener) {
        ad.setOnSplashAdListener(new ITanxSplashExpressAd.OnSplashAdListener() {
            @Override
            public void onAdFinish() {
                listener.onAdDismiss();
            }

            @Override
            public void onAdRender(ITanxSplashExpressAd splashAdExpress) {
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClick();
            }

            @Override
            public void onAdShake() {
                //摇一摇点击回调
            }

            @Override
            public void onAdClosed() {
                listener.onAdDismiss();
            }

            @Override
            public void onShowError(TanxError error) {
                listener.onError(-91001, error.getMessage());
            }
        });
    }

    // 激励视频暂停代码垫
    @Override
    public void loadRewardVideoAd(Activity activity, AdSlot slot, boolean disableRouter, boolean[] cancelWhenLossed, String category, String userId, RewardVideoListener2 listener) {
        // The error is posted rather than called directly, so the listener hears it after this
        // method returns, on the handler's thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-50001, StringUtil.decode(""));
            }
        });
    }

    // banner 代码垫
    @Override
    public void loadBannerAd(Activity activity, AdSlot slot, ViewGroup container, float widthDp, float heightDp, BannerListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-50001, StringUtil.decode(""));
            }
        });
    }

    @Override
    public Fragment getFeedFragment(Activity activity, AdSlot slot, VideoListener listener) {
        // The fragment-based formats return null.
        return null;
    }

    @Override
    public Fragment getNativeFragment(AdSlot slot, LoadErrorListener listener) {
        return null;
    }

    @Override
    public Fragment getFragment(AdSlot slot, FragmentErrorListener listener) {
        return null;
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AdSlot slot, float widthDp, int adCount, NativeExpressListener listener) {
        // Feed requests pass the caller's adCount through with ad type 2; widthDp is not used.
        TanxAdSlot tanxAdSlot = new TanxAdSlot.Builder()
                .adCount(adCount)
                .pid(slot.getSlotId())
                .adType(2)
                .nativeTemplateId(new String[]{""})
                .build();

        ITanxAdLoader fLoader = TanxSdk.getSDKManager().createAdLoader(activity);
        // Results arrive in FeedLoadListener, which wraps each ad for the listener.
        fLoader.loadFeedAd(tanxAdSlot, new FeedLoadListener(this, listener));
    }

    @Override
    public void loadInterstitialAdWithSize(Activity activity, AdSlot slot, float widthDp, InterstitialListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-50001, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdSlot slot, InterstitialListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-50001, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoAd(Activity activity, AdSlot slot, int adCount, DrawVideoAdListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -50001, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AdSlot slot, DrawVideoEntryListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-50001, StringUtil.decode(""));
            }
        });
    }
}

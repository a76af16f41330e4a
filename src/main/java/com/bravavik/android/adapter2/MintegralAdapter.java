/*
 * Bridges the adapter interface to the Mintegral SDK: each supported load creates an SDK handler
 * or view for the slot's placement and slot ids, attaches a listener class that turns SDK
 * callbacks into calls on the caller's listener, and starts the load. Loaded ads reach the caller
 * through wrappers such as SplashReadyAd, MintegralRewardAd and NativeExpressAdWrapper, which keep
 * the handler so they can show or release the ad later. Interstitial and draw formats are not
 * served; they post a -70000 error through mainHandler, which exists only after initialize.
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
import com.bravavik.android.utils.UuidUtils;
import com.bravavik.android.utils.DisplayUtils;
import com.bravavik.android.util.StringUtil;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.BannerSize;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGMultiStateEnum;
import com.mintegral.msdk.out.MTGNativeAdvancedHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MTGSplashHandler;
import com.mintegral.msdk.out.MTGSplashShowListener;

/**
 * Mintegral 广告适配器
 */
public class MintegralAdapter implements AdAdapter {
    /**
     * Created in initialize on the calling thread's looper; the error-posting methods need it.
     */
    public Handler mainHandler;

    @Override
    public void initialize(Context context, AdConfig2.SdkConfig config, LoadOptions options, InitCallback callback) {
        // 初始化SDK
        MIntegralSDK msiSdk = MIntegralSDKFactory.getMIntegralSDK();
        // The SDK is started with the configured app id and key, and onSuccess follows as soon as
        // init returns; no SDK outcome is checked.
        msiSdk.init(msiSdk.getMTGConfigurationMap(config.getAppId(), config.getAppKey()), context);

        this.mainHandler = new Handler();

        callback.onSuccess();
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
    public void loadSplashAd(Activity activity, final AdSlot adSlot, boolean secondLoad, ViewGroup container, View skipView, int timeout, final SplashListener listener) {
        MTGSplashHandler splashAD = new MTGSplashHandler(adSlot.getPlacementId(), adSlot.getSlotId());
        // Integer division truncates: a 3500 ms timeout becomes 3 seconds, and anything under 1000
        // becomes 0.
        splashAD.setLoadTimeOut(timeout / 1000); //广告加载超时时长，毫秒换算为秒
        // On success the load listener wraps this handler in a SplashReadyAd, and showing it later
        // calls loadAndShow on the same handler.
        splashAD.setSplashLoadListener(new SplashLoadListener(this, listener, adSlot, splashAD));//开屏广告加载监听器
        // Show-time events map straight to the caller: click, dismiss, show, and a failed show as
        // -70002; countdown ticks are dropped.
        splashAD.setSplashShowListener(new MTGSplashShowListener() {
            @Override
            public void onAdClicked() {
                listener.onAdClick();
            }

            @Override
            public void onDismiss(int ssp_dismiss_type) {
                listener.onAdDismiss();
            }

            @Override
            public void onAdTick(long l) {

            }

            @Override
            public void onShowFailed(String s) {
                listener.onError(-70002, s);
            }

            @Override
            public void onShowSuccessed() {
                listener.onAdShow();
            }
        });
        // Only preloads; nothing is displayed until the ad handed to the listener is shown.
        splashAD.preLoad();
    }

    @Override
    public void loadRewardVideoAd(Activity activity, final AdSlot adSlot, boolean disableRouter, boolean[] loadFlags, String category, String userId, final RewardVideoListener2 listener) {

        MTGRewardVideoHandler mtgRewardVideoHandler = new MTGRewardVideoHandler(activity, adSlot.getPlacementId(), adSlot.getSlotId());
        // The caller's loadFlags array goes to the listener, where its first element suppresses
        // the load callbacks.
        mtgRewardVideoHandler.setRewardVideoListener(new RewardVideoLoadListener(this, loadFlags, listener, adSlot, mtgRewardVideoHandler));
        // 调用load方法加载广告 相关回调会在RewardVideoListener中返回
        mtgRewardVideoHandler.load();

    }


    @Override
    public void loadBannerAd(Activity activity, final AdSlot adSlot, ViewGroup container, float expressWidth, float expressHeight, final BannerListener listener) {

        MTGBannerView mtgBannerView = new MTGBannerView(activity);
        int width = DisplayUtils.dpToPx(activity, expressWidth);
        int height = DisplayUtils.dpToPx(activity, expressHeight);
        // Sizes are converted from dp to px once and used both for the SDK banner size and the
        // container layout.
        mtgBannerView.init(new BannerSize(5, width, height), adSlot.getPlacementId(), adSlot.getSlotId());
        mtgBannerView.setAllowShowCloseBtn(true); //设置广告可关闭
        mtgBannerView.setBannerAdListener(new MintegralBannerListener(this, listener, mtgBannerView, activity, container)); // banner广告的监听器
        // The banner replaces the container's content before loading starts, so it is attached
        // even if the load later fails.
        container.removeAllViews();
        container.addView(mtgBannerView, new ViewGroup.LayoutParams(width, height));
        mtgBannerView.load();// 调用load加载广告数据 相关回调会在BannerAdListener的方法里返回

    }

    @Override
    public void loadNativeExpressAd(Activity activity, final AdSlot adSlot, float expressWidth, int adCount, final NativeExpressListener listener) {

        MTGNativeAdvancedHandler mtgNativeAdvancedHandler = new MTGNativeAdvancedHandler(activity, adSlot.getPlacementId(), adSlot.getSlotId());

        int width = DisplayUtils.dpToPx(activity, expressWidth);
        // The image height keeps a 32:25 ratio with integer math; e.g. a width of 640 px gives 640
        // * 25 / 32 = 500.
        int height = width * 25 / 32;
        mtgNativeAdvancedHandler.setNativeViewSize(width, height); //设置本地广告大图宽/高
        mtgNativeAdvancedHandler.setCloseButtonState(MTGMultiStateEnum.positive);
        mtgNativeAdvancedHandler.setPlayMuteState(1);
        //广告加载监听
        String loadId = UuidUtils.generateUuid();
        // A fresh UUID becomes the id of the ad this load yields and tags its click, close and
        // show callbacks.
        mtgNativeAdvancedHandler.setAdListener(new com.bravavik.android.adapter2.NativeAdListener(this, loadId, mtgNativeAdvancedHandler, listener));
        mtgNativeAdvancedHandler.load();//请求广告


    }

    @Override
    public void loadInterstitialAdWithSize(Activity activity, AdSlot adSlot, float expressWidth, InterstitialListener listener) {
        // Interstitials are not served by this adapter; the error is posted so it arrives after
        // the call returns.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-70000, StringUtil.decode(""));
            }
        });

    }

    @Override
    public void loadInterstitialAd(Activity activity, AdSlot adSlot, InterstitialListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-70000, StringUtil.decode(""));
            }
        });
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

    @Override
    public void loadDrawVideoAd(Activity activity, AdSlot adSlot, int adCount, DrawVideoAdListener listener) {
        // Draw formats fail the same way, with a null first argument.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -70000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AdSlot adSlot, DrawVideoEntryListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-70000, StringUtil.decode(""));
            }
        });
    }


}

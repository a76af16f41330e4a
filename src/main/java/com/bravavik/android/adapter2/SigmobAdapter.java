/*
 * Connects the Sigmob WindAds SDK to the AdAdapter contract for splash, rewarded-video and
 * interstitial ads, and answers every other format with a posted error code -50001. initialize
 * stores the config and app id and starts the shared WindAds instance. Before each real load,
 * initIfAppIdChanged compares the app id from SdkUtil with the stored one and restarts the SDK if
 * it has changed. Load and play errors go to the caller's listener first and then to retryInit,
 * which restarts the SDK with a refresh when the code is 500432. Each load builds a request and an
 * SDK ad object, whose anonymous listener relays callbacks to the caller.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.model.AdConfig2.AdSlot;
import com.bravavik.android.util.ActivityChecker;
import com.bravavik.android.util.SdkUtil;
import com.bravavik.android.util.StringUtil;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

public class SigmobAdapter implements AdAdapter {

    /**
     * Kept for its app key, which initSdk reads on every start and restart.
     */
    private AdConfig2.SdkConfig adConfig;
    /**
     * Built with the no-argument constructor, so it posts to the looper of whichever thread called
     * initialize.
     */
    private Handler mainHandler;

    /**
     * Starts as the config's app id and is replaced when SdkUtil reports a different non-empty id;
     * initSdk always starts the SDK with the current value.
     */
    private String appId;

    @Override
    public void initialize(Context context, AdConfig2.SdkConfig adConfig, LoadOptions loadOptions, InitCallback functionCallback) {

        mainHandler = new Handler();
        this.adConfig = adConfig;
        this.appId = adConfig.getAppId();
        // false means the first start skips SdkUtil.refresh.
        initSdk(context, false);
        // Success is reported as soon as startWithOptions returns, without waiting for the SDK to
        // confirm.
        functionCallback.onSuccess();
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    // Error 500432 from the SDK triggers a forced re-initialization.
    private void retryInit(Context ctx, int errorCode) {
        // Any other code leaves the SDK unchanged; every caller has already passed the error to
        // its listener before calling here.
        if (errorCode == 500432) {
            initSdk(ctx, true);
        }
    }

    private void initSdk(final Context context, boolean forceReinit) {
        // The refresh happens only on restarts, and always before startWithOptions.
        if (forceReinit) {
            SdkUtil.refresh();
        }
        final WindAds windAds = WindAds.sharedAds();
        // Reads the appId field, so a restart after an id change uses the new id while the key
        // still comes from the original config.
        windAds.startWithOptions(context, new WindAdOptions(appId, adConfig.getAppKey()));
        // Consent status is set to 1 on every start and restart.
        windAds.setUserGDPRConsentStatus(1);
    }

    private void initIfAppIdChanged(final Context context) {
        String newId = SdkUtil.getAppId();
        // A null or empty id, or an unchanged one, leaves the SDK alone; for example, stored id A
        // and SdkUtil id B set appId to B and restart with a refresh.
        if (!TextUtils.isEmpty(newId) && !newId.equals(this.appId)) {
            this.appId = newId;
            initSdk(context, true);
        }
    }

    @Override
    public void loadSplashAd(Activity activity, AdSlot slot, boolean isFixedPrice, ViewGroup viewContainer, View skipContainer, int timeoutMs, final SplashListener listener) {
        // Runs before the request is built, so the ad loads against the current app id.
        initIfAppIdChanged(activity);
        WindSplashAdRequest request = new WindSplashAdRequest(slot.getSlotId(), null, null);
        request.setDisableAutoHideAd(true);
        request.setFetchDelay(5);
        // A one-element array lets the anonymous listener, and the SplashAd2 it returns, reach the
        // ad that is assigned only after the listener is constructed.
        final WindSplashAD[] splashAd = {null};
        splashAd[0] = new WindSplashAD(request, new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                listener.onAdLoad(new SplashAd2() {
                    @Override
                    public void showInContainer(Activity activity, ViewGroup container) {
                        // Shows into the container passed at show time, not the viewContainer
                        // given to loadSplashAd.
                        splashAd[0].show(container);
                    }

                    @Override
                    public int getECPM() {
                        return -1;
                    }

                    @Override
                    public void sendWinNotification(int i) {

                    }

                    @Override
                    public void sendLossNotification(int i, int i1, String s) {

                    }

                    @Override
                    public int getPrice() {
                        return slot.getPrice();
                    }
                });
            }

            @Override
            public void onSplashAdLoadFail(WindAdError error, String placementId) {
                listener.onError(error.getErrorCode(), error.getMessage());
                // The error is reported before retryInit runs, so the caller sees the failure even
                // when a restart follows.
                retryInit(activity, error.getErrorCode());
            }

            @Override
            public void onSplashAdShow(String placementId) {
                listener.onAdShow();
            }

            @Override
            public void onSplashAdShowError(WindAdError error, String placementId) {
                listener.onError(error.getErrorCode(), error.getMessage());
                retryInit(activity, error.getErrorCode());
            }

            @Override
            public void onSplashAdClick(String placementId) {
                listener.onAdClick();
            }

            @Override
            public void onSplashAdSkip(String placementId) {

                // Skip and close both map to onAdDismiss.
                listener.onAdDismiss();
            }

            @Override
            public void onSplashAdClose(String placementId) {
                listener.onAdDismiss();
            }
        });
        // The load starts only after the listener is attached, so no load callback is missed.
        splashAd[0].loadAd();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdSlot adSlot, boolean isFixedPrice, boolean[] loadedMark, String category, String userId, final RewardVideoListener2 videoListener) {
        initIfAppIdChanged(activity);
        Map<String, Object> options = new HashMap<>();
        // The category travels in the options map, while userId is passed to the request directly.
        options.put("", category);
        WindRewardAdRequest request = new WindRewardAdRequest(adSlot.getSlotId(), userId, options);
        // Declared final so the listener and the RewardAd it returns act on this same instance.
        final WindRewardVideoAd rewardVideoAd = new WindRewardVideoAd(request);
        rewardVideoAd.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {
            // Preload results are ignored; only onRewardAdLoadSuccess delivers a load to the
            // caller.
            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {

            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {

            }

            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                // Once the caller has set loadedMark[0], a later success delivers nothing,
                // including onVideoCached.
                if (loadedMark[0]) {
                    return;
                }
                videoListener.onAdLoad(new RewardAd() {


                    @Override
                    public int getPrice() {
                        return adSlot.getPrice();
                    }

                    @Override
                    public void show(Activity activity) {
                        // The activity given to show is not forwarded; the SDK receives null.
                        rewardVideoAd.show(null);
                    }

                    @Override
                    public int getECPM() {
                        return -1;
                    }

                    @Override
                    public void sendWinNotification(int i) {

                    }

                    @Override
                    public void sendLossNotification(int i, int i1, String s) {

                    }
                });
                // onVideoCached follows onAdLoad within the same callback.
                videoListener.onVideoCached();
            }

            @Override
            public void onRewardAdLoadError(WindAdError error, String placementId) {
                videoListener.onError(error.getErrorCode(), error.getMessage());
                retryInit(activity, error.getErrorCode());
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                videoListener.onAdShow();
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                // The end of play maps only to onVideoComplete; the reward arrives separately
                // through onRewardAdRewarded.
                videoListener.onVideoComplete();
            }

            @Override
            public void onRewardAdClicked(String placementId) {
                videoListener.onAdClick();
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                videoListener.onAdClose();
            }

            @Override
            public void onRewardAdPlayError(WindAdError error, String placementId) {
                videoListener.onError(error.getErrorCode(), error.getMessage());
                retryInit(activity, error.getErrorCode());
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo rewardInfo, String placementId) {
                // The reward is forwarded, as null, only when the info reports it as earned.
                if (rewardInfo.isReward()) {
                    videoListener.onReward(null);
                }
            }
        });
        rewardVideoAd.loadAd();
    }

    @Override
    public void loadBannerAd(Activity activity, AdSlot adSlot, ViewGroup adContainer, float width, float height, BannerListener bannerListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted through mainHandler, so the error arrives after loadBannerAd returns;
                // native express, sized interstitial and the draw-video loaders follow the same
                // pattern with -50001.
                bannerListener.onError(-50001, StringUtil.decode(""));
            }
        });

    }

    @Override
    public void loadNativeExpressAd(Activity activity, AdSlot adSlot, float expectExpressWidth, int adCountForSamePlacementCode, NativeExpressListener adListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onError(null, -50001, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadInterstitialAdWithSize(Activity activity, AdSlot adSlot, float expectSize, InterstitialListener interstitialListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                interstitialListener.onError(-50001, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadInterstitialAd(final Activity activity, AdSlot adSlot, final InterstitialListener interstitialListener) {
        initIfAppIdChanged(activity);
        WindInterstitialAdRequest request = new WindInterstitialAdRequest(adSlot.getSlotId(), null, null);
        final WindInterstitialAd interstitialAd = new WindInterstitialAd(request);
        interstitialAd.setWindInterstitialAdListener(new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {
            }

            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {

            }

            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                // onAdLoad is reported before the validity check, so the caller hears of the load
                // even when the ad is then destroyed instead of shown.
                interstitialListener.onAdLoad();
                if (ActivityChecker.isValid(activity)) {
                    // The ad is shown as soon as it loads; no ad object is returned for the caller
                    // to show later.
                    interstitialAd.show(null);
                } else {
                    interstitialAd.destroy();
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError error, String placementId) {
                interstitialListener.onError(error.getErrorCode(), error.getMessage());
                retryInit(activity, error.getErrorCode());
            }

            @Override
            public void onInterstitialAdPlayStart(String placementId) {
                interstitialListener.onAdShow();
            }

            @Override
            public void onInterstitialAdPlayEnd(String placementId) {
            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                interstitialListener.onAdClick();
            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                // The ad is destroyed before onAdClose, so the caller's close handling runs after
                // the SDK ad is released.
                interstitialAd.destroy();
                interstitialListener.onAdClose();
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError error, String placementId) {
                interstitialListener.onError(error.getErrorCode(), error.getMessage());
                retryInit(activity, error.getErrorCode());
            }
        });

        interstitialAd.loadAd();
    }

    @Override
    public void loadDrawVideoAd(Activity activity, AdSlot adSlot, int adCountForSamePlacementCode, DrawVideoAdListener drawVideoAdListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                drawVideoAdListener.onError(null, -50001, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AdSlot adSlot, DrawVideoEntryListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-50001, StringUtil.decode(""));
            }
        });
    }

    @Override
    public Fragment getFragment(AdSlot adSlot, FragmentErrorListener fragmentErrorListener) {
        // The fragment getters of this adapter return null.
        return null;
    }

    @Override
    public Fragment getNativeFragment(AdSlot adSlot, LoadErrorListener errorListener) {
        return null;
    }

    @Override
    public Fragment getFeedFragment(Activity activity, AdSlot adSlot, VideoListener videoListener) {
        return null;
    }
}

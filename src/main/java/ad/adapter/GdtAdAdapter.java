/*
 * Implements AdAdapter on top of the SDK's splash, reward video, banner, native express,
 * interstitial and native unified ads, turning each SDK callback into the app's listener calls.
 * initialize must run first: it starts the SDK and creates the Handler that the splash, reward
 * video and draw video entry paths post to. Splash and reward video loads get a key from nextKey
 * and stay in the ads map until their close, dismiss or error callback removes them. Several loads
 * keep the SDK object in a one-element array, so a listener built before that object exists can
 * still reach it.
 */
package ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bravavik.android.util.StringUtil;
import com.bravavik.android.adapter2.AdAdapter;
import com.bravavik.android.common.ImageLoader;
import com.bravavik.android.model.AdConfig2;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.R;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import ad.floatview.BorderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.bravavik.android.utils.DisplayUtils;
import com.bravavik.android.utils.UuidUtils;
import com.bravavik.android.util.ActivityChecker;

public class GdtAdAdapter implements AdAdapter {

    /**
     * Holds splash and reward video SDK objects by key while they are in flight; banners,
     * interstitials and native ads are not stored here.
     */
    public final Map<Integer, Object> ads = new HashMap<>();

    /**
     * Incremented on each splash or reward video load, so each stored ad gets its own key.
     */
    public int nextKey;
    /**
     * new Handler() binds to the Looper of the thread that calls initialize, so posted work such
     * as the delayed reward show runs on that thread.
     */
    public Handler handler;

    @Override
    public void initialize(Context context, AdConfig2.SdkConfig adConfig, LoadOptions options,
                  InitCallback callback) {
        this.handler = new Handler();
        // When options.isMute() is true, the SDK is told it may not read the Android ID; otherwise
        // that setting is left as it is.
        if (options.isMute()) {
            GlobalSetting.setAgreeReadAndroidId(false);
        }
        MultiProcessFlag.setMultiProcess(options.isEnabled());
        // The SDK gets the application context rather than the context passed in, and success is
        // reported right after init in the same call.
        GDTAdSdk.init(context.getApplicationContext(), adConfig.getAppId());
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
    public void loadSplashAd(final Activity activity, final AdConfig2.AdSlot slot, final boolean preload,
                  final ViewGroup container, final View floatView, int timeoutMillis, SplashListener listener) {
        // states[0] is set when the caller asks to show, states[1] when the holder view becomes
        // visible, and states[2] once showAd has run. Whichever of the first two arrives last
        // triggers the show.
        final boolean[] states = new boolean[3];
        final View[] holder = new View[1];
        final int key = nextKey++;
        // One-element array so the listener, which is created before the SplashAD constructor
        // returns, can later reach the ad object.
        final SplashAD[] splashAds = new SplashAD[1];
        splashAds[0] = new SplashAD(activity,
                slot.getSlotId(),
                new ad.adapter.SplashListener(this, listener, key, holder, container, slot, splashAds, states), timeoutMillis);
        // Kept in ads under its key until SplashListener removes it on dismissal or failure.
        ads.put(key, splashAds[0]);

        // Show the ad only once it has been requested and the holder view has become visible.
        holder[0] = new View(activity) {
            @Override
            public void onVisibilityChanged(@NonNull View changedView, int visibility) {
                super.onVisibilityChanged(changedView, visibility);
                if (visibility == View.VISIBLE) {
                    states[1] = true;
                    // Example: if showInContainer already set states[0], this visibility event
                    // shows the ad. If the holder becomes visible first, only states[1] is set
                    // here and showInContainer finishes the job.
                    if (states[0] && !states[2]) {
                        states[2] = true;
                        // The content-less holder is taken out of the container before the splash
                        // is shown in that same container.
                        if (holder[0].getParent() == container) {
                            container.removeView(holder[0]);
                        }
                        splashAds[0].showAd(container);
                    }
                }
            }
        };
        // Attaching the holder to the container lets the container's visibility changes reach its
        // callback.
        container.addView(holder[0]);
        // Fetches without showing; display waits for both the show request and the visibility
        // flag.
        splashAds[0].fetchAdOnly();

        // Runs 15000 ms after every splash load, whatever its outcome. The preload SplashAD has no
        // listener and is not kept in ads.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Prefetch next ad.
                new SplashAD(activity.getApplicationContext(), slot.getSlotId(), null).preLoad();
            }
        }, 15000);
    }

    /**
     * No fragment form is offered here; callers get null from this method and from
     * getNativeFragment and getFeedFragment.
     */
    @Override
    public Fragment getFragment(AdConfig2.AdSlot slot, FragmentErrorListener listener) {
        return null;
    }

    @Override
    public void loadRewardVideoAd(final Activity activity, final AdConfig2.AdSlot slot, final boolean preload,
                  final boolean[] assigned, final String customData, final String userId,
                  final RewardVideoListener2 listener) {
        // The key lets onADClose and onError remove this reward ad from ads.
        final int key = nextKey++;
        final RewardVideoAD[] rvADs = new RewardVideoAD[1];
        rvADs[0] = new RewardVideoAD(activity, slot.getSlotId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // When assigned[0] is already true, load and cache events are not forwarded,
                // though exposure, reward, click and close still are.
                if (!assigned[0]) {
                    listener.onAdLoad(new RewardAd() {
                        @Override
                        public int getPrice() {
                            // Price comes from the slot configuration, while ECPM and win/loss
                            // reports go to the SDK object.
                            return slot.getPrice();
                        }

                        @Override
                        public int getECPM() {
                            return rvADs[0].getECPM();
                        }

                        @Override
                        public void sendLossNotification(int winPrice, int lossReason, String adnId) {
                            rvADs[0].sendLossNotification(winPrice, lossReason, adnId);
                        }

                        @Override
                        public void sendWinNotification(int winPrice) {
                            rvADs[0].sendWinNotification(winPrice);
                        }

                        @Override
                        public void show(Activity activity) {
                            // show returns at once; showAD runs 500 ms later through the handler.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    rvADs[0].showAD();
                                }
                            }, 500);
                        }
                    });
                }
            }

            @Override
            public void onVideoCached() {
                if (!assigned[0]) {
                    listener.onVideoCached();
                }
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
                listener.onAdShow();
            }

            @Override
            public void onReward(Map<String, Object> info) {
                // The value taken from info is cast to String, so a value of another type throws
                // ClassCastException here.
                listener.onReward((String) info.get(""));
            }

            @Override
            public void onADClick() {
                listener.onAdClick();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
            }

            @Override
            public void onADClose() {
                // Close and error are the two points where the reward ad leaves the ads map.
                listener.onAdClose();
                ads.remove(key);
            }

            @Override
            public void onError(AdError error) {
                listener.onError(error.getErrorCode(), error.getErrorMsg());
                ads.remove(key);
            }
        });
        ads.put(key, rvADs[0]);
        rvADs[0].setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setCustomData(customData)
                .setUserId(userId)
                .build());
        rvADs[0].loadAD();

    }

    @Override
    public Fragment getNativeFragment(AdConfig2.AdSlot slot, LoadErrorListener listener) {
        return null;
    }

    @Override
    public Fragment getFeedFragment(Activity activity, AdConfig2.AdSlot slot, VideoListener listener) {
        return null;
    }

    @Override
    public void loadBannerAd(final Activity activity, final AdConfig2.AdSlot slot, final ViewGroup container,
                  float width, float height, BannerListener listener) {
        final UnifiedBannerView[] bvs = new UnifiedBannerView[1];
        bvs[0] = new UnifiedBannerView(activity, slot.getSlotId(),
                new ad.adapter.BannerListener(this, listener, bvs, activity, container));
        // Anything already in the container is cleared before the new banner view is added, so
        // each load leaves a single banner in it.
        container.removeAllViews();
        container.addView(bvs[0]);
        // Loading starts only after the view is attached; results come back through
        // BannerListener.
        bvs[0].loadAD();
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AdConfig2.AdSlot slot, float width, int count,
                  NativeExpressListener listener) {
        // The float width is cut to whole units, so 320.9 becomes 320, and AUTO_HEIGHT leaves the
        // height to the SDK.
        final NativeExpressAD nad = new NativeExpressAD(activity, new ADSize((int) width, ADSize.AUTO_HEIGHT),
                slot.getSlotId(), new NativeExpressAD.NativeExpressADListener() {
            // Maps each loaded view to the id handed to the caller, so exposure, click, close and
            // render-fail callbacks report the same id. A view that is not in the map gives a null
            // id.
            Map<NativeExpressADView, String> viewIds = new HashMap<>();

            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                if (ads != null && !ads.isEmpty()) {
                    final List<AdSdk.NativeExpressAd> nexp = new ArrayList<>(ads.size());
                    for (final NativeExpressADView nad : ads) {
                        // Each view gets a fresh UUID, which the wrapper's getId returns.
                        final String id = UuidUtils.generateUuid();
                        viewIds.put(nad, id);
                        nexp.add(new AdSdk.NativeExpressAd() {

                            @Override
                            public String getId() {
                                return id;
                            }

                            @Override
                            public void render(ViewGroup container) {
                                // A view can have only one parent, so it is detached from any
                                // earlier container before being added here, and the target
                                // container is emptied first.
                                if (nad.getParent() != null) {
                                    ((ViewGroup) nad.getParent()).removeView(nad);
                                }
                                container.removeAllViews();
                                container.addView(nad);
                                // render is called after attaching; success or failure comes back
                                // through onRenderSuccess or onRenderFail.
                                nad.render();
                            }

                            @Override
                            public void destroy() {
                                nad.destroy();
                            }
                        });
                    }
                    listener.onAdLoad(nexp);
                } else {
                    // A null or empty result is reported as error -20000 with no ad id.
                    listener.onError(null, -20000, StringUtil.decode(""));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nad) {
            }

            @Override
            public void onADExposure(NativeExpressADView nad) {
                String id = viewIds.get(nad);
                listener.onAdShow(id);
            }

            @Override
            public void onADClicked(NativeExpressADView nad) {
                String id = viewIds.get(nad);
                listener.onAdClick(id);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nad) {

            }

            @Override
            public void onADClosed(NativeExpressADView nad) {
                // A closed view is detached from its parent before the caller is told.
                if (nad.getParent() != null) {
                    ((ViewGroup) nad.getParent()).removeView(nad);
                }
                String id = viewIds.get(nad);
                listener.onAdClose(id);
            }

            @Override
            public void onRenderFail(NativeExpressADView nad) {
                String id = viewIds.get(nad);
                // Render failure is reported as -20001 together with the view's id.
                listener.onError(id, -20001, StringUtil.decode(""));
            }

            @Override
            public void onNoAD(AdError adError) {
                // A load failure belongs to no single view, so the id is null.
                listener.onError(null, adError.getErrorCode(), adError.getErrorMsg());
            }
        });
        // Native express and interstitial ads both use autoplay policy 0 with muted autoplay.
        nad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // count is passed to the SDK as the number of ads to request.
        nad.loadAD(count);
    }

    @Override
    public void loadInterstitialAdWithSize(final Activity activity, final AdConfig2.AdSlot slot, float width,
                  InterstitialListener listener) {
        final UnifiedInterstitialAD[] iads = new UnifiedInterstitialAD[1];
        iads[0] = new UnifiedInterstitialAD(activity, slot.getSlotId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                listener.onAdLoad();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADExposure() {
                listener.onAdShow();
            }

            @Override
            public void onRenderSuccess() {
                // Once rendered, the ad is shown at once if the activity is still valid; otherwise
                // it is destroyed.
                if (ActivityChecker.isValid(activity)) {
                    iads[0].show();
                } else {
                    iads[0].destroy();
                }
            }

            @Override
            public void onRenderFail() {
                // Render failure maps to -20001, the same code used for native express render
                // failures.
                listener.onError(-20001, StringUtil.decode(""));
            }

            @Override
            public void onADClicked() {
                listener.onAdClick();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADClosed() {
                // The SDK object is destroyed before the caller learns of the close.
                iads[0].destroy();
                listener.onAdClose();
            }

            @Override
            public void onNoAD(AdError adError) {
                listener.onError(adError.getErrorCode(), adError.getErrorMsg());
            }
        });
        iads[0].setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        iads[0].loadAD();
    }

    @Override
    public void loadInterstitialAd(final Activity activity, AdConfig2.AdSlot slot, final InterstitialListener listener) {
        final UnifiedInterstitialAD[] iads = new UnifiedInterstitialAD[1];
        // Full-screen variant: loaded with loadFullScreenAD and shown with showFullScreenAD on the
        // load activity once rendered, with no activity validity check.
        iads[0] = new UnifiedInterstitialAD(activity, slot.getSlotId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                listener.onAdLoad();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADExposure() {
                listener.onAdShow();
            }

            @Override
            public void onRenderSuccess() {
                iads[0].showFullScreenAD(activity);
            }

            @Override
            public void onRenderFail() {
                listener.onError(-20001, StringUtil.decode(""));
            }

            @Override
            public void onADClicked() {
                listener.onAdClick();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADClosed() {
                iads[0].destroy();
                listener.onAdClose();
            }

            @Override
            public void onNoAD(AdError adError) {
                listener.onError(adError.getErrorCode(), adError.getErrorMsg());
            }
        });
        // Of the media events, only video errors are forwarded, as onError with the SDK code and
        // message.
        iads[0].setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {

            }

            @Override
            public void onVideoLoading() {

            }

            @Override
            public void onVideoReady(long durationMillis) {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError(AdError adError) {
                listener.onError(adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onVideoPageOpen() {

            }

            @Override
            public void onVideoPageClose() {

            }
        });
        iads[0].setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        iads[0].loadFullScreenAD();
    }

    @Override
    public void loadDrawVideoAd(Activity activity, AdConfig2.AdSlot slot, int count, DrawVideoAdListener listener) {
        // Results arrive through NativeListener, which wraps each item for the draw video
        // listener.
        final NativeUnifiedAD nua = new NativeUnifiedAD(activity, slot.getSlotId(), new ad.adapter.NativeListener(this, listener, activity));
        // count is how many ads are requested in one load.
        nua.loadData(count);
    }

    @Override
    public void loadDrawVideoEntry(final Activity activity, AdConfig2.AdSlot slot, final DrawVideoEntryListener listener) {
        // Draw video entries are not offered. The -20000 error is posted rather than called
        // directly, so it arrives after this method returns.
        handler.post(new Runnable() {
            public void run() {
                listener.onError(-20000, StringUtil.decode(""));
            }
        });
    }

    /**
     * Fills a native ad layout. adView must contain every view id looked up below, or findViewById
     * returns null for the missing ones.
     */
    public final void bindNativeAdViews(final Context context, View adView, final NativeUnifiedADData nuad) {
        MediaView mediaView = adView.findViewById(R.id.media_view);
        ViewGroup aiContainer = adView.findViewById(R.id.ai_container);
        FrameLayout logoFl = adView.findViewById(R.id.img_logo_container);
        // A new BorderView with a 1 dp border is added to the logo container on every call, so
        // binding the same adView twice adds a second one.
        BorderView bv = new BorderView(context);
        bv.setBorderThickness(DisplayUtils.dpToPx(context, 1.0F));
        bv.setBorderOutsideColor(0xfffffffe);
        bv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        logoFl.addView(bv);
        ImageView posterIv = adView.findViewById(R.id.img_poster);
        TextView titleTv = adView.findViewById(R.id.text_title);
        TextView descTv = adView.findViewById(R.id.text_desc);
        Button downloadBtn = adView.findViewById(R.id.btn_download);
        NativeAdContainer nativeContainer = adView.findViewById(R.id.na_container);

        // The icon URL is used for the logo when present. A null or empty icon falls back to the
        // main image URL, which also fills the poster.
        ImageLoader.getInstance().loadImage(TextUtils.isEmpty(nuad.getIconUrl()) ? nuad.getImgUrl() : nuad.getIconUrl(), bv);
        ImageLoader.getInstance().loadImage(nuad.getImgUrl(), posterIv);
        titleTv.setText(nuad.getTitle());
        descTv.setText(nuad.getDesc());
        // Pattern type 2 keeps the media view visible; any other type sets it INVISIBLE, which
        // still keeps its layout space. The poster and the ai container are visible either way.
        if (2 == nuad.getAdPatternType()) {
            // 显示视频和广告图片
            posterIv.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.VISIBLE);
            aiContainer.setBackgroundColor(Color.TRANSPARENT);
            aiContainer.setVisibility(View.VISIBLE);
        } else {
            // 显示广告图片，隐藏视频
            posterIv.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.INVISIBLE);
            aiContainer.setBackgroundColor(Color.TRANSPARENT);
            aiContainer.setVisibility(View.VISIBLE);
        }
        // 可点击的视图
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(bv);
        clickableViews.add(titleTv);
        clickableViews.add(descTv);
        clickableViews.add(downloadBtn);

        // Only the logo, title, description and button are registered as clickable with the SDK;
        // the poster and media view are not in the list.
        nuad.bindAdToView(context, nativeContainer, null, clickableViews);
        // The button label is set after binding, from the ad's current app status.
        setButtonLabel(downloadBtn, nuad);
    }

    /**
     * Chooses the download button text: a non-app ad gets one fixed label, and an app ad gets one
     * label per status code.
     */
    public final void setButtonLabel(Button downloadBtn, NativeUnifiedADData nuad) {
        if (!nuad.isAppAd()) {
            downloadBtn.setText(StringUtil.decode(""));
        } else {
            // Statuses 0, 1, 2, 8 and 16 each map to their own label; any unlisted code uses the
            // default.
            switch (nuad.getAppStatus()) {
                case 0:
                    downloadBtn.setText(StringUtil.decode(""));
                    break;
                case 1:
                    downloadBtn.setText(StringUtil.decode(""));
                    break;
                case 2:
                    downloadBtn.setText(StringUtil.decode(""));
                    break;
                case 4:
                    // Status 4 is the only label built from the ad's progress value, formatted in
                    // the default locale.
                    downloadBtn.setText(String.format(Locale.getDefault(), "", nuad.getProgress()));
                    break;
                case 8:
                    downloadBtn.setText(StringUtil.decode(""));
                    break;
                case 16:
                    downloadBtn.setText(StringUtil.decode(""));
                    break;
                default:
                    downloadBtn.setText(StringUtil.decode(""));
                    break;
            }
        }
    }
}

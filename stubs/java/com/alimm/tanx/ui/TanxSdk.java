package com.alimm.tanx.ui;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.alimm.tanx.core.TanxInitListener;
import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.ui.ad.express.ITanxFeedExpressAd;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;
import com.alimm.tanx.ui.splash.ITanxSplashExpressAd;

import java.util.ArrayList;
import java.util.List;

import standin.StandInAds;

/** Stand-in for the Tanx SDK (not served by any registry): called members only; see standin.StandInAds. */
public class TanxSdk {
    private static final TanxSdk MANAGER = new TanxSdk();

    /**
     * This stub reports success at once and ignores the application and config; the SDK performs
     * real setup and can call error.
     */
    public static void init(Application application, TanxConfig config, TanxInitListener listener) {
        listener.succ();
    }

    public static TanxSdk getSDKManager() {
        return MANAGER;
    }

    public ITanxAdLoader createAdLoader(final Context context) {
        return new ITanxAdLoader() {
            @Override
            public void loadSplashAd(TanxAdSlot slot, OnAdLoadListener<ITanxSplashExpressAd> listener, int timeout) {
                List<ITanxSplashExpressAd> ads = new ArrayList<>();
                ads.add(new SplashAd(context, slot.getPid()));
                StandInAds.post(() -> listener.onLoaded(ads));
            }

            @Override
            public void loadFeedAd(TanxAdSlot slot, OnAdLoadListener<ITanxFeedExpressAd> listener) {
                List<ITanxFeedExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.getAdCount(); i++) {
                    ads.add(new FeedAd(context, slot.getPid() + " #" + (i + 1)));
                }
                StandInAds.post(() -> listener.onLoaded(ads));
            }

            @Override
            public void biddingResult(List ads, ITanxRequestLoader.OnBiddingListener listener) {
                List<Object> won = new ArrayList<>();
                for (Object ad : ads) {
                    if (ad instanceof SplashAd && ((SplashAd) ad).won) {
                        won.add(ad);
                    }
                }
                StandInAds.post(() -> listener.onResult(won));
            }
        };
    }

    private static class SplashAd implements ITanxSplashExpressAd {
        private final Context context;
        private final String pid;
        private OnSplashAdListener listener;
        private View view;
        boolean won;

        SplashAd(Context context, String pid) {
            this.context = context;
            this.pid = pid;
        }

        @Override
        public View getAdView() {
            if (view == null) {
                view = StandInAds.view(context, "Tanx splash " + pid, () -> listener.onAdShow(),
                        () -> listener.onAdClicked(), () -> listener.onAdClosed());
            }
            return view;
        }

        @Override
        public BidInfo getBidInfo() {
            // A fixed price of 0 in this stub, whereas the SDK reports the ad's actual bid.
            return new BidInfo(0);
        }

        @Override
        public void setBiddingResult(TanxBiddingInfo info) {
            won = info.isBidResult();
        }

        @Override
        public void setOnSplashAdListener(OnSplashAdListener listener) {
            this.listener = listener;
        }
    }

    private static class FeedAd implements ITanxFeedExpressAd {
        private final View view;
        private OnFeedAdListener listener;

        FeedAd(Context context, String name) {
            view = StandInAds.view(context, "Tanx feed " + name, () -> listener.onAdShow(this),
                    () -> listener.onClick(this), () -> listener.onAdClose(this));
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public void setOnFeedAdListener(OnFeedAdListener listener) {
            this.listener = listener;
        }
    }
}

package com.bravavik.android.adx.view.rewardvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.adx.base.FoxADXConstant;
import com.bravavik.android.view.bean.MessageData;

import standin.StandInAds;

/**
 * Stand-in for the ADX reward-video SDK (not served by any registry): called members only. Its
 * price is ecpm; openActivity starts the SDK's video page (Page), a solid placeholder that plays
 * to its end (the reward) as it shows; a tap is the click and its Close button the close.
 */
public class FoxADXRewardVideoAd {
    /** The price of every ad. */
    public static int ecpm = 120;
    /** The ad whose page is open. */
    static FoxADXRewardVideoAd opened;
    private final FoxADXADBean bean;
    private LoadVideoAdInteractionListener listener;

    FoxADXRewardVideoAd(FoxADXADBean bean) {
        this.bean = bean;
    }

    public void setLoadVideoAdInteractionListener(LoadVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setWinPrice(String sdkName, int price, FoxADXConstant.CURRENCY currency) {
        Log.i("FoxStandIn", sdkName + " won ad " + bean.adId + " at " + price + " " + currency);
    }

    public int getECPM() {
        return ecpm;
    }

    public FoxADXADBean getFoxADXADBean() {
        return bean;
    }

    public void openActivity(FoxADXADBean bean) {
        opened = this;
        android.app.Application app = android.app.ActivityThread.currentApplication();
        app.startActivity(new Intent(app, Page.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The SDK's video page. */
    public static class Page extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final LoadVideoAdInteractionListener listener = opened.listener;
            setContentView(StandInAds.view(this, "ADX reward video " + opened.bean.adId, () -> {
                listener.onAdExposure();
                listener.onAdReward(true);
            }, listener::onAdClick, () -> {
                listener.onAdCloseClick();
                finish();
                listener.onAdActivityClose("closed");
            }));
        }
    }

    public interface LoadVideoAdInteractionListener {
        void onAdMessage(MessageData data);

        void onAdCloseClick();

        void onAdLoadSuccess();

        void onAdExposure();

        void onAdClick();

        void onAdJumpClick();

        void onAdReward(boolean rewarded);

        void onAdActivityClose(String message);

        void onAdTimeOut();

        void onAdLoadFailed();
    }
}

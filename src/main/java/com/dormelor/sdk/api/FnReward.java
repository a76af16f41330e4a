/*
 * Creates a new RewardManager for each load call. The caller can either load now and show later,
 * or load and show in one step. load and loadAndShow differ only in the loadOnly flag. show then
 * uses the adInfo that the most recent load left on that manager.
 */
package com.dormelor.sdk.api;

import android.app.Activity;
import android.util.Log;

import com.dormelor.sdk.library.AdInfo;
import com.bravavik.android.ads.RewardManager;

public class FnReward {

    public static FnReward instance;

    /**
     * Null until the first load; each load or loadAndShow call replaces it, so show always targets
     * the newest request.
     */
    public RewardManager currentAd = null;

    public static FnReward getInstance() {
        if (instance == null) {
            instance = new FnReward();
        }
        return instance;
    }

    /**
     * 加载广告不显示
     */
    public void load(Activity activity, String adId, FnRewardListener listener) {
        currentAd = new RewardManager();
        currentAd.loadOnly = true;
        currentAd.listener = listener;
        currentAd.activity = activity;
        currentAd.adId = adId;
        currentAd.load();
    }

    /**
     * 加载广告并显示
     */
    public void loadAndShow(Activity activity, String adId, FnRewardListener listener) {
        currentAd = new RewardManager();
        currentAd.loadOnly = false;
        currentAd.listener = listener;
        currentAd.activity = activity;
        currentAd.adId = adId;
        currentAd.load();
    }

    /**
     * 显示广告
     */
    public void show() {
        // Calling show before any load does nothing and reports nothing.
        if (currentAd == null) {
            return;
        }

        AdInfo adInfo = currentAd.adInfo;
        // adInfo stays null until loading succeeds. Showing before then reports error 50204
        // through the manager's rewardCallback when a listener is set, and otherwise only logs it.
        if (adInfo == null) {
            //广告未加载
            if (currentAd.listener != null) {
                ((RewardManager.AdCallback) currentAd.rewardCallback).onAdError("", "-1", "", "", 50204,
                        "\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25, \u8bf7\u5148\u52a0\u8f7d\u5e7f\u544a");
            } else {
                Log.e("error",
                        "code:50204,message:\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25, \u8bf7\u5148\u52a0\u8f7d\u5e7f\u544a");
            }
            return;
        }

        currentAd.showAd(adInfo);
    }


}

/*
 * Requests a reward video ad and opens the video screen for it unless loadOnly is set. load passes
 * the request to WebUtils with the LoadCallback that the constructor installs, so activity and
 * adId must be set before it is called. If the SDK config is missing or not initialised, load
 * sends code 50102 straight to that callback instead. On success, LoadCallback copies the response
 * into a new AdInfo, stores it as adInfo, tells the listener and, unless loadOnly is set, calls
 * showAd. Failures and errors both end in the listener's onError.
 */
package com.bravavik.android.ads;

import android.app.Activity;
import android.content.Intent;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.activity.FnVideoActivity;
import com.dormelor.sdk.event.http.databean.RewardRequestResponse;
import com.dormelor.sdk.library.AdInfo;

public class RewardManager extends BaseRewardRequest<RequestCallback<RewardRequestResponse>> {

    public  RequestCallback<RewardRequestResponse> request;

    public String adId;

    public static RewardManager instance;

    public Activity activity;

    public RewardManager() {
        // The callback is an inner instance, so it reads and writes this manager's listener,
        // loadOnly and adInfo directly.
        rewardCallback = new LoadCallback();
    }

    /** Asks the server for the reward video; the answer shows it unless loadOnly. */
    public void load() {
        if (DormeLorConf.config() != null && DormeLorConf.config().getIsInitializeSkd()) {
            WebUtils.requestAd(activity, adId, "/dm/reward_jc", RewardRequestResponse.class, rewardCallback);
        } else {
            ((AdCallback) rewardCallback).onAdError(adId, "-1", "", "", 50102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
        }
    }

    /** Starts the video screen with the ad and a session reporter for the listener. */
    public void showAd(AdInfo adInfo) {
        // The Intent carries only the AdInfo, so the reporter reaches the screen through this
        // static field. Each call replaces the reporter set by the one before.
        FnVideoActivity.sessionListener = new RewardVideoAd.SessionReporter(listener);
        activity.startActivity(new Intent(activity, FnVideoActivity.class).putExtra(FnVideoActivity.EXTRA_AD_INFO, adInfo));
    }

    /** The server's answer: the ad, then the screen unless loadOnly; or the error. */
    public class LoadCallback implements RequestCallback<RewardRequestResponse>, AdCallback {

        @Override
        public void onSuccess(String adId, RewardRequestResponse response, String message) {
            AdInfo ad = new AdInfo();
            ad.adId = adId;
            ad.slotId = adId;
            ad.requestId = response.request_id;
            ad.appId = response.app_id;
            ad.materialUrl = response.material_url;
            ad.logoUrl = response.logo_url;
            ad.coverUrl = response.cover_url;
            ad.openUrl = response.open_url;
            ad.wxMiniId = response.wx_mini_id;
            ad.wxMiniType = response.wx_mini_type;
            ad.wxMiniTypeValue = response.wx_mini_type_value;
            ad.closeSeconds = response.close_seconds;
            ad.params = response.params;
            ad.rewardFlows = response.reward_flows;
            // valueOf throws IllegalArgumentException for a name with no matching constant. A null
            // type leaves the AdInfo default in place.
            if (response.target_type != null) {
                ad.targetType = AdInfo.TargetType.valueOf(response.target_type);
            }
            if (response.force_type != null) {
                ad.forceType = AdInfo.ForceType.valueOf(response.force_type);
            }
            // adInfo is stored before onLoaded runs, so code run from that callback already sees
            // the new ad.
            adInfo = ad;
            if (listener != null) {
                listener.onLoaded();
            }
            // With loadOnly set, the ad is only kept, and showing it needs a later showAd call.
            if (!loadOnly) {
                showAd(ad);
            }
        }

        @Override
        public void onFailure(String adId, int code, String message) {
            // Failures and errors are handled the same way: request id "-1" and empty thAppId and
            // thAdsId.
            onAdError(adId, "-1", "", "", code, message);
        }

        @Override
        public void onError(String adId, int code, String message) {
            onAdError(adId, "-1", "", "", code, message);
        }

        @Override
        public void onAdError(String adId, String requestId, String thAppId, String thAdsId, int code, String msg) {
            if (listener != null) {
                // Only code, message and adId reach the listener. The request id and the other ids
                // are dropped.
                listener.onError(code, msg, adId);
            }
        }
    }
}

/*
 * Routes the answer to a splash ad request back into the BaseFlowManager that owns it. A success
 * becomes the owner's adInfo plus an onAdLoaded call. A failure goes to the owner's onAdError, and
 * an error is posted as an AdError event. toAdInfo copies one response into a new AdInfo and
 * prefers the customized invoke URL over the jump URL when the customized one is non-empty.
 */
package com.bravavik.android.ads;

import android.text.TextUtils;

import com.dormelor.sdk.common.helper.AppUtils;
import com.dormelor.sdk.event.http.databean.SplashRequestResponse;
import com.dormelor.sdk.library.AdInfo;

public class SplashCallback implements RequestCallback {

    /**
     * The manager whose handler, listener, activity and adInfo this callback uses. It stays fixed
     * for the callback's life.
     */
    public final BaseFlowManager owner;

    public SplashCallback(BaseFlowManager manager) {
        owner = manager;

    }

    @Override
    public void onError(String adId, int code, String msg) {
        AdError error = new AdError(adId, code, msg);
        // Request errors are posted through the owner's handler as EVENT_ERROR; failures take the
        // onAdError path below.
        owner.sendEvent(owner.handler, owner.listener, BaseFlowManager.EVENT_ERROR, error);
    }

    @Override
    public void onFailure(String adId, int code, String msg) {
        // Failures are reported with request id "-1" and empty thAppId and thAdsId, the same shape
        // RewardManager uses.
        owner.onAdError(adId, "-1", "", "", code, msg);
    }

    @Override
    public void onSuccess(String adId, Object response, String msg) {
        // Assumes a SplashRequestResponse; any other type throws ClassCastException here.
        // Each success replaces the previous AdInfo in full.
        owner.adInfo = toAdInfo(adId, (SplashRequestResponse) response);
        // onAdLoaded runs before the IP and timestamp are set, so anything it reads from adInfo
        // right away still lacks them.
        owner.onAdLoaded(owner.adInfo.adId, owner.adInfo.requestId, owner.adInfo.thAppId, owner.adInfo.thAdsId);

        // The IP is looked up from the owner's activity. The timestamp is stored as a decimal
        // string of epoch milliseconds.
        owner.adInfo.setIp(AppUtils.getIP(owner.activity))
                .setTimestamp("" + System.currentTimeMillis());//时间戳
    }

    /** The ad of one answer. */
    public static AdInfo toAdInfo(String adId, SplashRequestResponse splashRequestResponse) {
        AdInfo adInfo = new AdInfo();
        adInfo.adId = adId;
        adInfo.videoUrl = splashRequestResponse.getVideo_url();
        adInfo.jumpUrl = splashRequestResponse.getJump_url();
        adInfo.imgUrl = splashRequestResponse.getImg_url();
        adInfo.icon = splashRequestResponse.getIcon();
        adInfo.extConfig = splashRequestResponse.getExt_config();
        // Example: a jump_url of "a" with an empty customized URL gives invokeUrl "a". A
        // customized URL of "b" gives invokeUrl "b", while jumpUrl stays "a".
        String url = splashRequestResponse.getJump_url();
        if (!TextUtils.isEmpty(splashRequestResponse.getCustomized_invoke_url())) {
            url = splashRequestResponse.getCustomized_invoke_url();
        }
        adInfo.invokeUrl = url;
        adInfo.interactionType = splashRequestResponse.getInteractionType();
        adInfo.interactionTypeForce = splashRequestResponse.getInteractionTypeForce();
        adInfo.requestId = splashRequestResponse.getRequest_id();
        adInfo.thAppId = splashRequestResponse.getTh_app_id();
        adInfo.thAdsId = splashRequestResponse.getTh_ads_id();
        adInfo.videoDuration = splashRequestResponse.getVideo_duration();
        adInfo.jsLoad = splashRequestResponse.getJs_load();
        adInfo.jsSource = splashRequestResponse.getJs_source();
        adInfo.hotArea = splashRequestResponse.getHot_area();
        adInfo.reportsJcUrl = splashRequestResponse.getReports_jc_url();
        adInfo.trackEvents = splashRequestResponse.getTrack_event();
        return adInfo;
    }
}

package com.bravavik.android.ads;

import com.dormelor.sdk.api.FnRewardListener;
import com.dormelor.sdk.library.AdInfo;

/**
 * A reward video request: the app's listener, the loaded ad and the request's callback.
 */
public class BaseRewardRequest<C> {

    /** Ends a reward request with an error. */
    public interface AdCallback {
        void onAdError(String adId, String requestId, String thAppId, String thAdsId, int code, String msg);
    }

    /** Only load; show() shows it later. */
    public boolean loadOnly;
    public FnRewardListener listener;
    public AdInfo adInfo;
    public C rewardCallback;
}

package com.bravavik.android.ads;

import android.app.Activity;

import com.dormelor.sdk.event.http.databean.RewardRequestResponse;

/**
 * Holds the reward request callback, ad id and activity for a reward request.
 */
public class RewardManager extends BaseRewardRequest<RequestCallback<RewardRequestResponse>> {

    public  RequestCallback<RewardRequestResponse> request;

    public String adId;

    public static RewardManager instance;

    public Activity activity;

}

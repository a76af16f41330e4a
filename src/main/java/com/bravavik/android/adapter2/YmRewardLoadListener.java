/*
 * Receives the load result of one reward request and decides whether to hand the caller an ad.
 * Errors pass straight through. A loaded ad is checked against the shared cancelWhenLossed flag,
 * then for being null or not enabled, then for whether the requesting activity is still valid.
 * Only after all three does it get a YmRewardInteractionListener and reach the caller.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;

import com.iBookStar.YmLoadManager;
import com.iBookStar.YmRewardAd;
import com.bravavik.android.model.AdConfig2.AdSlot;
import com.bravavik.android.util.ActivityChecker;
import com.bravavik.android.util.StringUtil;

public class YmRewardLoadListener implements YmLoadManager.RewardAdListener {
    public final AdAdapter.RewardVideoListener2 listener;
    public final boolean[] cancelWhenLossed;
    public final Activity activity;
    public final AdSlot adSlot;

    public YmRewardLoadListener(YmAdapter ymAdapter, AdAdapter.RewardVideoListener2 listener2, boolean[] cancelWhenLossed, Activity activity, AdSlot adSlot) {
        this.listener = listener2;
        this.cancelWhenLossed = cancelWhenLossed;
        this.activity = activity;
        this.adSlot = adSlot;
    }

    @Override
    public void onError(int i, String s) {
        listener.onError(i,s);
    }

    @Override
    public void onRewardAdLoad(YmRewardAd ymRewardAd) {
        // The lost-bid check comes first. Once the caller has set element 0, the ad is dropped
        // with no callback, not even an error.
        if(cancelWhenLossed[0]){
            return;
        }
        if(ymRewardAd == null || !ymRewardAd.isAdEnable()){
            listener.onError(-90001,StringUtil.decode(""));
            return;
        }
        // An invalid activity also ends the load silently, with no onError, so the caller hears
        // nothing more for this load.
        if(!ActivityChecker.isValid(activity))
            return;
        ymRewardAd.setRewardAdInteractionListener(new YmRewardInteractionListener(this));
        // onAdLoad comes before onVideoCached, so the caller already holds the wrapper when it is
        // told the video is ready.
        listener.onAdLoad(new YmRewardAdWrapper(this,ymRewardAd));
        listener.onVideoCached();
    }
}

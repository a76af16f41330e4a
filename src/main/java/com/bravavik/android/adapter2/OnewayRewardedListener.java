/*
 * Turns Oneway rewarded-ad callbacks into RewardVideoListener2 events for a single load request.
 * It holds the slot, the one-element ad array and the loaded-mark array passed in by
 * OnewayAdapter. It hands itself to OnewayRewardedAdWrapper, so the wrapper reaches the same slot
 * and ad. Two flags make error reporting and ad destruction happen at most once per listener, even
 * when the SDK sends an error and then a close.
 */
package com.bravavik.android.adapter2;

import com.bravavik.android.model.AdConfig2.AdSlot;
import com.bravavik.android.util.StringUtil;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OnewayRewardedListener implements OWRewardedAdListener {

    final AdSlot slot;

    final OWRewardedAd[] ads;

    /**
     * Owned by the caller; while flags[0] is true, onAdReady delivers nothing.
     */
    final boolean[] flags;

    private final AdAdapter.RewardVideoListener2 listener;

    private boolean destroyed;

    private boolean errorReported;


    public OnewayRewardedListener(OnewayAdapter onewayAdapter, boolean[] loadedMark, AdAdapter.RewardVideoListener2 videoListener, AdSlot adSlot, OWRewardedAd[] rewardedAd) {

        this.flags = loadedMark;
        this.listener = videoListener;
        this.slot = adSlot;
        this.ads = rewardedAd;
    }

    private void notifyError(int errorCode, String errorMessage) {
        if (!errorReported) {
            errorReported = true;
            listener.onError(errorCode, errorMessage);
        }
    }

    @Override
    public void onAdReady() {
        if (flags[0]) {
            return;
        }
        listener.onAdLoad(new OnewayRewardedAdWrapper(this));
        listener.onVideoCached();
    }

    @Override
    public void onAdClick(String s) {
        listener.onAdClick();
    }

    @Override
    public void onAdShow(String s) {
        listener.onAdShow();
    }

    @Override
    public void onAdFinish(String s, OnewayAdCloseType onewayAdCloseType, String s1) {

        if (onewayAdCloseType == OnewayAdCloseType.ERROR) {
            // A finish of type ERROR counts as a failure with code -90200; a type that is neither
            // ERROR nor COMPLETED does nothing here and leaves cleanup to onAdClose.
            notifyError(-90200, StringUtil.decode(""));
            destroyAd();
        } else if (onewayAdCloseType == OnewayAdCloseType.COMPLETED) {
            listener.onVideoComplete();
            // Only a COMPLETED finish grants the reward, and the reward is passed as null.
            listener.onReward(null);
        }

    }

    @Override
    public void onAdClose(String s, OnewayAdCloseType onewayAdCloseType) {
        listener.onAdClose();
        destroyAd();
    }

    @Override
    public void onSdkError(OnewaySdkError onewaySdkError, String s) {
        // The code is offset by the enum ordinal; for example, ordinal 3 gives -90003.
        notifyError(-90000 -onewaySdkError.ordinal(), s);

        destroyAd();
    }

    private void destroyAd() {
        if (!destroyed) {
            destroyed = true;
            ads[0].destory();
        }
    }
}

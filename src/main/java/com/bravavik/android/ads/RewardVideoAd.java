/*
 * Forwards a reward video's session events to the app's FnRewardListener. Close, click and finish
 * become onClose, onClick and onReward, and an error becomes onError with the ad id as its extra.
 * Opened apps and app errors are only logged.
 */
package com.bravavik.android.ads;

import com.bravavik.android.log.Logger;
import com.dormelor.sdk.api.FnRewardListener;

/**
 * The reward video's session, as the video screen reports it.
 */
public class RewardVideoAd {

    /** Hands the video screen's reports to the app's reward listener. */
    public static class SessionReporter implements AdSessionListener {
        public final FnRewardListener listener;

        public SessionReporter(FnRewardListener listener) {
            this.listener = listener;
        }

        public void reportClose(String adId, String slotId, String appId, String wxMiniId) {
            // The listener may be null, and each forwarding call then does nothing.
            if (listener != null) {
                listener.onClose();
            }
        }

        public void reportClick(String adId, String slotId, String appId, String wxMiniId) {
            if (listener != null) {
                listener.onClick();
            }
        }

        /**
         * A finished video is reported as the reward.
         */
        public void reportFinish(String adId, String slotId, String appId, String wxMiniId) {
            if (listener != null) {
                listener.onReward();
            }
        }

        public void reportInstall(String adId, String slotId, String appId, String wxMiniId) {
            Logger.info("FnReward", "app opened for " + adId);
        }

        public void reportAppError(String adId, String slotId, String appId, String wxMiniId, int code, String msg) {
            Logger.error("FnReward", code + " " + msg + " (" + adId + ")");
        }

        /**
         * Only the ad id travels with the error; the other ids are dropped.
         */
        public void reportError(String adId, String slotId, String appId, String wxMiniId, int code, String msg) {
            if (listener != null) {
                listener.onError(code, msg, adId);
            }
        }
    }
}

package com.sigmob.windad.rewardVideo;

import java.util.HashMap;

import standin.StandInAds;

/** Stand-in for the Sigmob windad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class WindRewardVideoAd {
    private final String placementId;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.placementId = request.placementId;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(() -> listener.onRewardAdLoadSuccess(placementId));
    }

    /** The SDK plays the video in its own page, to its end, and closes it. */
    public void show(HashMap<String, String> options) {
        StandInAds.post(() -> {
            listener.onRewardAdPlayStart(placementId);
            listener.onRewardAdPlayEnd(placementId);
            listener.onRewardAdRewarded(new WindRewardInfo(true), placementId);
            listener.onRewardAdClosed(placementId);
        });
    }
}

package com.sigmob.windad.rewardVideo;

import java.util.Map;

/** Stand-in for the Sigmob windad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class WindRewardAdRequest {
    final String placementId;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}

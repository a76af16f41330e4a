package com.sigmob.windad.interstitial;

import java.util.Map;

/** Stand-in for the Sigmob windad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class WindInterstitialAdRequest {
    final String placementId;

    public WindInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}

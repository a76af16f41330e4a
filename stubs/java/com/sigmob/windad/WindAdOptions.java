package com.sigmob.windad;

/** Stand-in for the Sigmob windad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class WindAdOptions {
    final String appId;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
    }
}

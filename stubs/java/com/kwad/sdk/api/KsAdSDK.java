package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK (not served by any registry): called members only. */
public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}

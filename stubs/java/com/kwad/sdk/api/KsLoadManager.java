package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK (not served by any registry): called members only. */
public class KsLoadManager {

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(scene.posId);
    }
}

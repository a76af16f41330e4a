package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK (not served by any registry): called members only. */
public class KsScene {
    final long posId;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}

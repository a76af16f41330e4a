package com.iBookStar;

/** Stand-in for the iBookStar Ym SDK (not served by any registry): called members only; see standin.StandInAds. */
public class YmScene {
    final String posId;

    private YmScene(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private String posId;

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public YmScene build() {
            return new YmScene(posId);
        }
    }
}

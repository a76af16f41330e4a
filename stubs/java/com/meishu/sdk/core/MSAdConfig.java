package com.meishu.sdk.core;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public class MSAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder isTest(boolean test) {
            return this;
        }

        public Builder enableDebug(boolean debug) {
            return this;
        }

        public Builder downloadConfirm(int mode) {
            return this;
        }

        public Builder showRewardCloseBtn(boolean show) {
            return this;
        }

        public MSAdConfig build() {
            return new MSAdConfig();
        }
    }
}

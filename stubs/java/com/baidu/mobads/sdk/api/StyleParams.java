package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu mobads SDK (not served by any registry): called members only; see standin.StandInAds. */
public class StyleParams {
    public static class Builder {
        public Builder setIconLeftDp(int dp) {
            return this;
        }

        public Builder setFirstPicLeftDp(int dp) {
            return this;
        }

        public Builder setBrandLeftDp(int dp) {
            return this;
        }

        public Builder setButtonRightDp(int dp) {
            return this;
        }

        public Builder setThreePicRightDp(int dp) {
            return this;
        }

        public StyleParams build() {
            return new StyleParams();
        }
    }
}

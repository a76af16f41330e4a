package com.qq.e.ads.cfg;

/** Stand-in for the GDT (Tencent) ad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}

package com.alimm.tanx.ui;

/** Stand-in for the Tanx SDK (not served by any registry): called members only; see standin.StandInAds. */
public class TanxConfig {
    /**
     * Setters ignore their values here, and build returns an empty config, unlike the SDK.
     */
    public static class Builder {
        public Builder appName(String appName) {
            return this;
        }

        public Builder appId(String appId) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appSecret(String appSecret) {
            return this;
        }

        public Builder oaid(String oaid) {
            return this;
        }

        public Builder imei(String imei) {
            return this;
        }

        public Builder oaidSwitch(boolean on) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public TanxConfig build() {
            return new TanxConfig();
        }
    }
}

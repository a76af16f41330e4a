package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Stand-in for the Baidu mobads SDK (not served by any registry): called members only; see standin.StandInAds. */
public class BDAdConfig {
    public void init() {
    }

    public static class Builder {
        public Builder setAppsid(String appsid) {
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}

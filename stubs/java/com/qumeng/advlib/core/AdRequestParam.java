/*
 * Builder setters fill the fields of one parameter object, and build returns that same instance,
 * not a copy.
 */
package com.qumeng.advlib.core;

import android.view.ViewGroup;

/** Stand-in for the QM ad SDK's request parameters (not served by any registry). */
public class AdRequestParam {
    public String slotId;
    public int adType;
    public int adCount;
    public ViewGroup container;
    public ADLoadListener listener;

    public interface ADLoadListener {
        void onADLoaded(IMultiAdObject ad);

        void onAdFailed(String message);
    }

    public static class Builder {
        private final AdRequestParam param = new AdRequestParam();

        public Builder adslotID(String slotId) {
            param.slotId = slotId;
            return this;
        }

        public Builder adType(int adType) {
            param.adType = adType;
            return this;
        }

        public Builder adCount(int adCount) {
            param.adCount = adCount;
            return this;
        }

        public Builder adViewContainer(ViewGroup container) {
            param.container = container;
            return this;
        }

        public Builder adLoadListener(ADLoadListener listener) {
            param.listener = listener;
            return this;
        }

        public AdRequestParam build() {
            return param;
        }
    }
}

package com.alimm.tanx.core.request;

/** Stand-in for the Tanx SDK (not served by any registry): called members only; see standin.StandInAds. */
public class TanxAdSlot {
    private final int adCount;
    private final String pid;

    private TanxAdSlot(int adCount, String pid) {
        this.adCount = adCount;
        this.pid = pid;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getPid() {
        return pid;
    }

    public static class Builder {
        private int adCount = 1;
        private String pid;

        public Builder adCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder pid(String pid) {
            this.pid = pid;
            return this;
        }

        /**
         * This stub drops the adType and nativeTemplateId arguments; the SDK's slot keeps them.
         */
        public Builder adType(int adType) {
            return this;
        }

        public Builder nativeTemplateId(String[] ids) {
            return this;
        }

        public TanxAdSlot build() {
            return new TanxAdSlot(adCount, pid);
        }
    }
}

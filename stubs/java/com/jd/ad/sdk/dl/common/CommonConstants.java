package com.jd.ad.sdk.dl.common;

/** Stand-in for the JD ad SDK's constants (not served by any registry): the exposure types. */
public class CommonConstants {

    public enum ExposureType {
        EXPOSURE_VALID(1);

        private final int index;

        ExposureType(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}

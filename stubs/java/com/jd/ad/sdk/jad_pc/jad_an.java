package com.jd.ad.sdk.jad_pc;

/**
 * Stand-in for the JD ad SDK's error codes (not served by any registry): each constant carries
 * its code and a message, and formats the message with a detail.
 */
public enum jad_an {
    CACHE_SAVE_CACHE_OTHER_ERROR(30001, "cache save error"),
    CACHE_DELETE_CACHE_ERROR(30002, "cache delete error"),
    CACHE_READ_CACHE_ERROR(30003, "cache read error"),
    EXPOSURE_SERVER_REPORT_ERROR(40001, "exposure server report error");

    public final int jad_an;
    private final String message;

    jad_an(int code, String message) {
        this.jad_an = code;
        this.message = message;
    }

    public String jad_an() {
        return message;
    }

    public String jad_an(String detail) {
        return message + ": " + detail;
    }
}

package com.meishu.sdk.core.loader;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public class AdPlatformError {
    private final int code;
    private final String message;

    public AdPlatformError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

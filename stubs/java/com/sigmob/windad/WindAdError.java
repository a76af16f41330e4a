package com.sigmob.windad;

/** Stand-in for the Sigmob windad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class WindAdError {
    private final int code;
    private final String message;

    public WindAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

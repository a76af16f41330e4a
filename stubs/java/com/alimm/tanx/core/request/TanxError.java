package com.alimm.tanx.core.request;

/** Stand-in for the Tanx SDK (not served by any registry): called members only; see standin.StandInAds. */
public class TanxError {
    private final String message;

    public TanxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

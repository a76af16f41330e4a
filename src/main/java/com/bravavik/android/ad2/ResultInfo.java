/*
 * Holds a result code and message, with the message starting empty. Its lifecycle hooks for start,
 * cancel, no ad, failure, success, click, show and timeout do nothing here, so a subclass
 * overrides only the hooks it needs.
 */
package com.bravavik.android.ad2;

public class ResultInfo {
    public int code;
    public String message = "";

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void onStart(String message) { }

    public void onCancel(String message) { }

    public void onNoAd(String message) { }

    public void onFailure(String message) { }

    public void onSuccess(String message) { }

    public void onClick(String message) { }

    public void onShow(String message) { }

    public void onTimeout(String message) { }
}

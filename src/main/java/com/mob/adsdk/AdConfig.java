package com.mob.adsdk;

/**
 * The settings an app gives AdSdk.init.
 */
public class AdConfig {
    public String appId;
    public String userId;
    public String wxAppId;
    public boolean debug;
    public boolean multiProcess;
    public boolean test;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The WeChat app id that the own ads' mini-program links open with. */
    public String getWxAppId() {
        return wxAppId;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isMultiProcess() {
        return multiProcess;
    }

    public void setMultiProcess(boolean multiProcess) {
        this.multiProcess = multiProcess;
    }

    /** In test mode every server URL is the test URL. */
    public boolean isTest() {
        return test;
    }
}

package com.mob.gamesdk;

import news.model.AppConfig;

/**
 * These are the settings GameSdk holds. params starts as an empty AppConfig and is replaced once remote or
 * cached params load.
 */
public class GameConfig {

    public String appId;
    public String userId;
    public AppConfig params = new AppConfig();
    public boolean debug;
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

    public AppConfig getParams() {
        return params;
    }

    public void setParams(AppConfig params) {
        this.params = params;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    /**
     * build() never sets params, so a built config always starts with the default AppConfig. userId may be
     * left null. The game page then reports not logged in until GameSdk.setUserId supplies one.
     */
    public static class Builder {

        public String appId;
        public String userId;
        public boolean debug;
        public boolean test;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder test(boolean test) {
            this.test = test;
            return this;
        }

        public GameConfig build() {
            GameConfig config = new GameConfig();
            config.setAppId(appId);
            config.setUserId(userId);
            config.setDebug(debug);
            config.setTest(test);
            return config;
        }
    }
}

/*
 * Holds the ad module's settings (app name, debug flag, token, Android context, offline flag) and
 * builds them with a fluent builder. The builder collects values, and build() copies them into a
 * new instance through the static setters. AdManager then reads the context, token and debug flag
 * back through the getters.
 */
package com.bravavik.android.ad3;

import android.content.Context;

public class AdConfig2 {
    public String appName;
    public boolean debug;
    public String token;
    public Context context;
    public boolean offline;
    /**
     * Fluent builder: each with-method stores its value and returns the same builder, so calls can
     * be chained before build().
     */
    public static class AdConfigBuilder {
        public Context context;
        public String appName;
        public boolean debug;
        public String token;
        public boolean offline;

        public AdConfigBuilder withContext(Context context){
            this.context = context;
            return this;
        }

        public AdConfigBuilder withAppName(String appName){
            this.appName = appName;
            return this;
        }

        public AdConfigBuilder withDebug(boolean debug){
            this.debug = debug;
            return this;
        }

        /**
         * Copies all five builder fields into a fresh AdConfig2, so one builder can produce
         * several independent configs. Token and offline have no with-method here, so they stay
         * null and false unless their public fields are assigned directly.
         */
        public AdConfig2 build(){
            AdConfig2 config = new AdConfig2();
            AdConfig2.setAppName(config, appName);
            AdConfig2.setDebug(config, debug);
            AdConfig2.setToken(config, token);
            AdConfig2.setContext(config, context);
            AdConfig2.setOffline(config, offline);
            return config;
        }


    }

    // Each setter assigns the field and returns the assigned value.
    public static Context setContext(AdConfig2 config, Context context) {
        config.context = context;
        return context;
    }

    public static String setAppName(AdConfig2 config, String appName) {
        config.appName = appName;
        return appName;
    }

    public static boolean setDebug(AdConfig2 config, boolean debug) {
        config.debug = debug;
        return debug;
    }

    public static String setToken(AdConfig2 config, String token) {
        config.token = token;
        return token;
    }

    public static boolean setOffline(AdConfig2 config, boolean offline) {
        config.offline = offline;
        return offline;
    }
    /**
     * These getters are read by AdManager's static accessors.
     */
    public Context getContext() {
        return context;
    }
    public String getToken() {
        return token;
    }

    public boolean isDebug() {
        return debug;
    }
}

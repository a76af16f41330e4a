/*
 * Static access point to the ad configuration held by a shared AdManager instance, with fallbacks
 * when the instance or its config is absent.
 */
package com.bravavik.android.ad3;

import android.content.Context;
import android.text.TextUtils;

import com.bravavik.android.report.ErrorLogger;

public class AdManager {
    public AdConfig2 config;
    public static AdManager instance;

    /**
     * Returns null when the instance, its config or the context is missing, and logs error code
     * 60001 with a message naming which one was missing.
     */
    public static Context getContext(){
        if(instance != null && instance.config != null){
            if(instance.config.getContext() != null){
                return instance.config.getContext();
            }
            ErrorLogger.log("",60001,"context is null");
        }else{
            ErrorLogger.log("",60001,"instance is null");
        }

        return null;
    }

    /**
     * Gives an empty string instead of null when the token is unset or empty, so callers always
     * get a non-null value.
     */
    public static String getToken(){
        if(instance != null && instance.config != null && !TextUtils.isEmpty(instance.config.getToken())){
            return instance.config.getToken();
        }
        return "";
    }

    /**
     * Defaults to false when no instance or config has been set.
     */
    public static boolean isDebug(){
        if(instance != null && instance.config != null){
            return instance.config.isDebug();
        }
        return false;
    }


}

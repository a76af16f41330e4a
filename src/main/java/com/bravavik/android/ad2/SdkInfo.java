/*
 * Fixed identity values for the SDK: package name, version name, and build and SDK codes, all
 * returned as strings.
 */
package com.bravavik.android.ad2;

public class SdkInfo {
    public static String getPackageName(){
        return "com.bravavik.android";
    }
    public static String getVersionName(){
        return "1.0";
    }
    public static String getBuildCode(){
        return "26";
    }
    public static String getSdkCode(){
        return "26";
    }
}

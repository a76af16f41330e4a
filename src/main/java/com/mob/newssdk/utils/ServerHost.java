package com.mob.newssdk.utils;

import android.content.res.AssetManager;

/**
 * The content SDKs' server address for an app. It is a setting: the system property
 * {@value #HOST_PROPERTY} (for instance http://127.0.0.1:8080, no trailing slash); without it
 * there is no server and the SDKs work from their cached params.
 */
public class ServerHost {

    public static final String HOST_PROPERTY = "com.mob.newssdk.host";

    public static String resolveHost(String appId, AssetManager assets) {
        return System.getProperty(HOST_PROPERTY, "");
    }
}

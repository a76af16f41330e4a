package com.bravavik.android.bean;

/** The app (media) part of an own-ad-server request. */
public class MediaInfo {

    private String id;
    private String packageName;

    public void setId(String id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}

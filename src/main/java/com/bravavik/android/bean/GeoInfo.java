package com.bravavik.android.bean;

/** The location part of an own-ad-server request; degrees times 10^6. */
public class GeoInfo {

    private int latitude;
    private int longitude;
    private float accuracy;

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }
}

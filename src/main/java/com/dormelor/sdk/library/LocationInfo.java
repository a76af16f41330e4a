/*
 * A plain holder of one location fix. The full constructor chains to this(true), so any fix built
 * from values counts as available. The one-argument form leaves every reading at zero.
 */
package com.dormelor.sdk.library;

/**
 * One location fix. LocationInfo(false) stands for "no fix".
 */
public class LocationInfo {
    public boolean available;
    public double longitude;
    public double latitude;
    public double altitude;
    public float accuracy;
    public float bearing;
    public float speed;
    public long time;

    public LocationInfo(boolean available) {
        this.available = available;
    }

    public LocationInfo(double longitude, double latitude, double altitude, float accuracy, float bearing,
                        float speed, long time) {
        // Goes through the boolean constructor so that available is set in one place.
        this(true);
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.speed = speed;
        this.time = time;
    }
}

/*
 * Plain data holder for the device, app, network and OS details sent with requests. It has no
 * logic, and each field stays null until it is set.
 */
package com.bravavik.android.ads;

/**
 * The device profile that the SDK sends with each request.
 */
public class DeviceInfo {
    public String imei;
    public String imsi;
    public String meid;
    public String oaid;
    public String androidId;
    public String timeZone;
    /**
     * Numeric values such as screen size, density, RAM and disk are held as strings, so no unit or
     * format is enforced here.
     */
    public String screenWidth;
    public String screenHeight;
    public String apnType;
    public String operatorName;
    public String mac;
    public String sdkVersion;
    public String appName;
    public String appVersion;
    public String packageName;
    public String os;
    public String osVersion;
    public String model;
    public String brand;
    public String kernelVersion;
    public String manufacturer;
    public String densityDpi;
    public String device;
    public String density;
    public String ramSize;
    public String diskSize;
    public String userAgent;
}

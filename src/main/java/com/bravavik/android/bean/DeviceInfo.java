/*
 * Holds the device fields of an own-ad-server request, filled through setters; only imei, oaid and
 * androidId have getters. No setter checks or converts its value, so a set field keeps exactly
 * what it was given. A String field left unset stays null, and an int field stays 0, which for
 * deviceType reads as the phone value.
 */
package com.bravavik.android.bean;

/** The device part of an own-ad-server request. */
public class DeviceInfo {

    private String os;
    private String osVersion;
    private String model;
    private String manufacturer;
    /** 0 phone, 1 tablet, 2 TV. */
    private int deviceType;
    private int screenWidth;
    private int screenHeight;
    private int orientation;
    private String imei;
    private String oaid;
    private String appId;
    private String androidId;
    private String updateMark;
    private String bootMark;

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Any int is stored here, not only the three values listed on the field.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOaid() {
        return oaid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setUpdateMark(String updateMark) {
        this.updateMark = updateMark;
    }

    public void setBootMark(String bootMark) {
        this.bootMark = bootMark;
    }
}

/*
 * Holds the network fields of an own-ad-server request; each setter stores its value unchecked.
 */
package com.bravavik.android.bean;

/** The network part of an own-ad-server request. */
public class NetworkInfo {

    /**
     * Text, so ValueUtil.format can give an unknown code (0) as an empty string.
     */
    private String mcc;
    private String mnc;
    private int connectionType;
    private String ip;

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}

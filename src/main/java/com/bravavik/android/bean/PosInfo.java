package com.bravavik.android.bean;

/** The slot part of an own-ad-server request: which slot, the ad size wanted and how many. */
public class PosInfo {

    private long slotId;
    private int width;
    private int height;
    private int adCount;

    public void setSlotId(long slotId) {
        this.slotId = slotId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }
}

package com.tencent.ep.shanhuad.adpublic.models;

/** Stand-in for the Tencent TMS / ShanHu ad SDK (not served by any registry): called members only. */
public class AdID {
    public final int positionId;
    public final String extra;
    public final int width;
    public final int height;

    public AdID(int positionId, String extra, int width, int height) {
        this.positionId = positionId;
        this.extra = extra;
        this.width = width;
        this.height = height;
    }
}

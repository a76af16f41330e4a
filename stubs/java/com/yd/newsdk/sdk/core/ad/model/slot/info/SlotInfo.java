package com.yd.newsdk.sdk.core.ad.model.slot.info;

/** Stand-in for the YdSDK's ad slot facts (not served by any registry): the slot's ad type. */
public class SlotInfo {
    public int adType;
}

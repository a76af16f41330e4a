package com.dormelor.sdk.library;

import android.content.Context;

import com.bravavik.android.util.DeviceUtil;

/**
 * The advertising id (OAID) of the device, and the id sent when there is none.
 */
public class IdProvider {

    public String getId(Context context) {
        return DeviceUtil.getOaid();
    }

    public String getFallbackId() {
        return DeviceUtil.getAndroidId();
    }
}

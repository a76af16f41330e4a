/*
 * Reports whether the device has a network; any network type other than 0 counts.
 */
package com.alratec.group.tool;

import android.content.Context;

import com.bravavik.android.util.DeviceUtil;

public class NetworkUtils {

    public static boolean isAvailable(Context context) {
        return DeviceUtil.getNetworkType(context) != 0;
    }
}

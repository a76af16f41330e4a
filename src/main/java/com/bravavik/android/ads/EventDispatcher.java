package com.bravavik.android.ads;

import android.content.Context;
import android.os.Handler;

/**
 * Holds shared dispatcher state: context, handler and the device profile.
 */
public class EventDispatcher {

    public DeviceInfo deviceInfo = new DeviceInfo();

    public Context context;

    public static EventDispatcher instance;

    public Handler handler;

    public  interface InitCallback{



    }

}

package com.bravavik.android.amaploc;

import com.lt.plugin.IPluginModel;

/** Arguments of a location call. Times are in seconds. */
public class LocationRequest implements IPluginModel {
    public boolean watch;
    public int watchInterval;
    /** 2: device sensors, 3: battery saving, else high accuracy. */
    public int locationMode;
    public int timeOut;
    public boolean notAddress;
    public String notifyTitle;
    public String notifyContent;
}

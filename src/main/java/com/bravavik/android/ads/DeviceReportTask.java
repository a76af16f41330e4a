package com.bravavik.android.ads;

import com.bravavik.android.log.Logger;
import com.dormelor.sdk.library.LocationInfo;
import com.google.gson.Gson;

/**
 * Reports the device profile and location that the first init gathered (to the debug log).
 */
public class DeviceReportTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final LocationInfo locationInfo;

    public DeviceReportTask(EventDispatcher dispatcher, LocationInfo locationInfo) {
        this.dispatcher = dispatcher;
        this.locationInfo = locationInfo;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        Logger.debug("DeviceReport", gson.toJson(dispatcher.deviceInfo) + " " + gson.toJson(locationInfo));
    }
}

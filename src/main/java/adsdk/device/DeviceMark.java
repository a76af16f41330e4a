package adsdk.device;

import android.os.Build;

import com.bravavik.android.util.DeviceUtil;

/** The device's marks that the own ad server asks for: the system's update time and boot id. */
public class DeviceMark {

    /** When the running system was built, i.e. last updated (ms). */
    public static String getUpdate() {
        return String.valueOf(Build.TIME);
    }

    /** The kernel's id of the current boot. */
    public static String getBoot() {
        return DeviceUtil.readFile("/proc/sys/kernel/random/boot_id");
    }
}

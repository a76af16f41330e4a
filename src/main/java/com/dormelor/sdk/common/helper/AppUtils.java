/*
 * Static helpers that read app and device facts from the Context, system services, system
 * properties and network interfaces. Each one returns its value as a String.
 */
package com.dormelor.sdk.common.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.bravavik.android.util.DeviceUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * App and device facts that the SDK sends with its device profile.
 */
public class AppUtils {

    public static String getSdkVersionName() {
        // A fixed string, the same whatever app includes the SDK.
        return "5.4.7";
    }

    public static String getMobileOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns "" when the device has no telephony service.
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // The label is a CharSequence, and String.valueOf turns it into plain text.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getVersionName(Context context) {
        PackageInfo info = DeviceUtil.getPackageInfo(context);
        // DeviceUtil may return null here, which gives "".
        return info == null ? "" : info.versionName;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getKernelVersion() {
        // The JVM's os.version property, or "" when it is unset.
        return System.getProperty("os.version", "");
    }

    /** Total RAM in bytes. */
    public static String getRAMTotalMemorySize(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // totalMem is a long, turned into its decimal text.
        return String.valueOf(info.totalMem);
    }

    /** Size of the data partition in bytes. */
    public static String getDiskSize(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Both factors are longs, so the product cannot overflow int. For example, 1,000,000
        // blocks × 4096 bytes = 4,096,000,000, which is past the int range. This is the total
        // size, not the free space.
        return String.valueOf(stat.getBlockCountLong() * stat.getBlockSizeLong());
    }

    /** The first IPv4 address of this device that is not a loopback one, or "". */
    public static String getIP(Context context) {
        try {
            // Interfaces and addresses are scanned in the order the platform lists them, and the
            // first match wins.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // IPv6 addresses are skipped even when they are the only ones.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interface can be read
        }
        // Reached when no interface has a matching address, or when listing them threw.
        return "";
    }
}

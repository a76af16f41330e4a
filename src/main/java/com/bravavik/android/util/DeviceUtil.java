/*
 * Reads device and host-app facts from system services, secure settings, the package manager and
 * files, and turns a missing permission or a failed read into a neutral value instead of an
 * exception. The no-argument forms use AppContext2's stored context. getAndroidId, getImei and
 * isTv check that context for null, while the Context-taking methods such as isTablet or
 * getNetworkType use theirs without a check.
 */
package com.bravavik.android.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bravavik.android.common.AppContext2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;

/**
 * Facts about the device and the host app. A fact that can't be read gives "" (or null for
 * package data), never an exception.
 */
public class DeviceUtil {

    /** The id the SDKs send for this device: the Android ID. */
    public static String getDeviceId(Context context) {
        // Delegates to getAndroidId, so both ids stay equal.
        return getAndroidId(context);
    }

    public static String getAndroidId() {
        return getAndroidId(AppContext2.getContext());
    }

    public static String getAndroidId(Context context) {
        // Settings.Secure may give null; it becomes "" so callers can concatenate or compare
        // without a check.
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei() {
        return getImei(AppContext2.getContext());
    }

    /** Needs READ_PHONE_STATE, and Android 10 on gives it to system apps only. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // Without READ_PHONE_STATE the service call is not even tried. Any runtime exception from
        // the telephony service below, such as a SecurityException, also gives "".
        if (context == null || context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony == null ? null : telephony.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The Wi-Fi interface's hardware address, as aa:bb:cc:dd:ee:ff. */
    public static String getMac() {
        try {
            // Looks only at the interface named wlan0; a device without it, or one that withholds
            // its address, yields "".
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address == null) {
                return "";
            }
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                // Each byte becomes two lowercase hex digits, with a colon before all but the
                // first. Formatter prints a negative byte unsigned, so bytes 0x0A and -1 give
                // 0a:ff.
                mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", b));
            }
            return mac.toString();
        } catch (IOException e) {
            return "";
        }
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    /** The OAID comes from a vendor's identifier service; a device without one has none. */
    public static String getOaid() {
        return "";
    }

    public static boolean isTablet(Context context) {
        // Masks the size bits of screenLayout, so both the large and the xlarge sizes count as a
        // tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTv() {
        Context context = AppContext2.getContext();
        UiModeManager uiMode = context == null ? null : (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** 0 no network or unknown, 1 ethernet, 2 Wi-Fi, 3 mobile. */
    @SuppressLint("MissingPermission")
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        // A network that exists but is not connected counts as none, giving 0.
        if (network == null || !network.isConnected()) {
            return 0;
        }
        switch (network.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return 1;
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                return 3;
            // Any other type, for example Bluetooth or VPN, also gives 0.
            default:
                return 0;
        }
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Bundle getMetaData(Context context) {
        try {
            // GET_META_DATA is required for metaData to be filled in. It can still be null when
            // the manifest declares no meta-data.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The first line of a file such as one under /sys or /proc. */
    public static String readFile(String path) {
        // try-with-resources closes the reader on every path. A missing or unreadable file gives
        // "", and so does an empty one.
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        }
    }

    /** The last battery broadcast: "plugged" (BatteryManager's plug type) and "level" in percent. */
    public static JSONObject getBatteryStatus(Context context) {
        JSONObject status = new JSONObject();
        // A null receiver registers nothing and just returns the sticky battery intent. When there
        // is none, the object is returned empty.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return status;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        try {
            status.put("plugged", battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
            // The level is scaled to a percentage with integer division, for example level 150 of
            // scale 200 gives 75. A missing level or a non-positive scale gives 0, avoiding a
            // negative value or a division by zero.
            status.put("level", level < 0 || scale <= 0 ? 0 : level * 100 / scale);
        } catch (JSONException e) {
            // put fails only for a non-finite double.
        }
        return status;
    }
}

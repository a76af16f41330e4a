package com.bravavik.android.device;

import android.content.pm.PackageManager;
import android.os.Build;

import com.bravavik.android.common.AppContext2;
import com.bravavik.android.util.DeviceUtil;

import java.io.File;
import java.util.Locale;

/** The system: version, build time, language, API level, root and the JD app. */
public class OsInfo {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"};

    /** 1 when an su binary is found, else 0. */
    public static int getJailbreak() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return 1;
            }
        }
        return 0;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** When the system was built, in milliseconds. */
    public static long getOsUpdateTime() {
        return Build.TIME;
    }

    public static String getUserAgent() {
        return DeviceUtil.getUserAgent();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static int getSdkApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    /** 1 when the JD shopping app is installed, else 0. */
    public static int getJdAppInstalled() {
        try {
            AppContext2.getContext().getPackageManager().getPackageInfo("com.jingdong.app.mall", 0);
            return 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

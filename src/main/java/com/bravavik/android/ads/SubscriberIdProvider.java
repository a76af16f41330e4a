/*
 * Reads the subscriber id for a SIM slot through TelephonyManager, picking the method signature by
 * API level with reflection. There are three outcomes: the value the call returns; an empty string
 * when READ_PHONE_STATE is not granted or the setup throws; or null when the reflective call fails
 * or the API level is below 21.
 */
package com.bravavik.android.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class SubscriberIdProvider {

    public Context context;

    public SubscriberIdProvider(Context context) {
        this.context = context;
    }

    public String getSubscriberId(int slot) {
        boolean result = false;
        int permission = PackageManager.PERMISSION_GRANTED;
        try {
            PackageManager pckMan = context.getPackageManager();
            result = pckMan.checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName()) == permission;
            if (!result) {
                // Without the permission, the method returns before any telephony call is made.
                return "";
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // 按卡槽取值的 getSubscriberId 重载需要通过反射调用
                Class<?> c = Class.forName("android.telephony.TelephonyManager");
                // Above API 21 the slot overload takes an int. On 21 itself it takes a long, so
                // the slot is boxed as a Long to match. Example: slot 1 on API 21 invokes
                // getSubscriberId(1L).
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    Method m = c.getMethod("getSubscriberId", int.class);
                    return (String) m.invoke(telephonyManager, slot);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                    Method m = c.getMethod("getSubscriberId", long.class);
                    return (String) m.invoke(telephonyManager, Long.valueOf(slot));
                }
            } catch (Exception e) {
                // Reflection failures, such as a missing overload, are only printed. They fall
                // through to null, not the empty string.
                e.printStackTrace();
            }
        } catch (Exception e) {
            return "";
        }
        return null;
    }
}

package com.bravavik.android.device;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.bravavik.android.util.DeviceUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Who the app and the device are: bundle, hashed device id, OAID and the mobile operator. */
public class IdentityInfo {

    public static String getBundle(Application application) {
        return application.getPackageName();
    }

    /** The MD5 of the device id, 32 hex digits; "" without a device id. */
    public static String getDidMd5() {
        String deviceId = DeviceUtil.getAndroidId();
        if (deviceId.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(deviceId.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String getOid() {
        return DeviceUtil.getOaid();
    }

    public static String getCarrier(Application application) {
        String name = telephony(application).getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** The MCC: the first three digits of the operator's code. */
    public static String getCountryCode(Application application) {
        String operator = operator(application);
        return operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    /** The MNC: the digits after the MCC. */
    public static String getMobileNetworkCode(Application application) {
        String operator = operator(application);
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    private static String operator(Application application) {
        String operator = telephony(application).getNetworkOperator();
        return operator == null ? "" : operator;
    }

    private static TelephonyManager telephony(Application application) {
        return (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
    }
}

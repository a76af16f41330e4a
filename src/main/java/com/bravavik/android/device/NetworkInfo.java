package com.bravavik.android.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;

import com.bravavik.android.util.DeviceUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/** Where the device is and what it connects with: IP, location, connection and sensors. */
public class NetworkInfo {

    /** The first IPv4 address that is not a loopback one; "" without one. */
    public static String getIp() {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // No interfaces to read.
        }
        return "";
    }

    /** Latitude and longitude of the last known location; zeros without one. */
    public static double[] getGeo(Application application) {
        double[] location = getLocationAccuracy(application);
        return new double[]{location[0], location[1]};
    }

    /** Latitude, longitude and accuracy in metres of the last known location; zeros without one. */
    @SuppressLint("MissingPermission")
    public static double[] getLocationAccuracy(Application application) {
        if (application.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    return new double[]{last.getLatitude(), last.getLongitude(), last.getAccuracy()};
                }
            }
        }
        return new double[3];
    }

    /** 0 none or unknown, 1 ethernet, 2 Wi-Fi, 3 mobile. */
    public static int getConnectionType(Application application) {
        return DeviceUtil.getNetworkType(application);
    }

    /** How many sensors the device has. */
    public static int getSensors(Application application) {
        SensorManager manager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        return manager == null ? 0 : manager.getSensorList(Sensor.TYPE_ALL).size();
    }

    /** 1 with a gyroscope, else 0. */
    public static int getGyro(Application application) {
        SensorManager manager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        return manager != null && manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null ? 1 : 0;
    }
}

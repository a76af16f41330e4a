package com.bravavik.android.network;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/** Network facts for the own ad server's request. */
public class NetworkUtil {

    /** The mobile country code of the SIM or network, 0 when not known. */
    public static int getMcc(Context context) {
        return context.getResources().getConfiguration().mcc;
    }

    /** The mobile network code, 0 when not known. */
    public static int getMnc(Context context) {
        return context.getResources().getConfiguration().mnc;
    }

    /** The device's first IPv4 address that is not a loopback one, or "". */
    public static String getIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }
}

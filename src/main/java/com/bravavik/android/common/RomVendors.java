package com.bravavik.android.common;

/**
 * Vendors whose ROMs give the hardware version under a property of their own; index 0 is the
 * vendor's name as Build.MANUFACTURER gives it.
 */
public class RomVendors {
    public static final String[] meizu = {"Meizu"};
    public static final String[] xiaomi = {"Xiaomi"};
    public static final String[] huawei = {"HUAWEI"};
    public static final String[] vivo = {"vivo"};
    public static final String[] oppo = {"OPPO"};
}

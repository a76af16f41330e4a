package com.bravavik.android.util;

/** Shares of an area. */
public class ExposureCalculator {

    /** part as a whole percentage of whole; 0 when whole is not positive. */
    public static int calculateRatio(int part, int whole) {
        return whole <= 0 ? 0 : (int) (part * 100L / whole);
    }
}

package com.bravavik.android.source;

public class AdSourceType {

    /** A slot whose source id starts with this does not count as an available slot. */
    public static final String EXCLUDED_PREFIX = "x_";

    /** The source of the float frame-animation ads (FloatAdView's reports). */
    public static final String FLOAT = "float";
}

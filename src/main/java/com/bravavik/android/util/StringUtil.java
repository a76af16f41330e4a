package com.bravavik.android.util;

/**
 * The one place that the code's hidden strings go through. Nothing is decoded here: each text is
 * handed back as it is written.
 */
public class StringUtil {

    public static String decode(String text) {
        return text;
    }
}

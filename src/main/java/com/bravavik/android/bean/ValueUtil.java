package com.bravavik.android.bean;

/** Values as an own-ad-server request carries them. */
public class ValueUtil {

    /** A mobile country or network code as text; empty when it is not known (0). */
    public static String format(int code) {
        return code == 0 ? "" : String.valueOf(code);
    }
}

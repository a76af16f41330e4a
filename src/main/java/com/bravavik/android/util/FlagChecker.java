package com.bravavik.android.util;

/**
 * Tells whether a feature that the app may leave out is there: the flag names a class, and the
 * feature is there when that class can be loaded.
 */
public class FlagChecker {

    public static boolean check(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}

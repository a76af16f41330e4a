package com.mob.newssdk.utils;

/**
 * The argument and state checks of the SDKs' entry points: a failed check throws at once.
 */
public class ConfigValidator {

    /** Throws a NullPointerException naming the argument when it is null. */
    public static void check(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
    }

    /** Throws an IllegalStateException with the message when the condition does not hold. */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}

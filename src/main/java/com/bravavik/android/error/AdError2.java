package com.bravavik.android.error;

/**
 * An ad error: a code and its message. An error made from a message alone has code -1.
 */
public class AdError2 {

    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdError2(String message) {
        this(-1, message);
    }

    @Override
    public String toString() {
        return "AdError2{code=" + code + ", message=" + message + "}";
    }
}

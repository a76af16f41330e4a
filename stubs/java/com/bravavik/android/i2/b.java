package com.bravavik.android.i2;

import java.util.UUID;

/** Stand-in for the JD ad SDK's session helper (relocated under this name; not served): a new session id. */
public class b {

    public static String ʾ() {
        return UUID.randomUUID().toString();
    }
}

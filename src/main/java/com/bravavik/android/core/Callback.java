package com.bravavik.android.core;

/** The host's answer to one plug-in call; keepCallback keeps it open for further answers. */
public interface Callback {
    void reply(int code, String data, boolean keepCallback);
}

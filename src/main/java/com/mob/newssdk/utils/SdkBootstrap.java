package com.mob.newssdk.utils;

/**
 * A start-up step of NewsSdk.init. The news pages that it would start are not part of this code,
 * so there is nothing for it to start.
 */
public class SdkBootstrap {

    public static void start() {
    }
}

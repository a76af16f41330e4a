package com.mob.newssdk.utils;

/**
 * A start-up step of NewsSdk.init. The news pages whose environment it would prepare are not part
 * of this code, so there is nothing for it to set up.
 */
public class EnvironmentInit {

    public static void init() {
    }
}

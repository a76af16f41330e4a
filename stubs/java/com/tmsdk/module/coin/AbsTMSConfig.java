package com.tmsdk.module.coin;

/** Stand-in for the Tencent TMS / ShanHu ad SDK (not served by any registry): called members only. */
public abstract class AbsTMSConfig {
}

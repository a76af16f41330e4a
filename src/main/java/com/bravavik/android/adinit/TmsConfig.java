/*
 * Empty AbsTMSConfig subclass handed to TMSDKContext.init on the first interstitial load.
 */
package com.bravavik.android.adinit;

import com.tmsdk.module.coin.AbsTMSConfig;

public final class TmsConfig extends AbsTMSConfig {

}

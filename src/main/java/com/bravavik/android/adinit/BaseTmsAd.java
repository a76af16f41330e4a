/*
 * Base for TMS ads; its static flag lets SDK setup run once per process.
 */
package com.bravavik.android.adinit;

import com.bravavik.android.base.BaseAd;

public abstract class BaseTmsAd extends BaseAd {
    public static boolean initialized;
}

/*
 * Fourteen string constants, each a lowercase platform name with underscores between words. They
 * are compile-time constants, so code that compares against them uses these exact texts, case
 * included.
 */
package com.bravavik.android.constants;

/** The platform names that the config uses as source ids and AdFactory knows. */
public class AdPlatform {
    public static final String BAIDU = "baidu";
    public static final String GDT = "gdt";
    public static final String CSJ = "csj";
    public static final String KS = "ks";
    public static final String MINTEGRAL = "mintegral";
    public static final String MOB_REWARD_VIDEO = "mob_reward_video";
    public static final String SIGMOB = "sigmob";
    public static final String CACHED = "cached";
    public static final String ONEWAY = "oneway";
    public static final String TANX = "tanx";
    public static final String YM = "ym";
    public static final String MEISHU = "meishu";
    public static final String MOB = "mob";
    public static final String BEIZI = "beizi";
}

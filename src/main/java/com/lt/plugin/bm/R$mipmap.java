package com.lt.plugin.bm;

/**
 * Mipmap resource IDs, type byte 0x0d. Indices rise with name order but jump from 0x7f0d0033 to
 * 0x7f0d003a, so no field can be derived from another by arithmetic.
 */
public final class R$mipmap {
	public static final int d2_error=0x7f0d0020;
	public static final int d2_float_close=0x7f0d0021;
	public static final int d2_ic_arrow_white=0x7f0d0022;
	public static final int d2_ic_back=0x7f0d0023;
	public static final int d2_ic_banner_close=0x7f0d0024;
	public static final int d2_ic_close=0x7f0d0025;
	public static final int d2_ic_dialog_close=0x7f0d0026;
	public static final int d2_ic_loading=0x7f0d0027;
	public static final int d2_ic_logo=0x7f0d0028;
	public static final int d2_ic_logo_banner=0x7f0d0029;
	public static final int d2_ic_logo_video=0x7f0d002a;
	public static final int d2_ic_native_close=0x7f0d002b;
	public static final int d2_ic_tip_arrow=0x7f0d002c;
	public static final int d2_ic_video_close=0x7f0d002d;
	public static final int d2_ic_video_complete_close=0x7f0d002e;
	public static final int d2_ic_video_end_close=0x7f0d002f;
	public static final int d2_ic_voice_off=0x7f0d0030;
	public static final int d2_ic_voice_on=0x7f0d0031;
	public static final int d2_interstitial_close=0x7f0d0032;
	public static final int d2_loading=0x7f0d0033;
	public static final int ic_launcher=0x7f0d003a;
}

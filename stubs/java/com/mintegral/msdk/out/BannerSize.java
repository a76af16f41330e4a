package com.mintegral.msdk.out;

/** Stand-in for the Mintegral SDK (not served by any registry): called members only; see standin.StandInAds. */
public class BannerSize {
    public BannerSize(int type, int width, int height) {
    }
}

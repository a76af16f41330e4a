package com.jd.ad.sdk.jad_zm;

/** Stand-in for the JD ad SDK's loader result (not served by any registry); used as a type. */
public class jad_hu {
}

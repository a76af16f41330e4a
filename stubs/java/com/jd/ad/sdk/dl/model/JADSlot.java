package com.jd.ad.sdk.dl.model;

/** Stand-in for the JD ad SDK's ad slot (not served by any registry). */
public class JADSlot {
}

package com.bravavik.android.adx.response;

/** Stand-in for the ADX reward-video SDK (not served by any registry): the bid answer's type. */
public class BidResponse {
}

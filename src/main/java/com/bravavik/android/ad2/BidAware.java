package com.bravavik.android.ad2;

/** A reporter that takes the channels' prices. */
public interface BidAware {
}

package com.bravavik.android.listener;

/** The listener of one kind of placement, kept in BaseAdManager's map for its suffix. */
public interface BannerAd extends PlacementListener {
}

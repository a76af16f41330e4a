package com.bravavik.android.widget;

/** A native ad card (a View) that draws itself on render and leaves its parent on destroy. */
public interface NativeAdView {

    void render();

    void destroy();
}

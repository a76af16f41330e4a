/*
 * Called back when a shake is detected; it carries no data.
 */
package com.bravavik.android.ads;

public interface ShakeCallback {

    void onShake();
}

/*
 * Holds a no-op setOperatingRate for any Renderer; it declares ExoPlaybackException, but its empty
 * body never throws.
 */
package com.bravavik.android.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

public final class RendererDefaults {
    public static void setOperatingRate(Renderer renderer, float operatingRate) throws ExoPlaybackException {
    }
}

/*
 * A player that exposes its view and can mute its sound.
 */
package com.bravavik.android.ads;

import android.view.View;

public interface VideoPlayer {

    View getView();

    void setVolumeMute(boolean mute);
}

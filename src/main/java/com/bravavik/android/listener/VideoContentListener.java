package com.bravavik.android.listener;

import androidx.fragment.app.Fragment;

/** Hears a video-content page: the page to show once it loaded, or an error. */
public interface VideoContentListener extends PlacementListener {

    default void onContentLoaded(Fragment page) {
    }
}

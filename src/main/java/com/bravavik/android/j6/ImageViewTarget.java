package com.bravavik.android.j6;

import android.widget.ImageView;

import com.bravavik.android.s5.r;

/**
 * An {@link r} for {@link android.widget.ImageView ImageView}s.
 */
public interface ImageViewTarget extends r<ImageView> {

}

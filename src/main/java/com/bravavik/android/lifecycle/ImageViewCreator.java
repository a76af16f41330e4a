/*
 * Builds a new, unconfigured ImageView for the given context on each call.
 */
package com.bravavik.android.lifecycle;

import android.content.Context;
import android.widget.ImageView;

public class ImageViewCreator {
    public static ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

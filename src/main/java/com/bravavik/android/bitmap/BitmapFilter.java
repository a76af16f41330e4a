/*
 * Defines a single-method contract that maps one Bitmap to a Bitmap result.
 */
package com.bravavik.android.bitmap;

import android.graphics.Bitmap;

public interface BitmapFilter {
    Bitmap filter(Bitmap bitmap);
}

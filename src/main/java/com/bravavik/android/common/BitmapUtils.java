package com.bravavik.android.common;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * @Desc: BitmapUtils
 */
public class BitmapUtils {
    /**
     * bitmap转为drawable
     *
     * @param bitmap bitmap
     * @return drawable
     */
    public static Drawable toDrawable(Bitmap bitmap) {
        // Built without Resources, so the drawable's target density is not taken from the display.
        return new BitmapDrawable(bitmap);
    }
}

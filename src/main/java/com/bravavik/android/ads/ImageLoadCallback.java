/*
 * Receives an image fetch's result: the bitmap, or an error text.
 */
package com.bravavik.android.ads;

import android.graphics.Bitmap;

public interface ImageLoadCallback {

    void onFailed(String error);

    void onLoaded(Bitmap bitmap);
}

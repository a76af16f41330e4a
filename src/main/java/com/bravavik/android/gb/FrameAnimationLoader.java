/*
 * Loads each frame URL through Universal Image Loader at the set size and keeps the bitmaps in URL
 * order. Once every frame has arrived, it builds a looping AnimationDrawable in which each frame
 * lasts frameDuration ms. All setters are read during load or in its listeners, and the callback
 * is used without a null check, so they must be set before load. A remaining-count and a failed
 * flag, held in one-element arrays, are shared by all listeners of one load.
 */
package com.bravavik.android.gb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

/** Loads a frame animation: every frame url at the given size, then one AnimationDrawable that repeats them. */
public class FrameAnimationLoader {

    public interface Callback {
        void onLoaded(AnimationDrawable drawable);

        void onError();
    }

    /**
     * Starts empty, so load without setUrls reports an error instead of throwing.
     */
    private ArrayList<String> urls = new ArrayList<>();
    private int frameDuration;
    private int width;
    private int height;
    private Callback callback;

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }

    /** Each frame's time in ms. */
    public void setFrameDuration(int frameDuration) {
        this.frameDuration = frameDuration;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Starts loading; the callback hears once, on the main thread, when all frames came or one failed. */
    public void load(final Context context) {
        // With no URLs no listener would ever fire, so the error is reported at once.
        if (urls.isEmpty()) {
            callback.onError();
            return;
        }
        // Indexed by URL position, so the frames keep URL order whatever order the downloads
        // finish in.
        final Bitmap[] frames = new Bitmap[urls.size()];
        final int[] left = {urls.size()};
        final boolean[] failed = {false};
        for (int i = 0; i < urls.size(); i++) {
            final int index = i;
            ImageLoader.getInstance().loadImage(urls.get(i), new ImageSize(width, height), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    frames[index] = loadedImage;
                    // Only the success that brings the count to zero builds the drawable. With 3
                    // URLs, the third arrival builds it. If one of the 3 failed first, the
                    // remaining two still count down but build nothing.
                    if (--left[0] == 0 && !failed[0]) {
                        AnimationDrawable drawable = new AnimationDrawable();
                        for (Bitmap frame : frames) {
                            drawable.addFrame(new BitmapDrawable(context.getResources(), frame), frameDuration);
                        }
                        // false makes the frames loop instead of stopping on the last one.
                        drawable.setOneShot(false);
                        callback.onLoaded(drawable);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Only the first failure reaches the callback, and the flag it sets also
                    // blocks onLoaded afterwards.
                    if (!failed[0]) {
                        failed[0] = true;
                        callback.onError();
                    }
                }
            });
        }
    }
}

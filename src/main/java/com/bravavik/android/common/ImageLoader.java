/*
 * Loads an image from a URL into a view through one shared instance: loadImage fetches the bytes
 * with HttpClient, decodes them to a Bitmap and passes it to showBitmap. Results go to a single
 * callback field that notifySuccess and notifyError call and then clear. Each response handler
 * first restores the callback that was set when its load began.
 */
package com.bravavik.android.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bravavik.android.error.AdError2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import news.http.HttpClient;
import news.http.ResponseHandler;

/**
 * @Description: Image Loader
 */
public class ImageLoader {
    public static ImageLoader instance;

    public interface ImageLoadCallback {
        void onLoad();

        void onError(AdError2 error);
    }

    public ImageLoadCallback callback;

    /**
     * Every call clears the callback set before (a load already started keeps its own), so
     * setCallback must be chained after getInstance and before loading starts.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        instance.setCallback(null);
        return instance;
    }

    /**
     * Returns the same instance so the call can be chained after getInstance and before loadImage.
     */
    public ImageLoader setCallback(ImageLoadCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Clearing the field after the call means one setCallback yields at most one notification.
     */
    public final void notifySuccess() {
        if (callback != null) {
            callback.onLoad();
            callback = null;
        }
    }

    public final void notifyError(AdError2 e) {
        if (callback != null) {
            callback.onError(e);
            callback = null;
        }
    }

    /**
     * A null view or bitmap is reported as error 1003 and nothing is shown.
     */
    public final void showBitmap(View iv, Bitmap bitmap) {
        if (iv == null || bitmap == null) {
            notifyError(new AdError2(1003, "Bitmap or Image is null"));
            return;
        }

        // An ImageView gets the bitmap as its image; any other view gets it as its background
        // drawable.
        if (iv instanceof ImageView) {
            ((ImageView) iv).setImageBitmap(bitmap);
        } else {
            iv.setBackground(BitmapUtils.toDrawable(bitmap));
        }
        notifySuccess();
    }

    public void loadImage(final String url, final View iv) {

        // An empty URL or a null view returns without any notification and leaves the callback
        // field as it was.
        if (TextUtils.isEmpty(url) || iv == null) {
            return;
        }
        // Each load answers the callback set for it, though another load may set its own first.
        final ImageLoadCallback loadCallback = callback;
        HttpClient.getInstance().get(url, new ResponseHandler() {

            @Override
            public void onFailure(Throwable e) {
                // The shared field may have been replaced since the request began, so the captured
                // callback is put back before notifying.
                callback = loadCallback;
                notifyError(new AdError2(1004, "NetWork Exception:" + e.getMessage()));
            }

            @Override
            public void onSuccess(byte[] response) {
                callback = loadCallback;
                if (response == null) {
                    notifyError(new AdError2(1002, "response is null"));
                    return;
                }
                InputStream input = new ByteArrayInputStream(response);
                WeakReference<InputStream> stream = new WeakReference<InputStream>(input);
                if (stream.get() == null) {
                    notifyError(new AdError2(1000, "InputStream is null"));
                    return;
                }
                // decodeStream returns null for bytes it cannot decode, which is then reported as
                // error 1001.
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                WeakReference<Bitmap> bitmapCache = new WeakReference<Bitmap>(bitmap);
                if (bitmapCache.get() == null) {
                    notifyError(new AdError2(1001, "Bitmap is null"));
                    return;
                }
                showBitmap(iv, bitmap);
            }
        });
    }


}

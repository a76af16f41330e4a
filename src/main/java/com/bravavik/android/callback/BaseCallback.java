/*
 * Empty default implementations of both deprecated callback interfaces, so a subclass overrides
 * only the method it needs.
 */
package com.bravavik.android.callback;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.jad_zm.jad_hu;
import com.bravavik.android.loader.Loader;
import com.bravavik.android.loader.LoaderBuilder;

public abstract class BaseCallback implements LoadCallback, ResultCallback {
    @Override
    public void onLoaded(@NonNull Context context, @NonNull LoaderBuilder loaded) {
    }

    @Override
    public void onResult(Context context, Loader result,
                         jad_hu d) {
    }
}

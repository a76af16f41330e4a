/*
 * Deprecated single-method callback that receives a context, a Loader result and a jad_hu value,
 * all declared non-null.
 */
package com.bravavik.android.callback;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.jad_zm.jad_hu;
import com.bravavik.android.loader.Loader;

@Deprecated
public interface ResultCallback {

    void onResult(@NonNull Context context, @NonNull Loader result,
                  @NonNull jad_hu d);
}

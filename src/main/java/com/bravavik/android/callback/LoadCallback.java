/*
 * Deprecated single-method callback that receives a context and a LoaderBuilder, both declared
 * non-null.
 */
package com.bravavik.android.callback;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravavik.android.loader.LoaderBuilder;

@Deprecated
public interface LoadCallback {

    void onLoaded(@NonNull Context context, @NonNull LoaderBuilder loaded);
}

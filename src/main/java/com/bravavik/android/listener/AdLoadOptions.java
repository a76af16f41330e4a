package com.bravavik.android.listener;

/** Options that an app may pass along with a video request. */
public interface AdLoadOptions {
}

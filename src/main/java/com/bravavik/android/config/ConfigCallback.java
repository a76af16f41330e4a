package com.bravavik.android.config;

/** Told when a named config has loaded. */
public interface ConfigCallback {
}

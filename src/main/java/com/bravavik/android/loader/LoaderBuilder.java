package com.bravavik.android.loader;

/** Builds a Loader. */
public class LoaderBuilder {
}

package com.bravavik.android.loader;

/** Loads an ad for the JD loader callbacks. */
public class Loader {
}

package com.bravavik.android.ad2;

/** One run of AdLoader.startLoad, handed to the loader that runs it. */
public class AdSession {
}

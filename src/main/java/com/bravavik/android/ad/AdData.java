package com.bravavik.android.ad;

/** What an ad request brought back. */
public class AdData {
}

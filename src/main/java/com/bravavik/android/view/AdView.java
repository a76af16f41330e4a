package com.bravavik.android.view;

/** The view that shows an ad. */
public class AdView {
}

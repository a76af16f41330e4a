package com.bravavik.android.touchtrack;

/** The touch facts collected on a bound view. */
public class ViewState {
}

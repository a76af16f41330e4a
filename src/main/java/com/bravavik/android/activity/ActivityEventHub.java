package com.bravavik.android.activity;

/** The activity events of a plug-in page; a Listener is told of them (ActivityBinder is one). */
public class ActivityEventHub {

    public interface Listener {
    }
}

package com.bravavik.android.handler;

/** The handler that an ActivityBinder pairs with its plug-in activity. */
public class ActivityHandler {
}

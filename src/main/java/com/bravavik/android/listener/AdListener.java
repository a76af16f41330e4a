package com.bravavik.android.listener;

/** Listens to one ad of a list. */
public interface AdListener {
}

package com.bravavik.android.ads;

/**
 * Hears what happens in a full-screen ad's session.
 */
public interface AdSessionListener {
}

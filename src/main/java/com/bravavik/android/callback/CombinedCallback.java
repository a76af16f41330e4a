/*
 * Joins the result and load callbacks in one type, with no methods of its own.
 */
package com.bravavik.android.callback;

@Deprecated
public interface CombinedCallback extends ResultCallback, LoadCallback {
}

/*
 * Abstract handle type for asynchronous results; it declares no members of its own.
 */
package com.bravavik.android.task;

public abstract class Task<TResult> {
}

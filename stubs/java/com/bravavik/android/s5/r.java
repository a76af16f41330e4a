package com.bravavik.android.s5;

/**
 * Stand-in for the target type of the image library that j6 builds on; that library, under
 * these renamed names, is served by no registry. j6 only names the type, so it has no members.
 */
public interface r<T> {
}

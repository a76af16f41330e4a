package com.bravavik.android.ads;

/**
 * An ad server's answer.
 */
public class AdResponse {
}

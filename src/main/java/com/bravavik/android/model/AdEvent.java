package com.bravavik.android.model;

/** An event of a shown ad. */
public class AdEvent {
}

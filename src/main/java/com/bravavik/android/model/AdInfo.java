package com.bravavik.android.model;

/** An ad that the JD render pipeline shows. */
public class AdInfo {
}

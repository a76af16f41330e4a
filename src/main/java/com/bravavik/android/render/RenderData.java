package com.bravavik.android.render;

/** What a dynamically rendered ad view is bound to. */
public class RenderData {
}

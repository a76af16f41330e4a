package com.bravavik.android.core;

/** Marks a class whose (JSONObject, ActivityBase, Callback) methods the host calls by name. */
public interface Plugin {
}

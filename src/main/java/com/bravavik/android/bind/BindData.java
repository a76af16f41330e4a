package com.bravavik.android.bind;

/** What an ad view was bound with. */
public class BindData {
}

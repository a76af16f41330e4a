package com.bravavik.android.adapter2;

/** The CSJ platform: its SDK is not in this build. */
public class CsjAdapter extends NoSdkAdapter {
}

package com.mob.adsdk.adapter;

import com.bravavik.android.adapter2.NoSdkAdapter;

/** The Kuaishou platform: its SDK is not in this build. */
public class KsAdAdapter extends NoSdkAdapter {
}

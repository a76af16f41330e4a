package com.lt.plugin;

import android.content.Context;
import android.graphics.Bitmap;

import com.bravavik.android.slot.SlotInfo;
import com.bravavik.android.t6.d;
import com.bravavik.android.t6.e;

/** Stand-in for the host app's QR scan interface, through which it reaches the scan plug-in. */
public interface IScan {
    void control(ActivityBase activity, SlotInfo slotInfo, e<String> callback, d<ActivityBase, e<String>> resultCallback);

    String decode(Context context, Bitmap data);
}

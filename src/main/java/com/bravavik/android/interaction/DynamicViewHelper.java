/*
 * Static helper taking a DynamicRenderView.a value and a context; its body performs no work.
 */
package com.bravavik.android.interaction;

import android.content.Context;

import com.jd.ad.sdk.bl.dynamicrender.DynamicRenderView;

public final class DynamicViewHelper {

    public static void bindClick(DynamicRenderView.a renderCollection, final Context context) {


    }
}

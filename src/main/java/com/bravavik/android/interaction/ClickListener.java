/*
 * On each click, reads a field of the stored render view at that moment and, when it is non-null,
 * calls a method on it with the context given at construction.
 */
package com.bravavik.android.interaction;

import android.content.Context;
import android.view.View;

import com.jd.ad.sdk.bl.dynamicrender.DynamicRenderView;

public class ClickListener implements View.OnClickListener {
    public final Context context;
    public final DynamicRenderView renderView;

    public ClickListener(DynamicRenderView renderView, Context context) {
        this.renderView = renderView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        DynamicRenderView.a clickCollection = renderView.ʼʼ;
        if (clickCollection != null) {
            clickCollection.ʼ(context);
        }
    }
}

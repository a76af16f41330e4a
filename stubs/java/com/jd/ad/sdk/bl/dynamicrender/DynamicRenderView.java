package com.jd.ad.sdk.bl.dynamicrender;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the JD ad SDK's dynamically rendered ad view (not served by any registry): a
 * plain FrameLayout that holds its click collection in {@code ʼʼ}.
 */
public class DynamicRenderView extends FrameLayout {

    /** The click collection; the ad's owner sets it. */
    public a ʼʼ;

    public DynamicRenderView(Context context) {
        super(context);
    }

    /** Collects the clicks on a rendered ad. */
    public interface a {
        void ʼ(Context context);
    }
}

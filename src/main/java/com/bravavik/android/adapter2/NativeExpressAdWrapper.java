/*
 * Presents the ad view of a loaded Mintegral native handler as a native express ad, using the id
 * and handler held by the NativeAdListener that created it.
 */
package com.bravavik.android.adapter2;

import android.view.View;
import android.view.ViewGroup;

import com.mob.adsdk.AdSdk;

public class NativeExpressAdWrapper implements AdSdk.NativeExpressAd {
    public final NativeAdListener outer;

    public NativeExpressAdWrapper(NativeAdListener outer) {
        this.outer = outer;
    }


    @Override
    public void render(ViewGroup container) {
        // A view can have just one parent, so the SDK view is detached from any earlier parent
        // before it becomes the container's only child.
        View view = outer.handler.getAdViewGroup();
        if (view.getParent() != null) {
            ViewGroup p = (ViewGroup) view.getParent();
            p.removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
    }

    @Override
    public String getId() {
        return outer.adId;
    }

    @Override
    public void destroy() {
        // Destroy releases the SDK handler shared with the listener.
        outer.handler.release();
    }
}

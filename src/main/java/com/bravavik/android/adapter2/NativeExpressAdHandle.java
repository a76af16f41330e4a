/*
 * Wraps one native ad view created by NativeExpressLoadCallback so that the listener can place it.
 * render moves the view into the caller's container at the requested dp width with wrap-content
 * height, and then tells the view to render. destroy and getId forward to the wrapped view and to
 * the id generated at load.
 */
package com.bravavik.android.adapter2;

import android.view.View;
import android.view.ViewGroup;

import com.bravavik.android.widget.NativeAdView;
import com.bravavik.android.utils.DisplayUtils;
import com.mob.adsdk.AdSdk;

public class NativeExpressAdHandle implements AdSdk.NativeExpressAd {
    public final NativeExpressLoadCallback callback;
    public final String adId;

    public final NativeAdView nativeAd;
    public final float width;

    public NativeExpressAdHandle(NativeExpressLoadCallback nativeExpressLoadCallback,
                                 String id,
                                 NativeAdView adView,
                                 float mWidth) {
        this.callback = nativeExpressLoadCallback;
        this.adId = id;
        this.nativeAd = adView;
        this.width = mWidth;
    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }

    @Override
    public String getId() {
        return adId;
    }

    @Override
    public void render(ViewGroup container) {
        // Only a NativeAdView that is also a View can be attached; otherwise render is still
        // called but nothing is placed.
        if(nativeAd instanceof View) {
            View adView = (View) nativeAd;

            // A View can have only one parent, and addView throws IllegalStateException if it is
            // still attached elsewhere. Detaching it first lets render move the view from one
            // container to another.
            if (adView.getParent() != null) {
                ViewGroup parent = (ViewGroup) adView.getParent();
                parent.removeView(adView);
            }

            container.removeAllViews();

            int originalWidth = DisplayUtils.dpToPx(callback.activity, width);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    originalWidth, // 宽度为换算后的像素值
                    ViewGroup.LayoutParams.WRAP_CONTENT // 高度设置为 WRAP_CONTENT
            );

            container.addView(adView,params);
        }

        nativeAd.render();
    }
}

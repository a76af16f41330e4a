package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandInAds;

/** Stand-in for the GDT (Tencent) ad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class NativeExpressADView extends FrameLayout {
    private final String name;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String name, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.name = name;
        this.listener = listener;
    }

    /** Renders the ad into this view. */
    public void render() {
        StandInAds.show(this, StandInAds.view(getContext(), "GDT native express " + name,
                () -> listener.onADExposure(this), () -> listener.onADClicked(this), () -> listener.onADClosed(this)));
        listener.onRenderSuccess(this);
    }

    public void destroy() {
        removeAllViews();
    }
}

package com.bravavik.android.d2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.dl.model.JADSlot;

/**
 * Stand-in for the JD ad SDK's banner ad (relocated under this name; not served by any registry).
 * A load answers on the main looper: an SDK that was not initialised or a slot without an id
 * fails; otherwise the ad loads with the stand-in server's bid, {@link #bidPrice}, and renders as
 * a solid placeholder with a close mark. Exposure is told when the view is attached to a window,
 * and clicks and the close mark as they come.
 */
public class a {

    /** What the stand-in's server bids for each ad. */
    public static int bidPrice = 100;

    private final Context context;
    private final JADSlot slot;
    private final c extra = new c();

    public a(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /** Loads the ad and renders it, telling the listener. */
    public void ʻ(final b listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (JADYunSdk.getAppId() == null || slot.slotId == null || slot.slotId.isEmpty()) {
                listener.onLoadFailure(-1, JADYunSdk.getAppId() == null ? "sdk not initialised" : "no slot id");
                return;
            }
            extra.price = bidPrice;
            listener.onLoadSuccess();
            listener.onRenderSuccess(render(listener));
        });
    }

    /** The loaded ad's extra facts. */
    public c ˉ() {
        return extra;
    }

    private View render(final b listener) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0xE2, 0x23, 0x1A));
        view.setOnClickListener(v -> listener.onClick());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onExposure();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (!slot.closeHidden) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setOnClickListener(v -> listener.onClose());
            view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return view;
    }

    /** The facts of a loaded ad. */
    public static class c {
        private int price;

        public int getPrice() {
            return price;
        }
    }
}

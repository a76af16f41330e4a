package com.qumeng.advlib.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;

/**
 * Stand-in for the QM ad SDK (not served by any registry). A request answers on the main looper:
 * without init or a slot id it fails; otherwise one ad loads with the stand-in server's bid,
 * {@link #bidPrice}. Bound into a container, the ad is a solid placeholder with a close mark
 * (event 2); its exposure is told when it is attached, its clicks as they come. Win and loss
 * notices go to the log under the tag "QM".
 */
public class AiClkAdManager {

    /** What the stand-in's server bids for each ad. */
    public static int bidPrice = 100;

    private static final AiClkAdManager instance = new AiClkAdManager();
    private Context context;

    public static AiClkAdManager getInstance() {
        return instance;
    }

    public static String getSdkVersion() {
        return "standin-1.0";
    }

    public void init(Context context) {
        this.context = context;
    }

    public IMultiAdRequest createAdRequest() {
        return param -> new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null || param.slotId == null || param.slotId.isEmpty()) {
                param.listener.onAdFailed(context == null ? "sdk not initialised" : "no slot id");
            } else {
                param.listener.onADLoaded(new Ad(param.slotId));
            }
        });
    }

    private static class Ad implements IMultiAdObject {
        private final String slotId;
        private ADStateListener stateListener;

        Ad(String slotId) {
            this.slotId = slotId;
        }

        @Override
        public int getECPM() {
            return bidPrice;
        }

        @Override
        public void winNotice(int price) {
            Log.i("QM", "win notice " + slotId + " " + price);
        }

        @Override
        public void lossNotice(int price, String winnerPrice, String reason) {
            Log.i("QM", "loss notice " + slotId + " " + winnerPrice + " " + reason);
        }

        @Override
        public void setADStateListener(ADStateListener listener) {
            stateListener = listener;
        }

        @Override
        public void bindView(ViewGroup container, final ADEventListener listener) {
            Context context = container.getContext();
            FrameLayout view = new FrameLayout(context);
            view.setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
            view.setMinimumHeight(120);
            view.setOnClickListener(v -> listener.onAdClick());
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onADExposed();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setOnClickListener(v -> {
                if (stateListener != null) {
                    stateListener.onAdEvent(2, new Bundle());
                }
            });
            view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            container.addView(view);
        }

        @Override
        public void setOnMediaStateListener(MediaStateListener listener) {
        }
    }
}

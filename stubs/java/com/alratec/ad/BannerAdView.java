package com.alratec.ad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Pair;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alratec.ad.internal.animation.TransitionDirection;
import com.alratec.ad.internal.animation.TransitionType;

import java.util.List;

/**
 * Stand-in for the Octopus ad SDK's banner view (not served by any registry). A load answers on
 * the main looper: an SDK that was not initialised or a view without an ad unit fails (code 1);
 * otherwise the banner shows as a solid placeholder with a close mark, bids {@link #bidPrice} and
 * tags the ad with its unit id. It is shown once it is loaded and attached. The click-area
 * optimisation widens the clickable area by the given pixels on one side (0 left, 1 top, 2 right,
 * 3 bottom) through the container's TouchDelegate.
 */
public class BannerAdView extends FrameLayout {

    /** What the stand-in's server bids for each ad. */
    public static int bidPrice = 100;

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    private boolean cancelled;
    private ViewGroup optimizedContainer;
    private List<Pair<String, Integer>> optimizeList;
    private int optimizePercent;

    public BannerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        setOnClickListener(v -> listener.onAdClicked());
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> listener.onAdClosed());
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setTransitionType(TransitionType type) {
    }

    public void setTransitionDerection(TransitionDirection direction) {
    }

    public void setTransitionDuration(int millis) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void openAdInNativeBrowser(boolean nativeBrowser) {
    }

    public void loadAd(AdRequest request) {
        cancelled = false;
        listener.onAdRequest();
        post(() -> {
            if (cancelled) {
                return;
            }
            if (Octopus.getAppId() == null || adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(1);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            if (isAttachedToWindow()) {
                listener.onAdShown();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onAdShown();
        }
    }

    public void cancel() {
        cancelled = true;
        loaded = false;
    }

    public int getPrice() {
        return bidPrice;
    }

    public String getTagId() {
        return adUnitId;
    }

    public void setOrderOptimizeList(List<Pair<String, Integer>> urls) {
        optimizeList = urls;
    }

    public void setAdOptimizePercent(int percent) {
        optimizePercent = percent;
    }

    public void optimizeClickArea(int size, View view, ViewGroup container, int direction) {
        if (container == null) {
            return;
        }
        Rect area = new Rect();
        view.getHitRect(area);
        if (direction == 0) {
            area.left -= size;
        } else if (direction == 1) {
            area.top -= size;
        } else if (direction == 2) {
            area.right += size;
        } else {
            area.bottom += size;
        }
        optimizedContainer = container;
        container.setTouchDelegate(new TouchDelegate(area, view));
    }

    public void setTouchAreaNormal() {
        if (optimizedContainer != null) {
            optimizedContainer.setTouchDelegate(null);
            optimizedContainer = null;
        }
    }
}

/*
 * Subclasses set activity, group, listener and adInfo, then report everything through sendEvent.
 * buildAdView wires an image that loads asynchronously, a click that reports and then opens the
 * target, an optional close mark, and a one-time exposure event. close detaches the view and
 * reports it. Errors travel as AdError objects through the same posted path.
 */
package com.bravavik.android.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavik.android.log.Logger;
import com.dormelor.sdk.api.FnBaseListener;
import com.dormelor.sdk.library.AdInfo;

import java.net.URL;
import java.util.List;

/**
 * What the splash, banner, interstitial and feed managers share: the load's state, the ad's view
 * (its image, its click and close, its exposure) and the events to the app's listener, which
 * arrive on the main looper.
 */
public class BaseFlowManager<L extends FnBaseListener> {
    /**
     * The event codes that sendEvent switches on. Each code fixes the type of the data it carries:
     * a List of View for loaded, a View for close, an AdError for error, and nothing for exposure
     * and click.
     */
    public static final int EVENT_LOADED = 1;
    public static final int EVENT_EXPOSURE = 2;
    public static final int EVENT_CLICK = 3;
    public static final int EVENT_CLOSE = 4;
    public static final int EVENT_ERROR = 9;

    public CountDown countDown;
    public L listener;
    public Activity activity;
    public String adId;
    public Activity baseActivity;
    public L baseListener;
    public String appId;
    public ViewGroup group;
    public AdInfo adInfo;
    /**
     * All listener calls are posted to this handler, so they run on the main thread even when a
     * load finishes on another thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /** Called once the server's ad is in adInfo; each manager shows it in its own way. */
    public void onAdLoaded(String adId, String requestId, String thAppId, String thAdsId) {
    }

    public void onAdError(String adId, String requestId, String thAppId, String thAdsId, int code, String msg) {
        // The short form passes an empty detail, matching AdError's default.
        onAdError(adId, requestId, thAppId, thAdsId, code, msg, "");
    }

    public void onAdError(String adId, String requestId, String thAppId, String thAdsId, int code, String msg,
                          String detail) {
        Logger.error("FnAd", code + " " + msg + " (" + adId + ")");
        AdError error = new AdError(adId, code, msg);
        error.detail = detail;
        sendEvent(handler, listener, EVENT_ERROR, error);
    }

    /** Hands one event to the listener on the handler's thread. */
    @SuppressWarnings("unchecked")
    public void sendEvent(Handler handler, final L listener, final int event, final Object data) {
        // With no listener the event is dropped, and nothing is posted.
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A code other than these five is still posted but does nothing when it runs.
                if (event == EVENT_LOADED) {
                    listener.onLoaded((List<View>) data);
                } else if (event == EVENT_EXPOSURE) {
                    listener.onExposure();
                } else if (event == EVENT_CLICK) {
                    listener.onClick();
                } else if (event == EVENT_CLOSE) {
                    listener.onClose((View) data);
                } else if (event == EVENT_ERROR) {
                    AdError error = (AdError) data;
                    listener.onError(error.code, error.msg, error.detail);
                }
            }
        });
    }

    /**
     * The ad's image, with a close mark when closable. It is exposed when it first reaches the
     * screen; a click opens the ad's target.
     */
    public FrameLayout buildAdView(final AdInfo ad, boolean closable) {
        // The view is built from the activity field, so that field must be set before buildAdView
        // runs.
        Context context = activity;
        final FrameLayout frame = new FrameLayout(context);
        final ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        try {
            // A malformed imgUrl makes new URL throw. That is logged below, and the frame is still
            // returned, just without an image.
            WebUtils.loadImage(new URL(ad.imgUrl), 0, 0, new ImageLoadCallback() {
                @Override
                public void onFailed(String error) {
                    Logger.error("FnAd", "image: " + error);
                }

                @Override
                public void onLoaded(final Bitmap bitmap) {
                    // image.post moves setImageBitmap onto the UI thread, whatever thread the load
                    // callback ran on.
                    image.post(new Runnable() {
                        @Override
                        public void run() {
                            image.setImageBitmap(bitmap);
                        }
                    });
                }
            });
        } catch (Exception e) {
            Logger.error("FnAd", "image: " + e);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before the target opens. The AdLoader gets a null
                // reporter, so a failed open is not reported anywhere.
                sendEvent(handler, listener, EVENT_CLICK, null);
                AdLoader loader = new AdLoader();
                loader.adInfo = ad;
                loader.load(activity, null);
            }
        });
        // The close mark closes the whole frame, not only the mark itself.
        if (closable) {
            TextView close = new TextView(context);
            close.setText("\u00d7");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close(frame);
                }
            });
            frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        // Exposure fires on the first attach only. The listener removes itself, so detaching and
        // re-attaching the frame reports nothing more.
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                frame.removeOnAttachStateChangeListener(this);
                sendEvent(handler, listener, EVENT_EXPOSURE, null);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return frame;
    }

    /** Takes the ad's view off the screen and tells the listener. */
    public void close(View view) {
        // A view whose parent is not a ViewGroup is left in place, but the close is still reported
        // with that view.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        sendEvent(handler, listener, EVENT_CLOSE, view);
    }
}

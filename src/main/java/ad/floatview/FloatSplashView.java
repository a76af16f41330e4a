/*
 * start shows the ad's splash image with CENTER_CROP and schedules dismiss to run after
 * SHOW_MILLIS. The listener and entity setters must be called before start, and setSkipView too if
 * a skip control is wanted, because its click handler is wired only there. The timer and the skip
 * tap both end in the same runnable, which calls onAdDismiss. The view itself is not removed on
 * dismissal; that is left to the listener.
 */
package ad.floatview;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravavik.android.adapter2.AdAdapter;
import com.bravavik.android.adrequest.AdClickHandler;
import com.bravavik.android.db.TrackingReporter;
import com.nostra13.universalimageloader.core.ImageLoader;

import sdk.ad.AdEntity;

/**
 * A splash ad: the ad's splash image for {@link #SHOW_MILLIS}, then it is dismissed; a tap opens
 * the ad, and the skip view, if any, dismisses it at once.
 */
public class FloatSplashView extends FrameLayout {

    /**
     * Five seconds, in milliseconds, as passed to postDelayed.
     */
    public static final long SHOW_MILLIS = 5000;

    private final Activity activity;
    private AdAdapter.SplashListener listener;
    private AdEntity adEntity;
    private View skipView;
    /**
     * Set once by dismiss and never cleared, so onAdDismiss fires at most once for each view.
     */
    private boolean dismissed;

    private final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            // The flag stops a second onAdDismiss when the timer and a skip tap both get to run.
            if (!dismissed) {
                dismissed = true;
                listener.onAdDismiss();
            }
        }
    };

    public FloatSplashView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setSplashAdListener(AdAdapter.SplashListener listener) {
        this.listener = listener;
    }

    public void setAdEntity(AdEntity adEntity) {
        this.adEntity = adEntity;
    }

    public void setSkipView(View skipView) {
        this.skipView = skipView;
    }

    public void start() {
        ImageView image = new ImageView(activity);
        // CENTER_CROP fills the whole view and crops the image's overflow, keeping its aspect
        // ratio.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(adEntity.getSplashImageUrl(), image);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingReporter.getInstance().reportClick(adEntity, 12, null);
                AdClickHandler.handleClick(activity, adEntity, null);
                listener.onAdClick();
            }
        });
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (skipView != null) {
            skipView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pending timer is removed first, then dismiss runs at once; if a
                    // dismissal already happened, the flag makes this tap do nothing.
                    removeCallbacks(dismiss);
                    dismiss.run();
                }
            });
        }
        postDelayed(dismiss, SHOW_MILLIS);
        // The show is reported with 0, 0 as the size, where the banner reports its dp size.
        TrackingReporter.getInstance().reportShow(adEntity, 11, 0, 0);
        listener.onAdShow();
    }
}

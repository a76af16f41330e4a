/*
 * Builds and shows an interstitial ad dialog. The setters store values and return the builder so
 * they can be chained, and show() reads those values later. show() needs adEntity and listener to
 * be set first, because it uses both without a null check. It builds a frame holding the ad image
 * with a close icon over it, shows the dialog, and then reports the show. Image clicks and close
 * clicks report to the tracker and the listener from inside the dialog.
 */
package com.bravavik.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravavik.android.adapter2.AdAdapter;
import com.bravavik.android.adrequest.AdClickHandler;
import com.bravavik.android.db.TrackingReporter;
import com.mob.adsdk.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import sdk.ad.AdEntity;

/** Shows an ad's image (width × height px) in a dialog with a close icon; tells the listener of show, click and close. */
public class InterstitialAdBuilder {

    private final Activity activity;
    private int width;
    private int height;
    private AdEntity adEntity;
    private AdAdapter.InterstitialListener listener;

    public InterstitialAdBuilder(Activity activity) {
        this.activity = activity;
    }

    public InterstitialAdBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public InterstitialAdBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public InterstitialAdBuilder setAdEntity(AdEntity adEntity) {
        this.adEntity = adEntity;
        return this;
    }

    public InterstitialAdBuilder setListener(AdAdapter.InterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        FrameLayout root = new FrameLayout(activity);

        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // Universal Image Loader fetches the image asynchronously, so the dialog can appear before
        // the image is drawn.
        ImageLoader.getInstance().displayImage(adEntity.getImageUrl(), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is reported first, then handled, then passed to the listener. The codes
                // 12 here and 11 below are passed to the tracker as written.
                TrackingReporter.getInstance().reportClick(adEntity, 12, null);
                AdClickHandler.handleClick(activity, adEntity, null);
                listener.onAdClick();
            }
        });
        // FIT_XY stretches the image to exactly width × height pixels, whatever the source size.
        // Unset sizes stay 0.
        root.addView(image, new FrameLayout.LayoutParams(width, height));

        ImageView close = new ImageView(activity);
        close.setImageResource(R.mipmap.d2_ic_native_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onAdClose();
            }
        });
        // The close icon is added after the image, so it is drawn on top of it in the top-end
        // corner.
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        dialog.setContentView(root);
        // The transparent window background means only the image and the icon show, not the
        // dialog's default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The show is reported only after dialog.show(), with the same width and height used for
        // the layout. The listener is told last.
        TrackingReporter.getInstance().reportShow(adEntity, 11, width, height);
        listener.onAdShow();
    }
}

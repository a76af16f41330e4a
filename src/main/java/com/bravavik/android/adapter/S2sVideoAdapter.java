/*
 * Plays a rewarded video from server-sent ad data. request picks the ad and signals that it is
 * prepared. onPrepare builds a full-screen dialog that plays the url and reports show, click,
 * reward and close. onClose dismisses that dialog.
 */
package com.bravavik.android.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.bravavik.android.ad.VideoAd;
import com.bravavik.android.error.AdError2;
import com.bravavik.android.j9.AdInfoBase;

import java.util.List;

/**
 * The SDK's own rewarded video (type key "s2s_5"): the first of the server's ads, else of the
 * ration's ad places; its extra is the video's url. Ready once there is one; show plays it over
 * the activity, and the close button comes when skipping is allowed or the video has ended.
 */
public class S2sVideoAdapter extends VideoAdapter {
    public AdInfoBase ad;
    public Dialog dialog;

    @Override
    public void request() {
        // Server ads come before the ration's ad places; a null or empty server list falls back to
        // them.
        List<? extends AdInfoBase> ads = adInfos != null && !adInfos.isEmpty() ? adInfos : ration.adplaces;
        ad = ads != null && !ads.isEmpty() ? ads.get(0) : null;
        // With no ad or an empty extra there is nothing to play, so the request ends with an error
        // before the timeout task is cleared.
        if (ad == null || TextUtils.isEmpty(ad.extra)) {
            listener.onError(new AdError2("no server ad"));
            return;
        }
        videoEnabled = true;
        VideoAd.clearTimeoutTask((VideoAd) adRef.get());
        listener.onVideoPrepared();
    }

    @Override
    public void onPrepare() {
        Activity activity = getActivity();
        VideoAd videoAd = (VideoAd) adRef.get();
        final boolean muted = videoAd.isMuted();
        // request set videoEnabled; it is cleared here as the video is shown.
        videoEnabled = false;
        final Button close = new Button(activity);
        close.setText("Close");
        // When skipping is off, the close button stays hidden until completion shows it.
        close.setVisibility(videoAd.skipEnabled ? View.VISIBLE : View.GONE);
        VideoView video = new VideoView(activity);
        video.setVideoPath(ad.extra);
        // Volume is 0 on both channels when the ad is muted, else full.
        video.setOnPreparedListener(player -> player.setVolume(muted ? 0f : 1f, muted ? 0f : 1f));
        video.setOnCompletionListener(player -> {
            close.setVisibility(View.VISIBLE);
            // The reward is reported only when playback finishes, so leaving early through the
            // close button gives none.
            listener.onVideoReward();
        });
        video.setOnClickListener(v -> listener.onAdClick());
        FrameLayout page = new FrameLayout(activity);
        page.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        page.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(page);
        // Any dismissal, whether by the button, onClose or the back key, reports close.
        dialog.setOnDismissListener(d -> listener.onAdClose());
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        video.start();
        listener.onAdShow();
    }

    @Override
    public void onClose() {
        // dialog is null until onPrepare has run.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

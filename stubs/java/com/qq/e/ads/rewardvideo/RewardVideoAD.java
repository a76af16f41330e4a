package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import java.util.HashMap;

import standin.StandInAds;

/** Stand-in for the GDT (Tencent) ad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class RewardVideoAD {
    private final Activity activity;
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        StandInAds.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /** Plays the video over the activity to its end; the reward follows. */
    public void showAD() {
        StandInAds.showFullScreen(activity, StandInAds.view(activity, "GDT reward video " + posId, () -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
        }, listener::onADClick, listener::onADClose));
    }

    public int getECPM() {
        return 0;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}

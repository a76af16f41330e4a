/*
 * Accepts a reward video result only when the entity has a video URL or a click URL. It wraps the
 * entity in a RewardVideoPresenter, which keeps this callback for its slot price and listener. It
 * then reports the ad as loaded and, right after, as cached.
 */
package com.bravavik.android.adapter2;

import android.text.TextUtils;

import com.bravavik.android.adrequest.AdCallback;
import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.util.StringUtil;

import sdk.ad.AdEntity;

/**
 * 广告数据回调
 */
public class RewardVideoLoadCallback implements AdCallback {

    public final AdAdapter.RewardVideoListener2 listener;

    public final AdConfig2.AdSlot slot;

    public RewardVideoLoadCallback(MobAdProvider mobAdProvider, AdAdapter.RewardVideoListener2 callback, AdConfig2.AdSlot slot) {
        this.listener = callback;
        this.slot = slot;
    }


    @Override
    public void onSuccess(AdEntity entity) {
        // An entity with a click URL but no video URL still passes; RewardVideoPresenter later
        // chooses a non-video activity for it.
        if (entity == null || (TextUtils.isEmpty(entity.getVideoUrl()) && TextUtils.isEmpty(entity.getClickUrl()))) {
            // 没有广告或广告既无视频链接也无目标链接
            listener.onError(-60000, StringUtil.decode(""));
            return;
        }
        if (listener != null) {
            // 构造适配后的广告对象
            AdAdapter.RewardAd rewardAd = new RewardVideoPresenter(this, entity);
            // 通知广告加载完成
            listener.onAdLoad(rewardAd);
        }
        // 通知视频已缓存
        if (listener != null) {
            // onVideoCached follows onAdLoad immediately; this method downloads no video itself.
            listener.onVideoCached();
        }
    }


    @Override
    public void onError(int errorCode, String errorMessage) {
        listener.onError(errorCode, errorMessage);
    }
}

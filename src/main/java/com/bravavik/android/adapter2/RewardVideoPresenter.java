/*
 * Shows a loaded reward ad by starting an activity chosen from the entity's material type. Each
 * activity receives the entity and the reward listener taken from the load callback. The price
 * comes from the slot config, and eCPM is fixed at -1.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.text.TextUtils;

import com.mob.adsdk.activity.RewardVideoActivity;
import com.mob.adsdk.activity.TaskRewardFormActivity;
import com.mob.adsdk.activity.TaskRewardImageActivity;
import com.mob.adsdk.activity.TaskRewardVideoActivity;

import sdk.ad.AdEntity;

/**
 * 创建奖励视频广告对象并展示
 */
public class RewardVideoPresenter implements AdAdapter.RewardAd {

    public final RewardVideoLoadCallback callback;
    public final AdEntity entry;

    public RewardVideoPresenter(RewardVideoLoadCallback rewardVideoLoadCallback, AdEntity entry) {
        this.callback = rewardVideoLoadCallback;
        this.entry = entry;
    }

    @Override
    public int getPrice() {
        return callback.slot.getPrice();
    }

    @Override
    public void show(Activity activity) {
        // Any value other than 20 or 22, including 0, falls through to the form activity, so an
        // unexpected material type still opens a screen.
        int adType = entry.getMaterialType();
        switch (adType) {
            case 20:
                // 类型 20 使用RewardVideoActivity来展示广告
                RewardVideoActivity.startActivity(activity, entry, callback.listener);
                break;
            case 22:
                // 类型 22 根据视频链接的存在与否，使用TaskRewardVideoActivity或TaskRewardImageActivity来展示广告
                if (!TextUtils.isEmpty(entry.getVideoUrl())) {
                    // 如果视频链接不为空，使用TaskRewardVideoActivity来展示广告
                    TaskRewardVideoActivity.startActivity(activity, entry, callback.listener);
                } else {
                    // 如果视频链接为空，使用TaskRewardImageActivity来展示广告
                    TaskRewardImageActivity.startActivity(activity, entry, callback.listener);
                }
                break;
            default:
                // 其他情况下，使用TaskRewardFormActivity来展示广告
                TaskRewardFormActivity.startActivity(activity, entry, callback.listener);
        }
    }

    @Override
    public int getECPM() {
        // Fixed at -1 rather than taken from the entity; getPrice is the only price figure this ad
        // exposes.
        return -1;
    }

    @Override
    public void sendWinNotification(int price) {

    }

    @Override
    public void sendLossNotification(int lossPrice, int winEcpm, String adnId) {

    }
}

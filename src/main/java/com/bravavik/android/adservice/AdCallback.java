package com.bravavik.android.adservice;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.bravavik.android.listener.AdListener;
import com.bravavik.android.model.AdEvent;
import com.bravavik.android.model.AdInfo;
import com.bravavik.android.view.AdView;

import java.util.List;

/**
 * 广告加载回调接口
 */
public interface AdCallback {
    /**
     * 传入广告位信息
     * @param adSlot 广告位对象
     */
    void onSlotReady(@NonNull JADSlot adSlot);

    /**
     * 处理下一个广告信息
     * @param nextAdInfo 下一个广告
     */
    void onNextAd(AdInfo nextAdInfo);

    /**
     * 当广告点击时调用此回调
     */
    void onAdClicked(@NonNull AdInfo adInfo);

    /**
     * 广告事件回调
     * @param adInfo 广告信息
     * @param adSlot 广告位
     * @param event 事件
     */
    void onAdEvent(@NonNull AdInfo adInfo, @NonNull JADSlot adSlot, @NonNull AdEvent event);

    /**
     * 创建广告视图
     * @param adInfo 广告信息
     */
    AdView createAdView(@NonNull AdInfo adInfo) ;

    /**
     * @param adInfo 广告信息
     * @return 返回广告列表
     */
    List<AdListener> getAdList(@NonNull AdInfo adInfo);



}

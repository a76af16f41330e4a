package com.bravavik.android.adservice;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.bl.dynamicrender.DynamicRenderView;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.bravavik.android.model.AdInfo;
import com.bravavik.android.render.RenderData;

/**
 * 动态渲染广告视图的创建与数据绑定
 */
public interface DynamicViewFactory  {
    /**
     * 创建动态渲染视图
     *
     * @param context 上下文
     * @param adInfo  广告信息
     * @param adSlot  广告位
     * @param listener 渲染监听
     */
    DynamicRenderView createView(Context context,
                                 @NonNull AdInfo adInfo,
                                 @NonNull JADSlot adSlot,
                                 DynamicRenderView.a listener);

    /**
     * 绑定渲染数据
     */
    void bindView(Context context, DynamicRenderView view, RenderData data);
}

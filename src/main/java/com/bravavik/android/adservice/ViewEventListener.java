package com.bravavik.android.adservice;

import android.view.View;

import androidx.annotation.NonNull;

import com.bravavik.android.bind.BindData;
import com.bravavik.android.model.AdInfo;

/**
 * 广告视图事件回调
 */
public interface ViewEventListener {
    /**
     * @param view 广告view组件
     */
    void onViewAddedToWindow(@NonNull View view);

    /**
     * @param view 广告view组件
     */
    void onViewRemovedFromWindow(@NonNull View view);

    /**
     * 绑定控件结果回调
     *
     * @param adInfo  广告信息
     * @param index   位置
     * @param adView  广告view组件
     * @param bindData 绑定数据
     */
    void onBindViewResult(@NonNull AdInfo adInfo, int index, @NonNull View adView, @NonNull BindData bindData);

    /**
     * @param view 广告view组件
     */
    void onShowView(@NonNull View view);


}

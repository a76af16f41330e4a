/*
 * Base for a native ad: public fields carry display text, image URLs, button text, an extra string
 * and video length, while subclasses implement binding to a container, registering click views and
 * destruction.
 */
package com.bravavik.android.j9;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class NativeAd {
    public String title;
    public String desc;
    public String iconUrl;
    public String imgUrl;
    /**
     * 按钮文本
     */
    public String btnText;
    public String extra;
    /**
     * 视频时长
     */
    public double videoDuration;

    /**
     * 将广告绑定到容器view
     * @param container 容器view
     */
    public abstract void bindView(ViewGroup container);

    /**
     * 设置可点击的视图
     * @param views 原生广告标题, 广告描述, 广告显示图片 等视图
     */
    public abstract void registerClickViews(List<View> views);

    /**
     * 销毁广告对象
     */
    public abstract void destroy();

    @Override
    public String toString() {
        // Builds a debug string under a fixed label; extra is not included, and videoDuration is
        // printed in quotes like the text fields.
        return "YdNativePojo{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", btnText='" + btnText + '\'' +
                ", videoDuration='" + videoDuration + '\'' +
                '}';
    }
}

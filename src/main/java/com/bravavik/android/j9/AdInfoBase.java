/*
 * Plain public-field holder for an ad's title, subtitle, image and icon URLs, button text, numeric
 * type and extra string.
 */
package com.bravavik.android.j9;

public class AdInfoBase {

    //标题
    public String title;

    //副标题
    public String subtitle;

    //图片
    public String imageUrl;

    //图标Url
    public String iconUrl;

    //按钮文本
    public String btnText;

    /**
     * 广告类型
     */
    public int type;

    /**
     * 广告数据信息
     */
    public String extra;

    public AdInfoBase() {
    }

    public AdInfoBase(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }
}

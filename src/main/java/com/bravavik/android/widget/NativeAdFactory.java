package com.bravavik.android.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.bravavik.android.adapter2.AdAdapter;

import ad.floatview.NativeAdTitleBottomView;
import ad.floatview.NativeAdTitleTopView;
import sdk.ad.AdEntity;

/** Makes the native card for an ad: title on top with the description below the image, or, for an ad without a description, the title row below the image. */
public class NativeAdFactory {

    public static NativeAdView create(Activity activity, AdEntity entity, String id, float ratio, float widthDp, AdAdapter.NativeExpressListener listener) {
        if (TextUtils.isEmpty(entity.getDescription())) {
            NativeAdTitleBottomView view = new NativeAdTitleBottomView(activity);
            view.setAdEntity(entity);
            view.setUnitId(id);
            view.setImageRatio(ratio);
            view.setWidth(widthDp);
            view.setNativeExpressAdListener(listener);
            return view;
        }
        NativeAdTitleTopView view = new NativeAdTitleTopView(activity);
        view.setAdEntity(entity);
        view.setUnitId(id);
        view.setImageRatio(ratio);
        view.setWidth(widthDp);
        view.setNativeExpressAdListener(listener);
        return view;
    }
}

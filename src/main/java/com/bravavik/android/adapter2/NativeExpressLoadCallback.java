/*
 * Builds a native ad view for each successful entity and reports the growing list of handles. Each
 * onSuccess generates a fresh UUID and creates a NativeAdView from the entity's aspect ratio and
 * the requested width. It then appends a NativeExpressAdHandle to the list shared with
 * MobAdProvider and passes the whole list to the listener.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;

import com.bravavik.android.adrequest.AdCallback;
import com.bravavik.android.widget.NativeAdFactory;
import com.bravavik.android.widget.NativeAdView;
import com.bravavik.android.utils.UuidUtils;
import com.bravavik.android.util.StringUtil;

import java.util.List;

import sdk.ad.AdEntity;

public class NativeExpressLoadCallback implements AdCallback {

    public final AdAdapter.NativeExpressListener listener;
    public final Activity activity;
    public final float width;
    /**
     * Raw list created by MobAdProvider with capacity num; each onAdLoad receives this same list,
     * with any earlier handles still in it.
     */
    public final List list;

    public NativeExpressLoadCallback(MobAdProvider mobAdProvider, AdAdapter.NativeExpressListener listener, Activity activity, float width, List list) {
        this.listener = listener;
        this.activity = activity;
        this.width = width;
        this.list = list;
    }

    @Override
    public void onSuccess(AdEntity entity) {
        if (entity == null) {
            listener.onError(null, -60000, StringUtil.decode(""));
            return;
        }
        // 获取广告实体的宽高比
        float ratio = AdEntity.getAspectRatio(entity);
        // The generated id is shared by the view and its handle, so getId on the handle matches
        // the id the view was created with.
        String id = UuidUtils.generateUuid();
        NativeAdView adView = NativeAdFactory.create(activity, entity, id, ratio, width, listener);
        list.add(new NativeExpressAdHandle(this, id, adView, width));
        listener.onAdLoad(list);
    }


    @Override
    public void onError(int errorCode, String errorMessage) {
        listener.onError(null, errorCode, errorMessage);
    }
}

/*
 * Video adapter base. During initAdapter it takes the context as the activity and copies placement
 * and slot ids from the bound VideoAd. It then fetches the placement's listener from the manager,
 * using the placement id with a video suffix.
 */
package com.bravavik.android.adapter;

import android.app.Activity;
import android.content.Context;

import com.bravavik.android.ad.BaseAdManager;
import com.bravavik.android.ad.VideoAd;
import com.bravavik.android.listener.VideoAdListener;
import com.yd.common.pojo.Ration;

import java.lang.ref.WeakReference;

public abstract class VideoAdapter extends Adapter {

    /**
     * 是否播放视频
     */
    public boolean videoEnabled;
    /** The placement's listener, as the manager keeps it. */
    public VideoAdListener listener;

    @Override
    public void initAdapter(Context context,BaseAdManager builder, Ration ration) {
        super.initAdapter(context,builder, ration);
        // The context must be an Activity or a ClassCastException follows; when called through
        // newAdapter, that makes the adapter null.
        this.activityRef = new WeakReference<Activity>((Activity) context);
        this.ration = ration;
        // adRef was set by bindData just before this call, and the bound manager must be a
        // VideoAd.
        this.placementId = ((VideoAd)adRef.get()).placeId;
        this.slotId = ((VideoAd)adRef.get()).slotId;

        listener = (VideoAdListener) builder.getAd(placementId, "_video");

    }

    public void onPrepare() {
    }

    public boolean getVideoEnabled() {
        return this.videoEnabled;
    }
}

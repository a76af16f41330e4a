package com.bravavik.android.adapter;

import com.bravavik.android.ad.VideoContentAd;
import com.bravavik.android.error.AdError2;
import com.bravavik.android.listener.VideoContentListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;

/**
 * The Kuaishou content page of a video-content ration (type key "快手_14"). VideoContentAd puts the
 * channel's app id in its ad place's title and the page's position id in its imageUrl.
 */
public class KsContentAdapter extends Adapter {
    public KsContentPage page;

    @Override
    public void request() {
        VideoContentAd ad = (VideoContentAd) adRef.get();
        VideoContentListener listener = (VideoContentListener) ad.getAd(ad.placeId, "_video_content");
        String posId = ration.adplaces.get(0).imageUrl;
        try {
            page = KsAdSDK.getLoadManager().loadContentPage(new KsScene.Builder(Long.parseLong(posId)).build());
        } catch (NumberFormatException e) {
            listener.onError(new AdError2("bad position id " + posId));
            return;
        }
        VideoContentAd.clearTimeoutTask(ad);
        listener.onContentLoaded(page.getFragment());
    }
}

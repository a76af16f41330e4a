/*
 * Gives the app one native express ad from the list the SDK returned, identified by an id that
 * RecyclerListener generated. Rendering detaches the ad view from any earlier parent and clears
 * the container. It then records this id as the last shown, so the shared listener's exposure and
 * close report it, and binds the ad and its media to the container.
 */
package com.bravavik.android.adapter2;

import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.mob.adsdk.AdSdk;

import java.util.ArrayList;
import java.util.List;

class RecyclerAdWrapper implements AdSdk.NativeExpressAd {

    final RecyclerListener outer;
    final String id;
    private final RecyclerAdData data;

    public RecyclerAdWrapper(RecyclerListener outer, String id, RecyclerAdData data) {
        this.outer = outer;
        this.id = id;
        this.data = data;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void render(ViewGroup container) {
        if (data.getAdView().getParent() != null) {
            ((ViewGroup) data.getAdView().getParent()).removeView(data.getAdView());
        }
        container.removeAllViews();
        outer.shownId = id;
        List<View> views = new ArrayList<>();
        // The container itself is the only view in the list of clickable views handed to the SDK.
        views.add(container);
        data.bindAdToView(outer.activity, container,
                views, new RecyclerClickListener(this));
        data.bindMediaView(container, new RecyclerAdMediaListener() {
            @Override
            public void onVideoLoaded() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoCompleted() {

            }
        });
    }

    @Override
    public void destroy() {
        data.destroy();
    }
}

package com.meishu.sdk.core.ad.prerender;

import android.app.Activity;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;

import java.util.ArrayList;
import java.util.List;

import standin.StandInAds;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public class PreRenderAdLoader {
    private final Activity activity;
    private final String posId;
    private final int count;
    private final RecyclerAdListener listener;

    public PreRenderAdLoader(Activity activity, String posId, int count, RecyclerAdListener listener, float widthDp, float heightDp) {
        this.activity = activity;
        this.posId = posId;
        this.count = count;
        this.listener = listener;
    }

    /** Answers with as many pre-rendered ads as were asked for. */
    public void loadAd() {
        List<RecyclerAdData> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new RecyclerAdData(activity, posId + " #" + (i + 1), listener));
        }
        StandInAds.post(() -> {
            listener.onAdLoaded(ads);
            listener.onAdReady(ads);
        });
    }
}

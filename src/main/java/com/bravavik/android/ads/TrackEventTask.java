/*
 * A TimerTask that, when run, has the video screen load the flow's ad id. It then reports the
 * flow's track events under the request id the screen holds once loadAd returns.
 */
package com.bravavik.android.ads;

import com.dormelor.sdk.activity.FnVideoActivity;
import com.dormelor.sdk.event.http.databean.ItemRewardFlow;

import java.util.TimerTask;

public class TrackEventTask extends TimerTask {

    public final FnVideoActivity activity;

    public final ItemRewardFlow flow;

    public TrackEventTask(FnVideoActivity activity, ItemRewardFlow flow){
        this.activity = activity;
        this.flow = flow;
    }

    @Override
    public void run() {
        this.activity.loadAd(flow.getAdsid());
        WebUtils.reportTrackEvents(flow.getTrack_event(), activity.adInfo.requestId);
    }
}

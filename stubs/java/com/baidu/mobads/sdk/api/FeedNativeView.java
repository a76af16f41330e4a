package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandInAds;

/** Stand-in for the Baidu mobads SDK (not served by any registry): called members only; see standin.StandInAds. */
public class FeedNativeView extends FrameLayout {
    public FeedNativeView(Context context) {
        super(context);
    }

    /** Shows the feed ad; its close button is the ad's dislike. */
    public void setAdData(XAdNativeResponse response) {
        StandInAds.show(this, StandInAds.view(getContext(), "Baidu feed " + response.adPlaceId,
                response::exposed, response::clicked, response::disliked));
    }

    public void changeViewLayoutParams(StyleParams params) {
    }
}

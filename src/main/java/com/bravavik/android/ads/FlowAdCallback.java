/*
 * Puts the first view of a loaded reward-flow feed ad into the video activity's feed area, and
 * hides the area on close. Errors are only logged, and exposure and click are ignored.
 */
package com.bravavik.android.ads;

import android.view.View;

import com.bravavik.android.log.Logger;
import com.dormelor.sdk.activity.FnVideoActivity;
import com.dormelor.sdk.api.FnFlowListener;

import java.util.List;

/**
 * Shows a reward flow's feed ad in the video screen's feed area.
 */
public class FlowAdCallback implements FnFlowListener {
    public final FnVideoActivity activity;

    public FlowAdCallback(FnVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message, String detail) {
        Logger.error(FnVideoActivity.TAG, "reward flow: " + code + " " + message);
    }

    @Override
    public void onLoaded(List<View> views) {
        // An empty list leaves the feed area unchanged. Otherwise any old views are replaced, so
        // only views.get(0) is shown.
        if (!views.isEmpty()) {
            activity.feedArea.removeAllViews();
            activity.feedArea.addView(views.get(0));
            activity.feedArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onExposure() {
    }

    @Override
    public void onClose(View view) {
        // The view is hidden but stays in the area until the next load replaces it.
        activity.feedArea.setVisibility(View.GONE);
    }

    @Override
    public void onClick() {
    }
}

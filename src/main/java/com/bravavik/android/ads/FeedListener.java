/*
 * Turns a flow ad's callbacks into effects on an FnH5Activity. Every callback logs under the
 * activity's TAG, and all of them except onError also show a short toast. A load puts a view into
 * the activity's feedContainer, and a close empties and hides that container. Both view changes
 * are posted with runOnUiThread, so they run on the UI thread whatever thread the callback arrives
 * on.
 */
package com.bravavik.android.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dormelor.sdk.activity.FnH5Activity;
import com.dormelor.sdk.api.FnFlowListener;

import java.util.List;

public  class FeedListener implements FnFlowListener {

    /**
     * The host screen. Its feedContainer is read inside each posted task, not when the callback
     * arrives.
     */
    public final FnH5Activity activity;

    public FeedListener(FnH5Activity activity){
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message, String detail) {
        // The format has two placeholders, so it ignores detail, which is appended to the log
        // line after it.
        Log.e(FnH5Activity.TAG,String.format("error [%d - %s]", code, message, detail)+ "---detail:"+detail);
    }

    @Override
    public void onLoaded(final List<View> views) {
        Log.e(FnH5Activity.TAG,"xxx-FeedActivity onLoaded");
        Toast.makeText(activity.getApplicationContext(),"onLoaded",Toast.LENGTH_SHORT).show();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first view is added, and any others in the list are ignored. A null or
                // empty list, or a missing container, leaves the layout as it was.
                if (activity.feedContainer !=null && views!=null && views.size()>0){
                    activity.feedContainer.addView(views.get(0));
                    activity.feedContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onExposure() {
        Toast.makeText(activity.getApplicationContext(),"onExposure",Toast.LENGTH_SHORT).show();
        Log.e(FnH5Activity.TAG,"xxx-FeedActivity onExposure");
    }

    @Override
    public void onClose(View view) {
        Log.e(FnH5Activity.TAG,"xxx-FeedActivity onClose");
        Toast.makeText(activity.getApplicationContext(),"onClose",Toast.LENGTH_SHORT).show();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = activity.feedContainer;
                if (layout !=null){
                    // Removing every child clears what onLoaded added. GONE also gives up the
                    // container's layout space, which INVISIBLE would keep.
                    layout.removeAllViews();
                    activity.feedContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick() {
        Toast.makeText(activity.getApplicationContext(),"onClick",Toast.LENGTH_SHORT).show();
        Log.e(FnH5Activity.TAG,"xxx-FeedActivity onClick");
    }
}

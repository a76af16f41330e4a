/*
 * Keeps one shared feed-ad manager, created on the first getInstance call, and turns a loaded list
 * of ads into views for its listener. onAdsLoaded builds one closable view per ad with the
 * inherited buildAdView and sets its width from widthDp when that is positive. It then marks the
 * manager loaded and posts the list as EVENT_LOADED through sendEvent on the inherited handler.
 */
package com.bravavik.android.ads;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.bravavik.android.utils.DisplayUtils;
import com.dormelor.sdk.api.FnFlowListener;
import com.dormelor.sdk.library.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class FeedManager extends BaseFlowManager<FnFlowListener>{

        public int state = 1;

        public boolean loaded = false;

        @SuppressLint("StaticFieldLeak")
        public static FeedManager instance;

        public List<View> views;

        public int code=0;

        public int adCount;

        public int widthDp;

        public boolean reward;

        public static FeedManager getInstance(){
                if (instance == null){
                    instance = new FeedManager();
                }
                return instance;
        }

        /** One closable view for each ad, widthDp wide when it is set, to the listener. */
        public void onAdsLoaded(List<AdInfo> ads) {
                // A new list is made on each call, so this field no longer holds views from an
                // earlier load.
                views = new ArrayList<>();
                for (AdInfo ad : ads) {
                        View view = buildAdView(ad, true);
                        // Example: widthDp 300 gives dpToPx(activity, 300) pixels of width with
                        // wrap-content height. Zero or less keeps whatever layout params
                        // buildAdView set.
                        if (widthDp > 0) {
                                view.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dpToPx(activity, widthDp),
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        views.add(view);
                }
                loaded = true;
                sendEvent(handler, listener, EVENT_LOADED, views);
        }

}

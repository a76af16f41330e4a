package com.bravavik.android.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.dormelor.sdk.api.FnFlowListener;

import java.util.List;

public class FeedManager extends BaseFlowManager<FnFlowListener>{

        public FnFlowListener flowListener;

        public Activity activity;

        public int state = 1;

        public boolean loaded = false;

        @SuppressLint("StaticFieldLeak")
        public static FeedManager instance;

        public List<View> views;

        public int code=0;

        public CountDown pending;

        /**
         * Lazily creates the shared instance on the first call; later calls return the same
         * object.
         */
        public static FeedManager getInstance(){
                if (instance == null){
                    instance = new FeedManager();
                }
                return instance;
        }

}

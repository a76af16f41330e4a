package com.mob.adsdk.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravavik.android.adapter2.AdAdapter;
import com.mob.adsdk.R;

import sdk.ad.AdEntity;

/** A task reward on a page: the ad's page (its click url) opens here, and the reward comes when it has loaded. */
public class TaskRewardFormActivity extends RewardActivity {

    public static void startActivity(Activity activity, AdEntity entity, AdAdapter.RewardVideoListener2 listener) {
        start(activity, TaskRewardFormActivity.class, entity, listener);
    }

    @Override
    protected int layoutId() {
        return R.layout.mob_task_reward_form;
    }

    @Override
    protected void show() {
        WebView web = findViewById(R.id.reward_web);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                reward();
            }
        });
        web.loadUrl(entity.getClickUrl());
    }
}

/*
 * Plays a rewarded video ad from the AdInfo passed in the launching intent, then sends clicks and
 * shakes to the ad's target. initViews loads the cover and logo, builds the player, expires stale
 * cached material, starts playback and sets up shake detection. Player progress reaches
 * updateProgress through errorListener; finishPlayback reports the finish once, changes back-key
 * handling, shows the close button and queues a preload of the material. openTarget picks a route
 * by target type: a quick-app WebView, an install task, a mini program or the AdLoader. Each
 * outcome is reported through the static sessionListener, and finishAndRelease is the shared exit
 * for the close button and player errors.
 */
package com.dormelor.sdk.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.fn.wechat.open.FnWeChatApi;
import com.dormelor.player.FNVideoPlayerStandard;
import com.dormelor.sdk.DormeLorSdk;
import com.dormelor.sdk.R;
import com.dormelor.sdk.api.FnFlow;
import com.dormelor.sdk.event.http.databean.ItemRewardFlow;
import com.dormelor.sdk.library.AdInfo;
import com.dormelor.sdk.library.BaseWebActivity;
import com.dormelor.sdk.library.PlayerHelper;
import com.dormelor.sdk.widget.ui.SoundView;
import com.bravavik.android.ads.AdSessionListener;
import com.bravavik.android.ads.AdLoader;
import com.bravavik.android.ads.CacheDirs;
import com.bravavik.android.ads.FlowAdCallback;
import com.bravavik.android.ads.ImageLoadCallback;
import com.bravavik.android.ads.InstallTask;
import com.bravavik.android.ads.MediaPlayerManager;
import com.bravavik.android.ads.PlayerHolder;
import com.bravavik.android.storage.KeyValueStore;
import com.bravavik.android.ads.PreloadManager;
import com.bravavik.android.ads.PreloadTask;
import com.bravavik.android.ads.ProxyCache;
import com.bravavik.android.ads.Reporter;
import com.bravavik.android.ads.RewardVideoAd.SessionReporter;
import com.bravavik.android.ads.ShakeCallback;
import com.bravavik.android.ads.ShakeListener;
import com.bravavik.android.ads.TrackEventTask;
import com.bravavik.android.ads.VideoPlayer;
import com.bravavik.android.ads.VideoStateListener;
import com.bravavik.android.ads.WebUtils;
import com.bravavik.android.ads.WxMiniCallback;
import com.bravavik.android.ads.CountDown;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class FnVideoActivity extends BaseWebActivity {
    public static final String TAG = FnVideoActivity.class.getCanonicalName();
    /** The intent extra that holds the ad (an AdInfo). */
    public static final String EXTRA_AD_INFO = "fn_ad_info";
    /**
     * Read by dispatchKeyEvent. While false, back-key events are reported as consumed; once
     * finishPlayback sets it true, they are reported as not consumed. In both cases they never
     * reach super.dispatchKeyEvent.
     */
    public volatile boolean backDisabled = false;
    /**
     * One timer runs a TrackEventTask for each reward flow that has an ad id; onDestroy cancels
     * it.
     */
    public Timer timer;
    // 任务
    public TimerTask timerTask;
    /**
     * Created lazily as CountDown(1, 1) by the first content click or shake, and shared by both.
     * Either one opens the target only when isFinished returns true.
     */
    public CountDown countDown = null;


    /**
     * Chooses which of remainView and closeButton updateControls shows. SHOW_REMAIN_AND_CLOSE also
     * shows the video area, while the other two modes show the cover in its place.
     */
    public enum CloseMode {
        // show close button
        SHOW_CLOSE,
        // show remain time
        SHOW_REMAIN,
        // show both
        SHOW_REMAIN_AND_CLOSE
    }

    // play view group
    public PlayerHolder playerHolder;

    // content views contain the whole activity content
    public ImageView coverView;
    /**
     * Hidden until updateControls shows it; a click on it runs finishAndRelease.
     */
    public ImageView closeButton;
    /**
     * Shows whole seconds left, as written by updateProgress.
     */
    public TextView remainView;
    /**
     * Made visible only when no reward flow of type "5" has status 1 and a logoUrl is set.
     */
    public ImageView logoView;
    public SoundView voiceView;
    public LinearLayout videoArea;
    public RelativeLayout contentArea;
    public FrameLayout feedArea;
    /**
     * updateProgress finishes playback once remainingMillis is at or below this value, unless the
     * closeSeconds path applies.
     */
    public long remainMillis = 1000L;


    // ad info
    public AdInfo adInfo = new AdInfo();
    /**
     * Last web URL the quick-app page tried to open. Once the page already has a URL, openTarget
     * sends this one to the AdLoader on a repeat click.
     */
    public String redirectUrl = "";

    /**
     * Set to null by finishAndRelease, which makes any later openTarget call return at once.
     */
    public AdLoader adLoader;
    /**
     * Stays null until the first QUICK_APP open runs initWebView.
     */
    public WebView quickAppWebView;
    // the quick-app page's file request, answered with the picked image
    public ValueCallback<Uri[]> filePathCallback;


    // report the ad complete
    public volatile boolean finishReported = false;

    /**
     * Static, so a single listener is shared by every instance. Each report casts it to
     * SessionReporter, so a listener of any other type throws ClassCastException on the first
     * report.
     */
    public static AdSessionListener sessionListener;
    public ShakeListener shakeDetector;

    /**
     * Order matters. The close is reported while adInfo is intact. The loader is dropped so
     * pending clicks do nothing. The quick-app WebView is destroyed and the shake sensor listener
     * unregistered so neither outlives the screen. Only then is finish called.
     */
    public static void finishAndRelease(FnVideoActivity activity) {
        if (sessionListener != null) {
            AdInfo adInfo = activity.adInfo;
            ((SessionReporter) sessionListener).reportClose(adInfo.adId, adInfo.slotId, adInfo.appId, adInfo.wxMiniId);
        }
        if (activity.adLoader != null) {
            activity.adLoader = null;
        }
        if (activity.quickAppWebView != null) {
            activity.quickAppWebView.destroy();
        }
        if (activity.shakeDetector != null) {
            activity.shakeDetector.sensorManager.unregisterListener(activity.shakeDetector);
        }
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing extra keeps the empty AdInfo from the field initializer, which has no
        // materialUrl, so onStart reports 50200 and finishes.
        AdInfo given = (AdInfo) getIntent().getSerializableExtra(EXTRA_AD_INFO);
        if (given != null) {
            adInfo = given;
        }
        // adInfo is assigned before super.onCreate so that any hook the base class calls from its
        // own onCreate already sees the intent's ad.
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initViews() {
        synchronized (this) {
            // Reset under the activity's monitor, the same lock that finishPlayback and the
            // synchronized methods hold.
            backDisabled = false;
        }

        adLoader = new AdLoader();
        coverView = findViewById(R.id.video_image);
        // The cover stays up only until showVideoArea(true) further down hides it.
        coverView.setVisibility(View.VISIBLE);

        logoView = findViewById(R.id.fn_logo);
        logoView.setVisibility(View.GONE);

        // Any reward flow of type "5" with status 1 hides the logo, and no later flow can turn it
        // back on.
        boolean showLogo = true;
        if (adInfo.rewardFlows != null) {
            for (ItemRewardFlow flow : adInfo.rewardFlows) {
                if (flow != null && "5".equals(flow.getType())) {
                    if (flow.getStatus() == 1) {
                        showLogo = false;
                    }
                }
            }
            // Each reward flow's feed ad is loaded, and its tracking events reported, on the timer.
            timer = new Timer();
            for (ItemRewardFlow flow : adInfo.rewardFlows) {
                if (flow != null && !TextUtils.isEmpty(flow.getAdsid())) {
                    timerTask = new TrackEventTask(this, flow);
                    // A delay of 0 runs each task as soon as the timer's single background thread
                    // is free, so the tasks run one after another.
                    timer.schedule(timerTask, 0L);
                }
            }
        }
        if (showLogo && adInfo != null && !TextUtils.isEmpty(adInfo.logoUrl)) {
            logoView.setVisibility(View.VISIBLE);
            try {
                // onLoaded posts to the UI thread with runOnUiThread because the bitmap is set on
                // a view. If the load fails or the URL is malformed, the logo stays visible but
                // empty.
                WebUtils.loadImage(new URL(adInfo.logoUrl), 58, 22,
                        new ImageLoadCallback() {
                            @Override
                            public void onFailed(String error) {

                            }

                            @Override
                            public void onLoaded(Bitmap bitmap) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        logoView.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        if (adInfo != null && !TextUtils.isEmpty(adInfo.coverUrl)) {
            try {
                // If the cover load fails, coverView keeps whatever the layout gave it.
                WebUtils.loadImage(new URL(adInfo.coverUrl), 0, 0,
                        new ImageLoadCallback() {
                            @Override
                            public void onFailed(String error) {

                            }

                            @Override
                            public void onLoaded(Bitmap bitmap) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        coverView.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        videoArea = findViewById(R.id.video_area);
        contentArea = findViewById(R.id.content_area);
        feedArea = findViewById(R.id.feed_area);
        // A tap anywhere on the content area goes through clickListener to openTarget.
        contentArea.setOnClickListener(clickListener);

        // show play views
        playerHolder = new PlayerHolder();
        // errorListener receives both progress ticks and errors, and the same instance is wired
        // into the player two lines below.
        playerHolder.stateListener = errorListener;
        FNVideoPlayerStandard standard = new FNVideoPlayerStandard(this);
        playerHolder.player = standard;
        standard.videoStateListener = playerHolder.stateListener;
        View videoView = null;
        if (playerHolder != null && playerHolder.player != null) {
            videoView = playerHolder.player.getView();
        }

        // Clearing first keeps exactly one player view inside videoArea.
        if (videoArea.getChildCount() > 0) {
            videoArea.removeAllViews();
        }
        videoArea.addView(videoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        voiceView = findViewById(R.id.btn_voice);
        voiceView.setOnSoundViewListener(soundListener);
        // The speaker icon starts from the player's current mute state, and it counts as muted
        // when there is no player.
        voiceView.setVolumeMute(playerHolder.player != null ? ((FNVideoPlayerStandard) playerHolder.player).isMute() : true);
        voiceView.showVolumeMute();
        closeButton = findViewById(R.id.btn_close);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(clickListener);
        remainView = findViewById(R.id.btn_remain);
        remainView.setVisibility(View.VISIBLE);


        // Hides the cover and shows the video area before playback is started.
        showVideoArea(true);
        // Without material there is nothing to play; onStart reports 50200 and closes.
        if (TextUtils.isEmpty(adInfo.materialUrl)) {
            return;
        }
        // The same proxy answers the cache check and supplies the URL that is handed to the
        // player.
        ProxyCache proxy = DormeLorSdk.getProxy(this);


        // check local cache
        if (proxy.isCached(adInfo.materialUrl)) {
            //过期时间
            long deadTime = 0;
            try {
                if (adInfo.params != null) {
                    // The last "materialCache" entry wins, and its value is read as seconds. A
                    // value that fails to parse ends the loop, leaving deadTime at the last value
                    // parsed, or 0.
                    for (int index = 0; index < adInfo.params.size(); index++) {
                        if (adInfo.params.get(index).getKey().equals("materialCache")) {//delete时间
                            deadTime = Long.parseLong(adInfo.params.get(index).getValue());
                        }
                    }
                }
            } catch (Exception e) {

            }

            KeyValueStore readStore = KeyValueStore.getInstance();
            boolean expired;
            // Locking the KeyValueStore singleton serializes this read and the write below with
            // other users of the same lock.
            synchronized (readStore) {
                // Example: stored 1000, deadTime 600 and now 1700 gives 1600 < 1700, so the file
                // is expired. With no stored entry the stored value is 0, so any deadTime below
                // the current epoch seconds counts as expired.
                expired = getSharedPreferences("file_data", MODE_PRIVATE).getLong(adInfo.materialUrl, 0L) + deadTime < System.currentTimeMillis() / 1000L;
            }
            if (expired) {
                // Only the cached file is deleted; the URL still goes through getProxyUrl below.
                proxy.getCacheFile(adInfo.materialUrl).delete();
                KeyValueStore writeStore = KeyValueStore.getInstance();
                String materialUrl = adInfo.materialUrl;
                synchronized (writeStore) {
                    SharedPreferences.Editor editor = getSharedPreferences("file_data", MODE_PRIVATE).edit();
                    // Writes the current time in seconds, which starts the next expiry window for
                    // this URL. commit writes synchronously before the lock is released.
                    editor.putLong(materialUrl, System.currentTimeMillis() / 1000L);
                    editor.commit();
                }
            }
        }
        String url = proxy.getProxyUrl(adInfo.materialUrl);

        VideoPlayer player = playerHolder.player;
        boolean shouldSetTitle = true;
        if (player != null) {
            final FNVideoPlayerStandard standardVideo = (FNVideoPlayerStandard) player;
            // An empty proxy URL is turned into error 50201, which errorListener reports before it
            // runs finishAndRelease.
            if (TextUtils.isEmpty(url)) {
                VideoStateListener listener = standardVideo.videoStateListener;
                if (listener != null) {
                    listener.onError(50201, "Material address error", " video url empty error");
                }
            } else {
                // Extras for the player; the first element later becomes the title text, an empty
                // string here.
                Object[] objects = new Object[]{""};

                // If the shared MediaPlayerManager started this same player less than 2000 ms ago,
                // the restart and the title update are both skipped.
                if (MediaPlayerManager.getInstance().currentPlayer == standardVideo && System.currentTimeMillis() - MediaPlayerManager.getInstance().startTime < 2000L) {
                    shouldSetTitle = false;
                } else {
                    standardVideo.currentState = 0;
                    standardVideo.playUrl = url;
                    standardVideo.extras = objects;
                    standardVideo.setStateAndUi(0);
                    // currentState is read back after setStateAndUi(0). Values 0 and 7 start the
                    // video, and so does 6. Value 2 pauses the shared media player and moves to 5,
                    // and 5 resumes it and moves to 2. Any other value does nothing.
                    int state = standardVideo.currentState;
                    if (state != 0 && state != 7) {
                        if (state == 2) {
                            Log.d("JieCaoVideoPlayer", "pauseVideo [" + standardVideo.hashCode() + "] ");
                            MediaPlayerManager.getInstance().mediaPlayer.pause();
                            standardVideo.setStateAndUi(5);
                            if (PlayerHelper.listener != null && MediaPlayerManager.getInstance().currentPlayer == standardVideo) {
                                PlayerHelper.listener.onPlayPaused(standardVideo.playUrl, standardVideo.extras);
                            }
                        } else if (state == 5) {
                            if (PlayerHelper.listener != null && MediaPlayerManager.getInstance().currentPlayer == standardVideo) {
                                PlayerHelper.listener.onPlayResumed(standardVideo.playUrl, standardVideo.extras);
                            }
                            MediaPlayerManager.getInstance().mediaPlayer.start();
                            standardVideo.setStateAndUi(2);
                        } else if (state == 6) {
                            standardVideo.startVideo();
                        }
                    } else {
                        standardVideo.startVideo();
                    }
                }

                if (shouldSetTitle) {
                    // Shows the empty title from the extras and hides the player's own back view.
                    standardVideo.titleView.setText(objects[0].toString());
                    standardVideo.backView.setVisibility(View.GONE);
                }
            }
        }


        int shakeThreshold = 0;
        if (adInfo != null) {
            if (adInfo.params != null) {
                for (int index = 0; index < adInfo.params.size(); index++) {
                    if (adInfo.params.get(index).getKey().equals("shakeListener")) {//摇一摇
                        // The last "shakeListener" entry wins. A non-numeric value throws
                        // NumberFormatException, which is not caught here.
                        shakeThreshold = Integer.parseInt(adInfo.params.get(index).getValue());
                    }
                }
            }
        }
        // Only a positive threshold creates a detector; onResume registers it again on each
        // resume.
        if (shakeThreshold > 0) {
            shakeDetector = new ShakeListener();
            shakeDetector.listener = new ShakeCallback() {
                @Override
                public void onShake() {
                    if (countDown == null) {
                        countDown = new CountDown(1, 1);
                    }
                    // Shares the countDown gate with content clicks, so a shake and a tap are
                    // throttled together.
                    if (!countDown.isFinished()) return;

                    if (sessionListener != null) {
                        ((SessionReporter) sessionListener).reportClick(adInfo.adId, adInfo.slotId,
                                adInfo.appId, adInfo.wxMiniId);
                    }
                    openTarget(false);
                }
            };
            // The detector is created here, and onResume, which runs after this, calls register on
            // it.
            shakeDetector.init(this, shakeThreshold);
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Closing goes through finishAndRelease, so a close report is sent before the activity
            // finishes.
            if (id == R.id.btn_close) {
                finishAndRelease(FnVideoActivity.this);
            } else if (id == R.id.content_area) {
                if (countDown == null) {
                    countDown = new CountDown(1, 1);
                }
                if (!countDown.isFinished()) return;
                if (sessionListener != null) {
                    ((SessionReporter) sessionListener).reportClick(adInfo.adId, adInfo.slotId, adInfo.appId, adInfo.wxMiniId);
                }
                openTarget(false);
            }
        }
    };


    /**
     * Flips the player's mute state. The return value is true when sound was just turned on, and
     * it is also true when there is no player, in which case nothing changes.
     */
    public SoundView.OnSoundViewListener soundListener = new SoundView.OnSoundViewListener() {
        @Override
        public boolean onSoundOpen() {
            boolean isMute = playerHolder.player != null ? ((FNVideoPlayerStandard) playerHolder.player).isMute() : true;
            if (isMute) {
                if (playerHolder.player != null) {
                    playerHolder.player.setVolumeMute(false);
                }
                return true;
            } else {
                if (playerHolder.player != null) {
                    playerHolder.player.setVolumeMute(true);
                }
                return false;
            }
        }
    };

    /**
     * Receives outcomes from adLoader.load and loadWithUrl. Both a missing app and a failed open
     * are reported with code 50301, and only a failed open carries its own message.
     */
    public Reporter appListener = new Reporter() {

        @Override
        public void onInstalled(String msg) {
            if (sessionListener != null) {
                ((SessionReporter) sessionListener).reportInstall(adInfo.adId, adInfo.slotId, adInfo.appId, adInfo.wxMiniId);
            }
        }

        @Override
        public void onAppNotInstalled(String msg) {
            if (sessionListener != null) {
                ((SessionReporter) sessionListener).reportAppError(adInfo.adId, adInfo.slotId, adInfo.appId, adInfo.wxMiniId, 50301, "un install app");
            }
        }

        @Override
        public void onOpenFailed(String msg, String url) {
            if (sessionListener != null) {
                ((SessionReporter) sessionListener).reportAppError(adInfo.adId, adInfo.slotId, adInfo.appId, adInfo.wxMiniId, 50301, msg);
            }
        }
    };
    public VideoStateListener errorListener = new VideoStateListener() {
        @Override
        public void onProgress(long total, long remain) {
            updateProgress(total, remain);
        }

        @Override
        public void onError(int what, String msg, String extra) {
            if (sessionListener != null) {
                ((SessionReporter) sessionListener).reportError(adInfo.adId, adInfo.slotId, adInfo.appId, adInfo.wxMiniId, what, msg);
            }
            finishAndRelease(FnVideoActivity.this);
        }
    };



    /**
     * Synchronized on the activity, like openTarget and updateControls. Example with closeSeconds
     * 5: totalMillis 6000 and remainingMillis 1000 give 1000 <= 6000 - 5000, so playback
     * finishes. With closeSeconds 0, or more close seconds than totalMillis holds, playback
     * finishes at remainingMillis <= remainMillis.
     */
    public final synchronized void updateProgress(long totalMillis, long remainingMillis) {
        int closeSeconds = adInfo.closeSeconds;
        if (totalMillis >= closeSeconds * 1000L && closeSeconds != 0) {
            if (remainingMillis <= totalMillis - closeSeconds * 1000) {
                finishPlayback();
            }
        } else if (remainingMillis <= remainMillis) {
            finishPlayback();
        }
        // update remain string
        int remain = (int) (remainingMillis / 1000L);
        // finishPlayback runs again on every later tick past the threshold. Its report is guarded,
        // but the control and preload steps repeat.
        remainView.setText(String.format("%ds", remain));
    }

    /**
     * Not synchronized itself. When called from updateProgress it already holds the activity
     * monitor, and the block below takes the same lock again, which is allowed because it is
     * reentrant.
     */
    public final void finishPlayback() {
        // report finished once
        if (!finishReported) {
            // The flag is set before the report, so a repeat call never reports a second time.
            finishReported = true;
            if (sessionListener != null) {
                ((SessionReporter) sessionListener).reportFinish(adInfo.adId, adInfo.slotId, adInfo.appId, adInfo.wxMiniId);
            }
        }


        synchronized (FnVideoActivity.this) {
            backDisabled = true;
        }
        // Shows the video area together with both the remaining time and the close button.
        updateControls(CloseMode.SHOW_REMAIN_AND_CLOSE);


        if (adInfo == null || TextUtils.isEmpty(adInfo.materialUrl)) return;
        // Double-checked lazy creation of the shared PreloadManager, built with the application
        // context so it does not hold this activity.
        if (PreloadManager.instance == null) {
            synchronized (PreloadManager.class) {
                if (PreloadManager.instance == null) {
                    PreloadManager.instance = new PreloadManager(getApplicationContext());
                }
            }
        }
        PreloadManager instance = PreloadManager.instance;
        String url = adInfo.materialUrl;
        CacheDirs cacheDirs = instance.proxy.config;
        // The cache file name comes from the proxy's generator, so it matches what the proxy
        // itself writes.
        File cacheFile = new File(cacheDirs.cacheRoot, cacheDirs.fileNameGenerator.generate(url));
        boolean cached;
        if (cacheFile.exists()) {
            // an almost empty cache file is treated as broken
            if (cacheFile.length() < 1024L) {
                cacheFile.delete();
                cached = false;
            } else {
                cached = true;
            }
        } else {
            ProxyCache proxy = instance.proxy;
            File downloadFile = new File(proxy.config.cacheRoot, proxy.config.fileNameGenerator.generate(url) + ".download");
            // When no finished cache file exists, a ".download" file of at least 524288000 bytes
            // also counts as cached.
            cached = downloadFile.exists() && downloadFile.length() >= 524288000L;
        }
        if (!cached) {
            PreloadTask task = new PreloadTask();
            task.url = url;
            task.position = 0;
            task.proxy = instance.proxy;
            Log.i("PreloadManager", "addPreloadTask: " + 0);
            // The task is stored under its URL, replacing any earlier task for the same URL, even
            // when preloading is off.
            instance.tasks.put(url, task);
            if (instance.preloadEnabled) {
                ExecutorService executor = instance.executor;
                // submitted is set before the task goes to the executor, so the task is submitted
                // only once.
                if (!task.submitted) {
                    task.submitted = true;
                    executor.submit(task);
                }
            }
        }
    }

    /**
     * Every caller shown passes force false. With true, the call returns when forceType is
     * UN_FORCE. Synchronized on the activity, so a click and a shake cannot run it at the same
     * time.
     */
    public final synchronized void openTarget(boolean force) {
        if (adLoader == null || adInfo == null) return;
        if (force && adInfo.forceType.equals(AdInfo.ForceType.UN_FORCE)) return;
        adLoader.adInfo = adInfo;
        if (adInfo.targetType == AdInfo.TargetType.QUICK_APP) {
            if (quickAppWebView == null) {
                initWebView();
            }
            // The first open loads openUrl. Later opens, once the page has a URL, send redirectUrl
            // to the loader, but only when it is a web URL.
            if (TextUtils.isEmpty(quickAppWebView.getUrl())) {
                quickAppWebView.loadUrl(adInfo.openUrl);
            } else {
                if (!TextUtils.isEmpty(redirectUrl) && WebUtils.isWebUrl(redirectUrl)) {
                    adLoader.loadWithUrl(FnVideoActivity.this, appListener, redirectUrl);
                }
            }
        } else if (adInfo.targetType == AdInfo.TargetType.DOWN_LOAD) {
            // The install work is posted to the UI thread as an InstallTask bound to this
            // activity.
            runOnUiThread(new InstallTask(FnVideoActivity.this));
        } else if (adInfo.targetType == AdInfo.TargetType.WX_MINI) {
            // Without both ids, the mini-program route only logs and returns, and nothing is
            // reported.
            if (TextUtils.isEmpty(adInfo.appId) || TextUtils.isEmpty(adInfo.wxMiniId)) {
                Log.e("wx-mini", "appid or wx-mini-id is null");
                return;
            }
            try {
                FnWeChatApi.getInstance(FnVideoActivity.this, adInfo.appId);
                JSONObject json = new JSONObject();
                // An empty openUrl becomes "/". The type is wxMiniTypeValue only when wxMiniType
                // is 5, and otherwise 0.
                json.put("url", TextUtils.isEmpty(adInfo.openUrl) ? "/" : adInfo.openUrl);
                json.put("wx_mini_id", adInfo.wxMiniId);
                if (adInfo.wxMiniType == 5) {
                    json.put("type", adInfo.wxMiniTypeValue);
                } else {
                    json.put("type", 0);
                }
                FnWeChatApi.openMini(json, new WxMiniCallback(FnVideoActivity.this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Every other target type goes to the AdLoader, and its outcome comes back through
            // appListener.
            adLoader.load(FnVideoActivity.this, appListener);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return !backDisabled;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Synchronized like openTarget and updateProgress, so control changes do not interleave with a
     * progress tick.
     */
    public final synchronized void updateControls(CloseMode mode) {
        if (mode == CloseMode.SHOW_CLOSE) {
            showVideoArea(false);
            remainView.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        } else if (mode == CloseMode.SHOW_REMAIN_AND_CLOSE) {
            showVideoArea(true);
            remainView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        } else if (mode == CloseMode.SHOW_REMAIN) {
            showVideoArea(false);
            remainView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one reward flow ad for slotId at width 0 dp, and FlowAdCallback receives the
     * result.
     */
    public final void loadAd(String slotId) {
        FnFlow flow = FnFlow.getInstance();
        flow.setReward(true);
        flow.setWidthDp(0);
        flow.loadAd(this, slotId, 1, new FlowAdCallback(this));
    }

    public final void showVideoArea(boolean show) {
        if (show) {
            coverView.setVisibility(View.GONE);
            videoArea.setVisibility(View.VISIBLE);
        } else {
            coverView.setVisibility(View.VISIBLE);
            videoArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the screen turn off while the activity is not in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (playerHolder != null && playerHolder.player != null) {
            FNVideoPlayerStandard video = (FNVideoPlayerStandard) playerHolder.player;
            int state = video.currentState;
            // Any state other than 6 or 7 is paused and marked 5, so onResume resumes it. A
            // failing pause is ignored.
            if (state != 6 && state != 7) {
                try {
                    MediaPlayerManager.getInstance().mediaPlayer.pause();
                    video.setStateAndUi(5);
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        if (shakeDetector != null) {
            shakeDetector.sensorManager.unregisterListener(shakeDetector);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // WebUtils is attached to this activity on every resume.
        WebUtils.attach(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (playerHolder != null && playerHolder.player != null) {
            FNVideoPlayerStandard video = (FNVideoPlayerStandard) playerHolder.player;
            // Only a player that is in state 5, as onPause leaves it, is resumed here.
            if (video.currentState == 5) {
                MediaPlayerManager.getInstance().mediaPlayer.start();
                video.setStateAndUi(2);
            }
        }

        // Parsed again from the params with the same rules as initViews, so a bad value throws
        // here too.
        int shakeThreshold = 0;
        if (adInfo != null) {
            if (adInfo.params != null) {
                for (int index = 0; index < adInfo.params.size(); index++) {
                    if (adInfo.params.get(index).getKey().equals("shakeListener")) {//摇一摇
                        shakeThreshold = Integer.parseInt(adInfo.params.get(index).getValue());
                    }
                }
            }
        }
        if (shakeThreshold > 0) {
            if (shakeDetector != null) {
                shakeDetector.register();
            }
        }
    }


    @Override
    public void onDestroy() {
        if (playerHolder != null && playerHolder.player != null) {
            FNVideoPlayerStandard standardVideo = (FNVideoPlayerStandard) playerHolder.player;
            // Mirrors the 2000 ms check in initViews. The shared player is released only when it
            // belongs to this activity and was started more than 2000 ms ago.
            if (MediaPlayerManager.getInstance().currentPlayer == standardVideo && System.currentTimeMillis() - MediaPlayerManager.getInstance().startTime > 2000L) {
                Log.i("JieCaoVideoPlayer", "release [" + standardVideo.hashCode() + "]");
                PlayerHelper.release();
            }
        }
        if (quickAppWebView != null) {
            quickAppWebView.destroy();
        }
        // Cancelling the timer drops every scheduled TrackEventTask; a task that is already
        // running is not interrupted.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With material present nothing happens here, because initViews has already started
        // playback.
        if (adInfo != null && !TextUtils.isEmpty(adInfo.materialUrl)) {
            return;
        }
        if (sessionListener != null) {
            ((SessionReporter) sessionListener).reportError(adInfo.adId, adInfo.slotId, adInfo.appId, adInfo.wxMiniId, 50200, "视频加载失败,请稍后重试");
        }
        // Ends through finish rather than finishAndRelease, so no close report is sent on this
        // path.
        FnVideoActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one that onShowFileChooser uses.
        if (requestCode == 0 && filePathCallback != null) {
            // A cancelled pick, or a result without data, answers null. Clearing the field
            // afterwards stops a second result from answering the same request.
            filePathCallback.onReceiveValue(resultCode == RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null);
            filePathCallback = null;
        }
    }

    public final void initWebView() {
        // Reuses the layout's WebView. JavaScript and window opening are on, zoom works by gesture
        // without on-screen controls, and pages load from cache first.
        quickAppWebView = findViewById(R.id.webView);

        final WebSettings webSettings = quickAppWebView.getSettings();
        quickAppWebView.requestFocusFromTouch();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        // Cached copies are used even when expired, and the network is used only when no copy
        // exists.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        quickAppWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so that page does not load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Web URLs are recorded in redirectUrl for openTarget and sent to the loader.
                // Returning false lets the WebView load the URL as well.
                String rurl = request.getUrl().toString();
                if (WebUtils.isWebUrl(rurl)) {
                    FnVideoActivity.this.redirectUrl = rurl;
                    adLoader.loadWithUrl(FnVideoActivity.this, FnVideoActivity.this.appListener, request.getUrl().toString());
                }
                return false;
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String rurl) {
                if (WebUtils.isWebUrl(rurl)) {
                    FnVideoActivity.this.redirectUrl = rurl;
                    adLoader.loadWithUrl(FnVideoActivity.this, FnVideoActivity.this.appListener, rurl);
                }
                return false;
            }
        });


        quickAppWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // The alert is not shown; confirming it lets the page's script go on.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                TextUtils.isEmpty(title);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onPermissionRequest(PermissionRequest request) {
                // Only the protected-media resource is granted. For example, a request for video
                // capture plus protected media grants only protected media, and a request for
                // video capture alone is denied.
                List<String> granted = new ArrayList<>();
                String[] resources = request.getResources();
                if (resources != null) {
                    for (String resource : resources) {
                        if (PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID.equals(resource)) {
                            granted.add(resource);
                        }
                    }
                }
                if (granted.isEmpty()) {
                    request.deny();
                } else {
                    request.grant(granted.toArray(new String[0]));
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                Log.d("JY", "onShowCustomView");
                super.onShowCustomView(view, callback);

                Log.i("json", "onShowCustomView");

                // A fullscreen custom view that is a FrameLayout whose focused child is a
                // VideoView has that video started straight away.
                if (view instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) view;
                    if (frameLayout.getFocusedChild() instanceof VideoView) {
                        Log.i("json", "hello world");
                        VideoView videoView = (VideoView) frameLayout.getFocusedChild();
                        videoView.start();
                    }
                }
            }


            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only images are offered. Multiple selection is allowed when the page asks for
                // MODE_OPEN_MULTIPLE. Returning true tells the WebView the chooser is handled
                // here. The request is answered with the pick in onActivityResult.
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (fileChooserParams != null && fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
                    i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                // Replaces any pending callback; onActivityResult answers and clears it.
                FnVideoActivity.this.filePathCallback = filePathCallback;
                startActivityForResult(i, 0);
                return true;
            }
        });
    }
}

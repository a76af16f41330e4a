/*
 * Drives a video player view that shows or hides its start button, loading spinner, thumbnail,
 * cover and bottom progress bar for each state code passed to setStateAndUi, and forwards playback
 * events to an optional VideoStateListener. Each override calls the base PlayerHelper first and
 * then updates this class's own widgets. The widget fields are found in initViews and stay null
 * until it has run, yet setStateAndUi, setProgressAndTime and resetProgress all use them. One
 * static Timer is shared by every instance: states 1 and 2 replace it with a ProgressTimerTask due
 * after 2500 ms, and states 5 and 6 cancel it. Three flags make onShow, onPlay and onComplete fire
 * at most once per instance.
 */
package com.dormelor.player;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormelor.sdk.R;
import com.dormelor.sdk.library.PlayerHelper;
import com.bravavik.android.ads.BuriedPoint;
import com.bravavik.android.ads.ProgressTimerTask;
import com.bravavik.android.ads.VideoPlayer;
import com.bravavik.android.ads.VideoStateListener;

import java.util.Timer;

public class FNVideoPlayerStandard extends PlayerHelper implements VideoPlayer {
    /**
     * Static, so all instances share one timer: cancelTimer on any player stops a task scheduled
     * by another, and scheduling in one replaces the reference held by all.
     */
    public static Timer progressTimer;

    public ProgressBar bottomProgressBar;
    public TextView titleView;
    public ProgressBar loadingProgressBar;
    public ImageView coverView;
    public ImageView thumbView;
    public VideoStateListener videoStateListener;
    public ImageView backView;

    /**
     * Once-only guards for onPlay, onShow and onComplete. They are set true when the event is
     * first sent and never reset in this class, so a reused instance does not report these events
     * again.
     */
    public boolean adStartReported = false;
    public boolean adShowReported = false;
    public boolean adCompleteReported = false;

    @Override
    public int getLayoutId() {
        return R.layout.fn_layout_standard;
    }

    public FNVideoPlayerStandard(Context context) {
        super(context);
    }

    public FNVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        // Returns this instance, because the player is itself the View that the VideoPlayer
        // interface hands out.
        return this;
    }

    public static void setJcBuriedPointStandard(BuriedPoint jcBuriedPoint) {
        // Static and bound to no instance; it only forwards to the static
        // PlayerHelper.setJcBuriedPoint.
        PlayerHelper.setJcBuriedPoint(jcBuriedPoint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        super.onTouch(v, event);
        // The base class still sees the event, but returning false leaves the touch unconsumed, so
        // the view's own touch handling still runs.
        return false;
    }

    @Override
    public void initViews(Context context) {
        // The base runs first, then this class's widgets are looked up by id in the view; an id
        // missing from the layout leaves its field null.
        super.initViews(context);
        bottomProgressBar = findViewById(R.id.bottom_progressbar);
        titleView = findViewById(R.id.title);
        backView = findViewById(R.id.back);
        thumbView = findViewById(R.id.thumb);
        coverView = findViewById(R.id.cover);
        loadingProgressBar = findViewById(R.id.loading);
    }

    @Override
    public void setStateAndUi(int state) {
        // The switch reads currentState rather than state, so the base call must come first.
        super.setStateAndUi(state);
        // 按播放状态切换控件显示并回调监听
        switch (currentState) {
            // Every widget except the bottom bar is shown, and no timer or listener work happens.
            // Codes without a case, such as 4, change nothing here beyond the base call.
            case 0:
                startButton.setVisibility(VISIBLE);
                loadingProgressBar.setVisibility(VISIBLE);
                thumbView.setVisibility(VISIBLE);
                coverView.setVisibility(VISIBLE);
                bottomProgressBar.setVisibility(INVISIBLE);
                break;
            // Shows the cover and spinner with the thumbnail hidden, restarts the shared timer and
            // reports onShow the first time this instance reaches this state.
            case 1:
                startButton.setVisibility(VISIBLE);
                loadingProgressBar.setVisibility(VISIBLE);
                thumbView.setVisibility(INVISIBLE);
                coverView.setVisibility(VISIBLE);
                bottomProgressBar.setVisibility(INVISIBLE);
                // The old timer must be cancelled and a new Timer made, because a java.util.Timer
                // cannot schedule again once cancelled; this also keeps at most one progress task
                // pending.
                cancelTimer();
                progressTimer = new Timer();
                // A one-shot task that runs once, 2500 ms later, on the timer's background thread.
                progressTimer.schedule(new ProgressTimerTask(this), 2500);

                if (videoStateListener != null) {
                    // If the listener is null when this state is first reached, the flag stays
                    // false, so onShow can still be sent on a later entry once a listener is set.
                    if (!adShowReported) {
                        adShowReported = true;
                        videoStateListener.onShow();
                    }

                }
                break;
            // Hides the spinner, thumbnail and cover, restarts the timer the same way as state 1,
            // and sends onPlay only once per instance.
            case 2:
                startButton.setVisibility(VISIBLE);
                loadingProgressBar.setVisibility(INVISIBLE);
                thumbView.setVisibility(INVISIBLE);
                coverView.setVisibility(INVISIBLE);
                bottomProgressBar.setVisibility(INVISIBLE);
                cancelTimer();
                progressTimer = new Timer();
                progressTimer.schedule(new ProgressTimerTask(this), 2500);

                if (videoStateListener != null) {
                    if (!adStartReported) {
                        adStartReported = true;
                        videoStateListener.onPlay();
                    }

                }
                break;
            // Stops the progress timer without scheduling a new one.
            case 5:
                startButton.setVisibility(VISIBLE);
                loadingProgressBar.setVisibility(INVISIBLE);
                thumbView.setVisibility(INVISIBLE);
                coverView.setVisibility(INVISIBLE);
                bottomProgressBar.setVisibility(INVISIBLE);
                cancelTimer();
                break;
            // Shows the thumbnail again, stops the timer and fills the bar to 100 while it stays
            // hidden. Unlike onPlay and onShow, onFinish has no guard, so it is sent every time
            // this state is set.
            case 6:
                startButton.setVisibility(VISIBLE);
                loadingProgressBar.setVisibility(INVISIBLE);
                thumbView.setVisibility(VISIBLE);
                coverView.setVisibility(INVISIBLE);
                bottomProgressBar.setVisibility(INVISIBLE);
                cancelTimer();
                bottomProgressBar.setProgress(100);
                if (videoStateListener != null) {
                    videoStateListener.onFinish();
                }
                break;
            // The timer is left as it is, so a task scheduled by state 1 or 2 can still run while
            // this state is shown.
            case 3:
                startButton.setVisibility(VISIBLE);
                loadingProgressBar.setVisibility(VISIBLE);
                thumbView.setVisibility(INVISIBLE);
                coverView.setVisibility(INVISIBLE);
                bottomProgressBar.setVisibility(INVISIBLE);

                break;
            // Hides the start button and keeps only the cover. Error 50201 is reported on every
            // entry into this state, with no once-only flag.
            case 7:
                startButton.setVisibility(INVISIBLE);
                loadingProgressBar.setVisibility(INVISIBLE);
                thumbView.setVisibility(INVISIBLE);
                coverView.setVisibility(VISIBLE);
                bottomProgressBar.setVisibility(INVISIBLE);
                if (videoStateListener != null) {
                    int errorCode = 50201;
                    String errorMsg = "Material address error";
                    String errorReason = " video url empty error";
                    videoStateListener.reportError(errorCode, errorMsg, errorReason);
                }
                break;

        }
    }

    /**
     * @param isMute 是否静音
     */
    @Override
    public void setVolumeMute(boolean isMute) {
        // STREAM_MUSIC is muted or unmuted through AudioManager for the whole device, not only for
        // this player; audioManager comes from the base class.
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, isMute);
    }

    @Override
    public void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
        // Zero values are skipped, so a call with 0 leaves the bar where it was; resetProgress is
        // what sets it back to 0.
        if (progress != 0) {
            bottomProgressBar.setProgress(progress);

        }
        if (secProgress != 0) {
            bottomProgressBar.setSecondaryProgress(secProgress);
        }
        if (videoStateListener != null) {
            long duration = totalTime;
            // The remaining time gets 1000 added and never drops below 1000. With total 30000 and
            // current 12000 it is 19000; with current 30500 it is 500, which is raised to 1000.
            long remainTime = (totalTime - currentTime) + 1000;
            if (remainTime <= 1000) {
                remainTime = 1000;
            }
            //  发送毫秒
            videoStateListener.onProgress(duration, remainTime);
        }
    }

    @Override
    public void resetProgress() {
        // Clears both the primary and the secondary bar value, which setProgressAndTime never sets
        // to 0 itself.
        super.resetProgress();
        bottomProgressBar.setProgress(0);
        bottomProgressBar.setSecondaryProgress(0);

    }

    @Override
    public void onError() {
        // Reported on every call with no guard against repeats; without a listener the error is
        // dropped.
        if (videoStateListener != null) {
            //错误上报
            int errorCode = 50202;
            String errorMsg = "play error";
            String errorReason = "play error";
            videoStateListener.reportError(errorCode, errorMsg, errorReason);
        }
    }

    @Override
    public void onCompletion() {
        // Unlike onFinish in state 6, onComplete goes out at most once per instance.
        if (videoStateListener != null) {
            if (!adCompleteReported) {
                adCompleteReported = true;
                videoStateListener.onComplete();
            }

        }
    }

    /**
     * Cancels and clears the shared static timer. With no timer it does nothing, so every state
     * branch can call it unconditionally.
     */
    public final void cancelTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    public boolean isMute() {
        // The same stream setVolumeMute changes. A volume of zero counts as muted even if
        // setStreamMute was never called.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

}

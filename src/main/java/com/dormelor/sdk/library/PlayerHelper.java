/*
 * A base video view that subclasses give a layout. The constructors inflate that layout, then wire
 * the start button and touch handling. setStateAndUi is the one place that changes currentState.
 * It cancels any pending progress poll and restarts polling only for state 2, so at most one
 * polling loop runs per view. All instances share one MediaPlayerManager player and one static
 * pause/resume listener. The empty hook methods are for subclasses to fill in.
 */
package com.dormelor.sdk.library;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bravavik.android.ads.BuriedPoint;
import com.bravavik.android.ads.MediaPlayerManager;
import com.dormelor.sdk.R;

/**
 * A video view over the shared media player. States: 0 normal, 1 preparing, 2 playing,
 * 3 buffering, 5 paused, 6 finished, 7 error. While playing it reads the progress every
 * {@value #PROGRESS_MILLIS} ms; the start button plays and pauses.
 */
public abstract class PlayerHelper extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    public static final long PROGRESS_MILLIS = 300L;
    /**
     * Static, so it is shared by every player view. While it is null, pause and resume are not
     * reported.
     */
    public static BuriedPoint listener;

    /**
     * -1 is the value before any state has been set.
     */
    public int currentState = -1;
    public View startButton;
    public AudioManager audioManager;
    public String playUrl;
    public Object[] extras;

    /**
     * Polling stops by itself once the state leaves 2, because the runnable only re-posts from
     * inside the check.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (currentState == 2) {
                int position = MediaPlayerManager.getInstance().mediaPlayer.getCurrentPosition();
                int duration = MediaPlayerManager.getInstance().mediaPlayer.getDuration();
                // While the duration is not yet known (0 or less), updates are skipped but polling
                // goes on. For example, 4500 of 9000 ms gives 4500*100/9000 = 50. The int product
                // stays in range for positions up to about 21,474,836 ms.
                if (duration > 0) {
                    setProgressAndTime(position * 100 / duration, 0, position, duration);
                }
                postDelayed(this, PROGRESS_MILLIS);
            }
        }
    };

    public PlayerHelper(Context context) {
        super(context);
        // Called from the constructor, so a subclass's getLayoutId runs before the subclass's own
        // fields are set and must not rely on them.
        initViews(context);
    }

    public PlayerHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public abstract int getLayoutId();

    public void initViews(Context context) {
        // The layout must contain a view with id start, otherwise the next two lines fail on null.
        View.inflate(context, getLayoutId(), this);
        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(this);
        // onTouch returns false, so touches are passed on rather than consumed.
        setOnTouchListener(this);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void setJcBuriedPoint(BuriedPoint buriedPoint) {
        listener = buriedPoint;
    }

    public void setStateAndUi(int state) {
        currentState = state;
        // Removing the callback before posting keeps repeated calls with state 2 from starting a
        // second loop.
        removeCallbacks(progress);
        if (state == 2) {
            post(progress);
        }
    }

    /** Plays playUrl on the shared media player; an empty URL is state 7. */
    public void startVideo() {
        if (playUrl == null || playUrl.isEmpty()) {
            setStateAndUi(7);
            return;
        }
        // State 1 is set before prepare, and the manager is given this view.
        setStateAndUi(1);
        MediaPlayerManager.getInstance().prepare(this, playUrl);
    }

    /** The start button pauses a playing video and resumes a paused one. */
    @Override
    public void onClick(View v) {
        MediaPlayerManager manager = MediaPlayerManager.getInstance();
        // Clicks in any state other than 2 or 5 do nothing.
        if (currentState == 2) {
            manager.mediaPlayer.pause();
            // Moving to 5 cancels the progress loop.
            setStateAndUi(5);
            if (listener != null) {
                listener.onPlayPaused(playUrl, extras);
            }
        } else if (currentState == 5) {
            manager.mediaPlayer.start();
            setStateAndUi(2);
            if (listener != null) {
                listener.onPlayResumed(playUrl, extras);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void onPrepared() {
        // Setting state 2 after start begins progress polling.
        MediaPlayerManager.getInstance().mediaPlayer.start();
        setStateAndUi(2);
    }

    /** The video has played to its end: the progress is full, then state 6. */
    public void onAutoCompletion() {
        int duration = MediaPlayerManager.getInstance().mediaPlayer.getDuration();
        // The current time is set to the full duration, so the display ends exactly at 100.
        setProgressAndTime(100, 0, duration, duration);
        setStateAndUi(6);
        onCompletion();
    }

    public void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
    }

    public void resetProgress() {
    }

    public void onError() {
    }

    public void onCompletion() {
    }

    /**
     * Static, so it releases the shared player for every view at once.
     */
    public static void release() {
        MediaPlayerManager.getInstance().release();
    }
}

package com.dormelor.sdk.widget.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dormelor.sdk.R;

/**
 * The mute button: a tap asks its listener to switch the sound, and the button shows the answer.
 */
public class SoundView extends ImageView implements View.OnClickListener {

    public interface OnSoundViewListener {
        /** Switches the sound; true when it is now on. */
        boolean onSoundOpen();
    }

    public OnSoundViewListener listener;
    public boolean mute;

    public SoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnSoundViewListener(OnSoundViewListener listener) {
        this.listener = listener;
    }

    public void setVolumeMute(boolean mute) {
        this.mute = mute;
    }

    /** Shows the state set by setVolumeMute. */
    public void showVolumeMute() {
        setImageResource(mute ? R.drawable.fn_sound_off : R.drawable.fn_sound_on);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            setVolumeMute(!listener.onSoundOpen());
            showVolumeMute();
        }
    }
}

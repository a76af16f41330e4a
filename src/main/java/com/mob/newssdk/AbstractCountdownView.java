package com.mob.newssdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The reading countdown view that an app hands to NewsSdk.configReadingCountdown: the app's own
 * view extends this one.
 */
public abstract class AbstractCountdownView extends FrameLayout {

    public AbstractCountdownView(Context context) {
        super(context);
    }
}

package com.alratec.group.work.splash;

import android.content.Context;
import android.widget.FrameLayout;

/** The view group a worker's ad is bound into. */
public class SplashContainer extends FrameLayout {

    public SplashContainer(Context context) {
        super(context);
    }
}

package com.dormelor.sdk.library;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen made of its layout; initViews sets up the views once it is in place.
 */
public abstract class BaseWebActivity extends Activity {

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }
}

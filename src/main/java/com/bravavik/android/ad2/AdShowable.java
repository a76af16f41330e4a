package com.bravavik.android.ad2;

/** An ad that was loaded ahead and shows when it is told that its turn has come. */
public interface AdShowable {

    Object onReady();
}

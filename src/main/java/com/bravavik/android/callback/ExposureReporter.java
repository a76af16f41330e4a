package com.bravavik.android.callback;

/** Told of each exposure step of an ad's view; each gets the step's visible sizes as JSON. */
public interface ExposureReporter {

    void reportStart(String visibility);

    void reportArea(String visibility);

    void reportExposure(long duration, String visibility, int type);
}

package com.bravavik.android.entity;

/** Which exposure steps of a view have been reported. */
public class ExposureState {
    public boolean startReported;
    public boolean areaReported;
    public boolean exposureReported;
}

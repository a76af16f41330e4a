package com.bravavik.android.model;

import java.util.List;

/** A slot is blocked for blockMinutes after an error whose code is one of statusCodes. */
public class AdRule {

    private List<Integer> statusCodes;
    private int blockMinutes;

    public List<Integer> getStatusCodes() {
        return statusCodes;
    }

    public int getBlockMinutes() {
        return blockMinutes;
    }
}

package com.bravavik.android.ad2;

import android.text.TextUtils;

/** Tells whether a load names a position to load for. */
public class AdActionValidator {

    public static boolean isValid(String posId) {
        return !TextUtils.isEmpty(posId);
    }
}

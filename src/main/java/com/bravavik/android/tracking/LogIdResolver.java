package com.bravavik.android.tracking;

import com.bravavik.android.ad.AdModel;

/** Finds the exposure log of an ad. */
public class LogIdResolver {

    public static class SingletonHolder {
        public static final LogIdResolver INSTANCE = new LogIdResolver();
    }

    public String getLogId(AdModel ad) {
        return ad.exposureLog;
    }
}

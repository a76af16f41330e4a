package com.bravavik.android.ad2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * A channel ad of a grouped load: the task that reports its outcome, and the look-ups of the
 * channel SDK's classes, which are reached by name.
 */
public abstract class BaseAd<T> {
    public AdFetchTask reporter;

    public Method findMethod(String className, String name) throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getMethod(name);
    }

    public Constructor<?> findConstructor(String className, Class<?>... types) throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getConstructor(types);
    }

    /** How a bid for the ad came out; a channel that bids overrides it. */
    public Object onBidResult(boolean isSuccess, int winPrice, int lossPrice) {
        return this;
    }
}

package com.bravavik.android.device;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The device facts that may be collected, by key ("board", "model", "em", ...). A getter of
 * DeviceInfo whose key is not in the set gives "" or -1. The SDK's owner fills it.
 */
public class FeatureFlags {

    public static class Holder {
        public static final FeatureFlags instance = new FeatureFlags();
    }

    public final Set<String> features = new CopyOnWriteArraySet<>();
}

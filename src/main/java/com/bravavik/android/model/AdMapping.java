package com.bravavik.android.model;

import java.util.List;
import java.util.Map;

import sdk.ad.AdSourceConfig;

/**
 * The ad mapping the server gives (module 610210): each ad source's settings and, per platform
 * letter, how long a slot is blocked after which errors.
 */
public class AdMapping {

    private Map<String, AdSourceConfig> sourceConfigs;
    private Map<String, List<AdRule>> blockRules;

    public Map<String, AdSourceConfig> getSourceConfigs() {
        return sourceConfigs;
    }

    public Map<String, List<AdRule>> getBlockRules() {
        return blockRules;
    }
}

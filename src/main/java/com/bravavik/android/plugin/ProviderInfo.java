/*
 * Pairs a type with an implementation class in public mutable fields; the getters return them
 * unchanged, null included.
 */
package com.bravavik.android.plugin;

public class ProviderInfo {
    public Class<?> implClass;
    public Class<?> type;

    public Class<?> getType() {
        return type;
    }

    public Class<?> getImplClass() {
        return implClass;
    }
}

/*
 * Exposes the F19 and F20 init model classes. getModels builds a new list in that order on each
 * call, so callers may change the returned list freely.
 */
package com.bravavik.android.ad2;

import com.fn.sdk.sdk.initmodel.f19.F19;
import com.fn.sdk.sdk.initmodel.f20.F20;

import java.util.ArrayList;
import java.util.List;

public class SdkProviders {
    public static final Class<?> f19Model = F19.class;
    public static final Class<?> f20Model = F20.class;


    public static List<Class<?>> getModels() {
        List<Class<?>> modelList = new ArrayList<>();
        modelList.add(f19Model);
        modelList.add(f20Model);
        return modelList;
    }
}

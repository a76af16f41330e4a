package com.bravavik.android.j6;

import com.bravavik.android.d6.c0;
import com.bravavik.android.s5.r;

/**
 * An {@link r} that also provides an {@link r} for {@link c0}-wrapped values.
 *
 * @param <T> The type of value handled by this target.
 */
public interface ResourceTarget<T> extends r<T> {


    /**
     * Returns the {@link r} for {@link c0}-wrapped values of this target.
     */
    public r<c0<T>> getTarget();


}

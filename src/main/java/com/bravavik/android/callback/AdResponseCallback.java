package com.bravavik.android.callback;

import com.bravavik.android.j9.AdResponse;

/** The answer of AdFetcher: the placement's ad data, or why there is none. */
public interface AdResponseCallback {

    void onFailed(String error);

    void onSuccess(AdResponse response);
}

package com.bravavik.android.listener;

import com.bravavik.android.error.AdError2;

/** Listens to one ad placement; every kind of placement listener hears its errors here. */
public interface PlacementListener {

    void onError(AdError2 error);
}

/*
 * Reports each SDK click on a native ad to the app listener with that wrapper's id, which tells
 * the app which ad was clicked.
 */
package com.bravavik.android.adapter2;

import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;

class RecyclerClickListener implements RecylcerAdInteractionListener {
    private final RecyclerAdWrapper wrapper;

    public RecyclerClickListener(RecyclerAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClicked() {
        wrapper.outer.listener.onAdClick(wrapper.id);
    }
}

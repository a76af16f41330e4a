package com.bravavik.android.base;

import android.content.Context;

import com.bravavik.android.log.Logger;
import com.bravavik.android.slot.SlotInfo;

/** An ad of one slot, loaded for a host that gives it a context. release drops the host. */
public abstract class BaseAd {

    /** Where the ad is loaded and shown. */
    public interface Host {
        Context getContext();
    }

    public Host host;
    public SlotInfo slotInfo;
    /** Whether a load has started since the last release. */
    public boolean prepared;

    public Host getHost() {
        return host;
    }

    public SlotInfo getSlotInfo() {
        return slotInfo;
    }

    public void prepare() {
        prepared = true;
    }

    public void release() {
        prepared = false;
        host = null;
    }

    public void onError(int code, String msg) {
        Logger.error(getAdName(), code + " " + msg);
    }

    public abstract void load();

    public abstract String getAdName();
}

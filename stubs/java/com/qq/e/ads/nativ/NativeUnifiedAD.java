package com.qq.e.ads.nativ;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import standin.StandInAds;

/** Stand-in for the GDT (Tencent) ad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Activity activity, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Answers with as many ads as were asked for. */
    public void loadData(int count) {
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeUnifiedADData("GDT native " + posId + " #" + (i + 1)));
        }
        StandInAds.post(() -> listener.onADLoaded(ads));
    }
}

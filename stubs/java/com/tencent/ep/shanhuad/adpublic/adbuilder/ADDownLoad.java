package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ep.shanhuad.adpublic.ShanHuAD;
import com.tencent.ep.shanhuad.adpublic.models.AdID;

import java.util.List;

/**
 * Stand-in for the Tencent TMS / ShanHu ad SDK (not served by any registry): called members only.
 * A load answers on the main looper: the ads asked for, or an error before ShanHuAD.init.
 */
public class ADDownLoad {

    public void load(Context context, final AdInfoListener listener, final List<AdID> ads) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ShanHuAD.productId < 0 || context == null) {
                listener.onLoadFail(-1, "ShanHuAD is not initialised");
            } else {
                listener.onLoadFinish(ads);
            }
        });
    }
}

package com.alimm.tanx.core.ad.loader;

import java.util.List;

/** Stand-in for the Tanx SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface ITanxRequestLoader {
    interface OnBiddingListener<T> {
        void onResult(List<T> ads);
    }
}

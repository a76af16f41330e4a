package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.loader.AdLoadListener;

import java.util.List;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface RecyclerAdListener extends AdLoadListener<List<RecyclerAdData>> {
}

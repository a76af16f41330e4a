package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.loader.AdLoadListener;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface BannerAdListener extends AdLoadListener<IBannerAd> {
}

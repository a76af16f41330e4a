package com.alimm.tanx.core.ad;

/** Stand-in for the Tanx SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface ITanxAd {
}

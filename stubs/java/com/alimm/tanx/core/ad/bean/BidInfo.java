package com.alimm.tanx.core.ad.bean;

/** Stand-in for the Tanx SDK (not served by any registry): called members only; see standin.StandInAds. */
public class BidInfo {
    private final long bidPrice;

    public BidInfo(long bidPrice) {
        this.bidPrice = bidPrice;
    }

    public long getBidPrice() {
        return bidPrice;
    }
}

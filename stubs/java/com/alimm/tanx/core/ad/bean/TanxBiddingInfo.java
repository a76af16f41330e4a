package com.alimm.tanx.core.ad.bean;

/** Stand-in for the Tanx SDK (not served by any registry): called members only; see standin.StandInAds. */
public class TanxBiddingInfo {
    private boolean bidResult;

    public void setBidResult(boolean bidResult) {
        this.bidResult = bidResult;
    }

    public boolean isBidResult() {
        return bidResult;
    }
}

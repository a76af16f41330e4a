package com.bravavik.android.ad2;

/** How a grouped load runs: how many ads load at once, each group's time, the ad type. */
public class AdConfig2 {
    public String bidStrategy;
    public int execNum;
    public String adType;
    /** Each group's time in ms. */
    public long timeout;

    public String getBidStrategy() {
        return bidStrategy;
    }

    public int getExecNum() {
        return execNum;
    }

    public void setExecNum(int execNum) {
        this.execNum = execNum;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = String.valueOf(adType);
    }

    public long getTimeout() {
        return timeout;
    }
}

package com.alimm.tanx.core;

/** Stand-in for the Tanx SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface TanxInitListener {
    void succ();

    void error(String message);
}

package com.qumeng.advlib.core;

/** Stand-in for the QM ad SDK's request (not served by any registry). */
public interface IMultiAdRequest {

    void invokeADV(AdRequestParam param);
}

package com.dormelor.sdk.api;

/**
 * Told when the H5 page has opened an Alipay or a web link.
 */
public interface FnH5Listener {

    void alipayReport();

    void openUrlReport();
}

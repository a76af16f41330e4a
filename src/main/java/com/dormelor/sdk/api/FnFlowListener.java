package com.dormelor.sdk.api;

/**
 * The listener of feed ads; onLoaded gets one view for each ad.
 */
public interface FnFlowListener extends FnBaseListener {
}

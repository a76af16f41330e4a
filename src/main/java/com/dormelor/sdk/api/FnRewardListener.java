package com.dormelor.sdk.api;

/**
 * What an app hears from a reward video: loaded, clicked, watched to the end (the reward),
 * closed, or the error that ended it.
 */
public interface FnRewardListener {

    void onLoaded();

    void onError(int code, String message, String detail);

    void onClick();

    void onReward();

    void onClose();
}

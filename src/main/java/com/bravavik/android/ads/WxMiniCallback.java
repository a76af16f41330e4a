package com.bravavik.android.ads;

import com.dormelor.sdk.activity.FnVideoActivity;
import com.fn.wechat.open.IFnWeChatListener;

/**
 * Reports a WeChat mini program that could not be opened as the video screen's app error.
 */
public class WxMiniCallback implements IFnWeChatListener {
    public final FnVideoActivity activity;

    public WxMiniCallback(FnVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenMini(boolean sent) {
        if (!sent) {
            activity.appListener.onOpenFailed("wechat mini program not opened", activity.adInfo.wxMiniId);
        }
    }
}

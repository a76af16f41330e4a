package com.mob.adsdk.wxapi;

import com.lt.plugin.wx.WxActivity;

/** The activity WeChat answers pay requests to (its name is fixed by WeChat). */
public class WXPayEntryActivity extends WxActivity {
}

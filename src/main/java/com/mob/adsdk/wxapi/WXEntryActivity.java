package com.mob.adsdk.wxapi;

import com.lt.plugin.wx.WxActivity;

/** The activity WeChat answers share, login and other requests to (its name is fixed by WeChat). */
public class WXEntryActivity extends WxActivity {
}

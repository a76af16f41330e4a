package com.bravavik.android.ad2;

import com.dormelor.sdk.event.http.databean.AdBean;

import java.util.List;

/** Hears how a grouped load ended: its result (code 110) with the ads, or one error. */
public interface BaseListener {

    void onError(String adType, int code, String msg);

    void onResult(String adType, int code, String result, List<AdBean> ads);
}

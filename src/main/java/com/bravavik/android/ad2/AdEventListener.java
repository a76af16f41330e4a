/*
 * Callback contract for the lifecycle of one ad: show, expose, click, close, errors, failures,
 * results with a reserved map, and loaded CPU content data, each carrying the ad's AdBean.
 */
package com.bravavik.android.ad2;

import com.fn.sdk.api.cpu.model.FnCpuData;
import com.dormelor.sdk.event.http.databean.AdBean;

import java.util.Map;

public interface AdEventListener extends BaseListener {

    public void onAdShow(AdBean bean);

    public void onCpuLoaded(AdBean bean, FnCpuData data);

    public void onAdError(AdBean bean, String message);

    public void onAdResult(AdBean bean, Map<String, Object> reserved);

    public void onAdFailed(AdBean bean, String message);

    public void onAdClick(AdBean bean);

    public void onAdClose(AdBean bean);

    public void onAdExpose(AdBean bean);
}

package com.dormelor.sdk.event.http.databean;

import java.util.List;

/**
 * The server's answer to a feed ad request: one entry for each ad.
 */
public class FlowRequestResponse {
    public List<SplashRequestResponse> list;
}

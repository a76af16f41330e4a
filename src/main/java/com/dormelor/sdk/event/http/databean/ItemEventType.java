package com.dormelor.sdk.event.http.databean;

import java.io.Serializable;

/**
 * One tracking event of an ad: the URL that is called when it happens.
 */
public class ItemEventType implements Serializable {
    public String url;
}

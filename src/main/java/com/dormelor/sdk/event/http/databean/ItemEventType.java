package com.dormelor.sdk.event.http.databean;

/**
 * One tracking event of an ad.
 */
public class ItemEventType {
}

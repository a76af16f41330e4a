package com.bravavik.android.ads;

/**
 * Reports start, end and named events, each with a content string.
 */
public interface Reporter {

    void reportStart(String content);

    void reportEnd(String content);

    void reportEvent(String content,String event);

}

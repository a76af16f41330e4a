/*
 * Holds one video-content request, meaning its context, placement id, channel, vuid and listener.
 * All of these are set once in the constructor and never change afterwards.
 */
package com.bravavik.android.request;

import android.content.Context;

import com.bravavik.android.listener.VideoContentListener;

import java.lang.ref.WeakReference;

/** What a video-content request is made of: the placement, the app's channel and user, the listener. */
public class RequestParams {
    private final WeakReference<Context> contextRef;
    private final String placeId;
    private final String channel;
    private final String vuid;
    private final VideoContentListener listener;

    public RequestParams(Context context, String placeId, String channel, String vuid, VideoContentListener listener) {
        // Only a weak reference is kept, so a pending request does not keep an activity alive.
        // Callers must check that get() is not null before using the context.
        this.contextRef = new WeakReference<>(context);
        this.placeId = placeId;
        this.channel = channel;
        this.vuid = vuid;
        this.listener = listener;
    }

    public WeakReference<Context> getContextRef() {
        return contextRef;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getChannel() {
        return channel;
    }

    public String getVuid() {
        return vuid;
    }

    public VideoContentListener getListener() {
        return listener;
    }
}

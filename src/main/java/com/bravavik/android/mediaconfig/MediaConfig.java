package com.bravavik.android.mediaconfig;

/** The ad configuration of a media (an app), as the config server answers it. */
public class MediaConfig {
    public String appId;
}

package com.alratec.group.manager;

import java.util.ArrayList;
import java.util.List;

/** The record of one channel's requests: its session, its SDK's version and the steps taken. */
public class ChannelWorker {
    public String sessionId;
    public String sdkVersion;
    public final List<String> steps = new ArrayList<>();

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void add(String step) {
        steps.add(step);
    }
}

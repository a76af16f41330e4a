package com.bravavik.android.ad2;

import java.util.ArrayList;
import java.util.List;

/** What the ads of one group answered: how many, and whether one of them became the load's ad. */
public class LoadStats {
    public volatile boolean complete;
    public final List<String> answers = new ArrayList<>();
    /** The group's ads that have not answered yet. */
    public GroupQueue queue;

    public boolean isComplete() {
        return complete;
    }

    public synchronized int getCount() {
        return answers.size();
    }

    public synchronized void report(String channel, String posId, String appId, String adId) {
        answers.add(channel + "/" + posId + "/" + appId + "/" + adId);
    }
}

package com.bravavik.android.ad2;

import com.dormelor.sdk.event.http.databean.AdBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The ads that one group started and that have not answered yet, in order. */
public class GroupQueue {
    private final List<GroupEntry> entries = new CopyOnWriteArrayList<>();

    public void add(String posId, AdBean bean) {
        entries.add(new GroupEntry(posId, bean));
    }

    /** The ad has answered: the group's timeout no longer reports it. */
    public void remove(AdBean bean) {
        entries.removeIf(entry -> entry.bean == bean);
    }

    public List getEntries() {
        return entries;
    }

    public static class GroupEntry {
        public final String posId;
        public final AdBean bean;

        public GroupEntry(String posId, AdBean bean) {
            this.posId = posId;
            this.bean = bean;
        }

        public AdBean getBean() {
            return bean;
        }
    }
}

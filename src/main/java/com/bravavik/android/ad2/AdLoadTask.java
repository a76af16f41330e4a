package com.bravavik.android.ad2;

import com.dormelor.sdk.event.http.databean.AdBean;
import com.bravavik.android.log.Logger;

/**
 * Executes on the loader's executor pool. The loader's posId, activity, container and listener are
 * read when the task runs, not when it is created; the stats are its group's.
 */
public class AdLoadTask implements Runnable {
    public final GroupCallback group;
    public final AdBean bean;

    public AdLoadTask(GroupCallback group, AdBean bean) {
        this.group = group;
        this.bean = bean;
    }


    @Override
    public void run() {
        Logger.debug(String.format("start ad:[%s]", bean.name));
        Logger.debug("", String.format("start ad:[%s]", bean.name));
        new AdFetchTask(group.loader,
                group.outer.posId,
                group.outer.activity,
                group.outer.container,
                bean,
                group.stats,
                group.outer.listener).run();
    }
}

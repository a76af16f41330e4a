/*
 * Drives one group of ads in the pipeline as the callback of that group's GroupTimer. onStart
 * stamps each ad with the group index, adds it to the GroupQueue and runs an AdLoadTask for it on
 * the loader's executor. On each onWait tick, the timer is cancelled once the group's stats are
 * complete or hold as many results as the group has ads. onTimeout reports code 141 for each entry
 * still in the queue and releases the loader. Stats are captured at construction, so a later group
 * replacing the loader's stats does not touch this group's.
 */
package com.bravavik.android.ad2;

import android.annotation.SuppressLint;

import com.dormelor.sdk.event.http.databean.AdBean;

import java.util.List;
import com.bravavik.android.log.Logger;

public class GroupCallback implements TimerCallback {

    public final SerialParallelLoader outer;
    public final String tag;
    /**
     * Set to list.size() by the loader, so onStart visits every slot of the list exactly once.
     */
    public final int count;
    public final List list;
    public final int index;
    public final GroupQueue queue;
    public final SerialParallelLoader loader;
    /** This group's own stats and timer; the loader's fields move on to the next group. */
    public final LoadStats stats;
    /**
     * loadGroup assigns this right after construction and before starting the timer; every
     * callback here calls cancel on it, so it must be set first.
     */
    public GroupTimer timer;


    public GroupCallback(SerialParallelLoader outer, String key, int concurrentSize, List<AdBean> list, int index, GroupQueue queue, SerialParallelLoader loader) {
        this.outer = outer;
        this.tag = key;
        count = concurrentSize;
        this.list = list;
        this.index = index;
        this.queue = queue;
        this.loader = loader;
        this.stats = outer.stats;
    }

    @Override
    public void onWait(long leftTime) {
        StringBuilder sb = new StringBuilder();
        // If the loader has no stats or this group has no queue, the timer is cancelled on the
        // first tick.
        if (outer.stats != null && queue != null) {
            if (stats.isComplete()) {//检测是否完成，是就立刻停止计时
                timer.cancel();
                // Clearing pending ends the loop in waitForGroups on its own thread.
                outer.pending = false;
            }
            Logger.debug("", "rLen=>" + stats.getCount());
            //结果数达到本组并发数则停止计时
            if (stats.getCount() >= count) {
                timer.cancel();
                outer.cancelled = false;
            }
        } else {
            timer.cancel();
            outer.cancelled = false;
        }
        sb.append(String.format("group [%d] wait  Time is left [%d]ms, data ", outer.groupCounter.get(), leftTime));

        Logger.info(tag, sb.toString());
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onStart() {
        Logger.debug(tag, String.format("start index:[%d], concurrent size:[%d] ",
                outer.groupCounter.get(), count));
        // Null slots are skipped, so they are never queued or loaded.
        for (int i = 0; i < count; i++) {
            AdBean adBean = (AdBean) list.get(i);
            if (adBean != null) {
                adBean.setGroupIndex(index);
                queue.add(outer.posId, adBean);
                outer.executor.execute(new AdLoadTask(this, adBean));
            }
        }
    }

    /**
     * 计时器到时后还未加载的
     */
    @Override
    public void onTimeout() {
        // Each remaining entry sends error 141 to the listener and a stats report with its
        // channel, position id, app id and ad id.
        if (queue != null && queue.getEntries().size() > 0) {
            for (int i = 0, len = queue.getEntries().size(); i < len; i++) {
                GroupQueue.GroupEntry entry = (GroupQueue.GroupEntry) queue.getEntries().get(i);
                outer.reportError(entry.getBean().getAdType(), 141, "ad time out");
                stats.report(entry.getBean().getChannel(), outer.posId, entry.getBean().getAppId(), entry.getBean().getAdId());
            }
        }
        outer.cancelled = false;
        outer.running = false;
        outer.release();
    }
}

/*
 * Groups event records in a list under the field datas; the three-argument constructor builds a
 * batch of exactly one record stamped with the current time.
 */
package news.model;

import java.util.ArrayList;
import java.util.List;

public class EventBatch<T> {
    public List<EventRecord<T>> datas;

    /**
     * Short field names are set through the descriptively named setters.
     */
    public static class EventRecord<T> {
        public String cId;
        public String uId;
        public long t;
        public T ct;

        public void setChannelId(String channelId) {
            this.cId = channelId;
        }

        public void setUserId(String userId) {
            this.uId = userId;
        }

        public void setTimestamp(long timestamp) {
            this.t = timestamp;
        }

        public void setContent(T content) {
            this.ct = content;
        }
    }

    /**
     * Leaves datas null.
     */
    public EventBatch() {
    }

    public EventBatch(String channelId, String userId, T content) {
        EventRecord<T> record = new EventRecord<>();
        record.setChannelId(channelId);
        record.setUserId(userId);
        // Milliseconds since the epoch, taken when the batch is built.
        record.setTimestamp(System.currentTimeMillis());
        record.setContent(content);
        // Capacity 1 matches the single record; the list still grows if more are added.
        datas = new ArrayList<>(1);
        datas.add(record);
    }
}

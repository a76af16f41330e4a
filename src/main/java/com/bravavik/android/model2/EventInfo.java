/*
 * Holds one event's url, message number and channel index, and renders them either as a short
 * debug string or as a JSON object with abbreviated keys.
 */
package com.bravavik.android.model2;

import androidx.annotation.NonNull;

import com.bravavik.android.log.Logger;
import com.bravavik.android.strings.StringBuilders;

import org.json.JSONException;
import org.json.JSONObject;

public class EventInfo {
    public String url; // 网页
    public int channelIndex;
    public int messageNumber;

    @NonNull
    @Override
    public String toString() {
        final StringBuilder builder = StringBuilders.newStringBuilder("ANEvents{url='");
        // appendSeparated closes the quote after url, so url "a", mn 3 and ci 1 give
        // ANEvents{url='a', mn=3, ci=1}.
        StringUtils.appendSeparated(builder, url, '\'', ", mn=").append(messageNumber).append(", ci=").append(channelIndex).append('}');
        return builder.toString();
    }

    public JSONObject toJson() { // 转化为json
        JSONObject jsonObject = new JSONObject();
        try {
            // A null url is left out by putOpt, while the two ints are always written.
            jsonObject.putOpt("url", url); // 填充数据
            jsonObject.putOpt("mn", messageNumber);
            jsonObject.putOpt("ci", channelIndex);
        } catch (JSONException e) {
            Logger.error(StringBuilders.newStringBuilder("an events to json ").append(e.getMessage()).toString()); // 捕获异常
        }
        return jsonObject;
    }
}

/*
 * Holds an ad placement's settings and turns them into a compact debug string or a JSON object
 * keyed by short codes such as ak, t and tmp. Both forms use the same abbreviations, so log lines
 * and JSON payloads can be matched field by field.
 */
package com.bravavik.android.model2;

import androidx.annotation.NonNull;

import com.bravavik.android.log.Logger;
import com.bravavik.android.strings.StringBuilders;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlacementInfo {
    public String adKey; // 广告key
    public int type;
    public int mode;
    public int bidSize;
    public int sortType;
    public List<Integer> templates; // 模板信息
    public int displayStyle; // 展现形式
    public int refresh;

    @NonNull
    @Override
    public String toString() {
        final StringBuilder builder = StringBuilders.newStringBuilder("ANPlacement{ak='");
        // For adKey "k1", type 2 and templates [1, 3], the result starts ANPlacement{ak='k1', t=2
        // and later shows tmp=[1, 3]. A null list prints tmp=null.
        StringUtils.appendSeparated(builder, adKey, '\'' , ", t=").append(type)
                .append(", m=").append(mode).append(", bs=").append(bidSize)
                .append(", st=").append(sortType).append(", tmp=").append(templates)
                .append(", ds=").append(displayStyle).append(", r=").append(refresh).append('}');
        return builder.toString();
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("ak", adKey);
            jsonObject.putOpt("t", type);
            jsonObject.putOpt("m", mode);
            jsonObject.putOpt("bs", bidSize);
            jsonObject.putOpt("st", sortType);
            // tmp is always present. A null or empty templates list yields an empty array rather
            // than a missing key.
            JSONArray jsonArray = new JSONArray();
            if (templates != null && templates.size() > 0) {
                for (int i = 0; i < templates.size(); i++) {
                    jsonArray.put(templates.get(i));
                }
            }
            jsonObject.putOpt("tmp", jsonArray);
            jsonObject.putOpt("ds", displayStyle);
            jsonObject.putOpt("r", refresh);
        } catch (JSONException e) {
            Logger.error(StringBuilders.newStringBuilder("an placement ").append(e.getMessage()).toString());
        }
        return jsonObject;
    }
}

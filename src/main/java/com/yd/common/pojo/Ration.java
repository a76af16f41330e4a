package com.yd.common.pojo;

import com.bravavik.android.j9.AdInfoBase;

import java.util.List;

/** One channel that may serve a placement, with its share of the requests and its ad places. */
public class Ration {
    public String name;
    public int type;
    /** The key of the adapter class in AdapterRegistry, e.g. "s2s_5". */
    public String typeKey;
    public int weight;
    public int advertiserId;
    public List<AdInfoBase> adplaces;

    @Override
    public String toString() {
        return "Ration{name=" + name + ", typeKey=" + typeKey + ", weight=" + weight + ", advertiserId=" + advertiserId + "}";
    }
}

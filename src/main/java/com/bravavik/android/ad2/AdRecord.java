/*
 * Plain holder for an ad result: either an id, code, name and description set together, or just
 * the AdBean it refers to. Each constructor leaves the other constructor's fields at null or 0.
 */
package com.bravavik.android.ad2;

import com.dormelor.sdk.event.http.databean.AdBean;

public class AdRecord {
    public String id;
    public int code;
    public String name;
    public String desc;

    public AdRecord(String id, int code, String name, String desc) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getId() {

        return id;
    }

    public AdBean getBean() {
        return bean;
    }

    public AdBean bean;

    public AdRecord(AdBean bean){
        this.bean = bean;
    }
}

/*
 * Holds one ad request's result: status code and message, request id, ad entries, ration and URL
 * lists, position id, and a finished flag that starts false.
 */
package com.bravavik.android.j9;

import com.yd.common.pojo.AdInfoPoJo;
import com.yd.common.pojo.Ration;

import java.util.List;

public class AdResponse {
    public String message;
    public int code;
    public String requestId;
    public List<AdInfoPoJo> adInfos;
    public List<Ration> rations;
    public List<String> urls;
    public String posId;
    public boolean finished=false;


    public void setPosId(String posId) {
        this.posId = posId;
    }
}

package com.tencent.ep.shanhuad.adpublic.adbuilder;

import com.tencent.ep.shanhuad.adpublic.models.AdID;

import java.util.List;

/** Stand-in for the Tencent TMS / ShanHu ad SDK (not served by any registry): called members only. */
public interface AdInfoListener {
    void onLoadFinish(List<AdID> ads);

    void onLoadFail(int code, String message);
}

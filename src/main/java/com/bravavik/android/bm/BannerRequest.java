package com.bravavik.android.bm;

import com.bravavik.android.model.BaseModel;

/** Bm.bannerAd's arguments: remove the banner, or show the unit's banner top dp from the top. */
public class BannerRequest extends BaseModel {
    public boolean remove;
    public int top;
    public String unit_id;
    public float width;
    public float height;
}

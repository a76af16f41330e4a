/*
 * The arguments of an interstitial ad call: its unit id and a width.
 */
package com.bravavik.android.bm;

import com.bravavik.android.model.BaseModel;

public class InterstitialRequest extends BaseModel {
    public String unit_id;
    public float width;
}

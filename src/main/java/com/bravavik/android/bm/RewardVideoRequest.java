/*
 * The one argument of a reward video call: its ad unit id.
 */
package com.bravavik.android.bm;

import com.bravavik.android.model.BaseModel;

public class RewardVideoRequest extends BaseModel {
    public String unit_id;
}

package com.bravavik.android.bm;

import com.bravavik.android.model.BaseModel;

/** A page of a unit: its title and whether it uses the dark theme. */
public class UnitRequest extends BaseModel {
    public String unit_id;
    public String title;
    public boolean dark_theme;

    public boolean isDarkTheme() {
        return dark_theme;
    }
}

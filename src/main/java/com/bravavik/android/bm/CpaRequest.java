package com.bravavik.android.bm;

import com.bravavik.android.model.BaseModel;

/** A CPA page: its url, its title and whether it uses the dark theme. */
public class CpaRequest extends BaseModel {
    public String url;
    public String title;
    public boolean dark_theme;

    public boolean isDarkTheme() {
        return dark_theme;
    }
}

package com.bravavik.android.entity;

import java.util.List;

/** The tracking urls of an ad's exposure. */
public class ExposureResponse {
    public List<String> urls;
}

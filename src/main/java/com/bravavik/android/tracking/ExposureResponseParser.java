package com.bravavik.android.tracking;

import com.bravavik.android.entity.ExposureResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Reads an ad's exposure log; null when there is none or it is not JSON. */
public class ExposureResponseParser {

    public static class SingletonHolder {
        public static final ExposureResponseParser INSTANCE = new ExposureResponseParser();
    }

    public ExposureResponse parse(String log) {
        try {
            return new Gson().fromJson(log, ExposureResponse.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}

package com.bravavik.android.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

/** Turns a JSON object's fields into a URL query: name=value pairs, URL-encoded, joined by &amp;. */
public class ParamEncoder {

    private static final ParamEncoder instance = new ParamEncoder();

    public static ParamEncoder getInstance() {
        return instance;
    }

    /** "" for text that is not a JSON object. */
    public String encode(String json) {
        StringBuilder query = new StringBuilder();
        try {
            JSONObject fields = new JSONObject(json);
            for (Iterator<String> names = fields.keys(); names.hasNext(); ) {
                String name = names.next();
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(name, "UTF-8"))
                        .append('=').append(URLEncoder.encode(fields.getString(name), "UTF-8"));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            return "";
        }
        return query.toString();
    }
}

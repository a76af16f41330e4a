/*
 * Parses a weighted url list into (url, weight) pairs in input order, and gives an empty list for
 * null or empty text.
 */
package com.alratec.group.tool;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class UrlUtils {

    /** "url,weight;url,weight" to (url, weight) pairs; a weight that is missing or no number is 0. */
    public static List<Pair<String, Integer>> parseUrls(String list) {
        List<Pair<String, Integer>> urls = new ArrayList<>();
        if (TextUtils.isEmpty(list)) {
            return urls;
        }
        // Each entry is split on ';' and then on ','; text after a second comma is ignored, so
        // "a,3;b;c,x" gives (a,3), (b,0), (c,0).
        for (String entry : list.split(";")) {
            String[] parts = entry.split(",");
            int weight;
            try {
                weight = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            } catch (NumberFormatException e) {
                weight = 0;
            }
            // Entries with a blank url part, such as one between ";;", are dropped.
            if (!parts[0].trim().isEmpty()) {
                urls.add(new Pair<>(parts[0].trim(), weight));
            }
        }
        return urls;
    }
}

/*
 * Opens an own ad's target when it is clicked. The deeplink is tried first, and the click URL is
 * used when the deeplink is empty or no activity handles it.
 */
package com.bravavik.android.adrequest;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bravavik.android.log.Logger;

import d2.touch.TouchInfo;
import sdk.ad.AdEntity;

/** The click on an own ad: opens its deeplink when an app takes it, else its click url. */
public class AdClickHandler {

    public static void handleClick(Context context, AdEntity entity, TouchInfo touch) {
        // A deeplink that opens skips the click URL; a deeplink that fails falls through to it.
        if (!TextUtils.isEmpty(entity.getDeeplink()) && open(context, entity.getDeeplink())) {
            return;
        }
        if (!TextUtils.isEmpty(entity.getClickUrl())) {
            open(context, entity.getClickUrl());
        }
    }

    private static boolean open(Context context, String url) {
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context, such as the
        // application context.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.warn("AdSdk", "no app opens " + url);
            return false;
        }
    }
}

/*
 * Installs one FLAG_SYSTEM package through the package manager shadow and checks that AppList
 * lists it only when include_system is true, by comparing the two JSON array answers.
 */
package com.lt.plugin.applist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.lt.plugin.ActivityBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    @Test
    public void systemAppsAreListedOnlyWithIncludeSystem() throws Exception {
        ActivityBase activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.settings";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(activity.getPackageManager()).installPackage(info);
        String[] answers = new String[2];
        // The answers are read straight after the calls with no waiting, so this relies on appList
        // calling back before it returns.
        new AppList().appList(new JSONObject(), activity, (code, data, keep) -> answers[0] = data);
        new AppList().appList(new JSONObject().put("include_system", true), activity, (code, data, keep) -> answers[1] = data);
        JSONArray all = new JSONArray(answers[1]);
        // The list with system apps must be exactly one entry longer. The new entry must carry the
        // package name followed by system true, in that key order.
        assertEquals(new JSONArray(answers[0]).length() + 1, all.length());
        assertEquals(false, answers[0].contains("com.example.settings"));
        assertEquals(true, answers[1].contains("\"package\":\"com.example.settings\",\"system\":true"));
    }
}

/*
 * Lists the installed packages as a hand-built JSON array string. Each package becomes a small map
 * with its label, version name, version code, package name and system flag. That map is serialized
 * by Json.toJson and joined to the others with commas. System apps are skipped unless
 * include_system is set.
 */
package com.lt.plugin.applist;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.lt.plugin.ActivityBase;
import com.bravavik.android.applist.AppListRequest;
import com.bravavik.android.core.Callback;
import com.bravavik.android.core.Json;
import com.bravavik.android.core.Plugin;
import com.bravavik.android.core.Result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AppList implements Plugin {

    public void appList(JSONObject args, ActivityBase activity, Callback callback) {
        AppListRequest request = Json.fromJson(args.toString(), AppListRequest.class);
        if (request == null) {
            return;
        }

        // 96 KB is reserved up front so that building a long list rarely regrows the buffer.
        StringBuilder jsonArray = new StringBuilder(96 * 1024);
        jsonArray.append("[");
        try {
            // One map is reused for every package. All five keys are overwritten on each pass, so
            // no value carries over from the previous app.
            Map<String, Object> app = new HashMap<>(4);
            boolean first = true;
            List<PackageInfo> infos = activity.getPackageManager().getInstalledPackages(0);
            for (PackageInfo info : infos) {
                // A package counts as system when the FLAG_SYSTEM bit is set in its application
                // flags.
                boolean system = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
                if (system && !request.include_system) {
                    continue;
                }
                app.put("name", activity.getPackageManager().getApplicationLabel(info.applicationInfo));
                app.put("ver_name", info.versionName);
                // API 28 and up report the long version code, and older versions use the int
                // versionCode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    app.put("ver_code", info.getLongVersionCode());
                } else {
                    app.put("ver_code", info.versionCode);
                }
                app.put("package", info.packageName);
                app.put("system", system);

                // A comma goes before every entry except the first, giving [a,b,c] without a
                // trailing comma.
                if (!first) {
                    jsonArray.append(",");
                } else {
                    first = false;
                }
                jsonArray.append(Json.toJson(app));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonArray.append("]");
        Result.reply(jsonArray.toString(), callback);
    }

}

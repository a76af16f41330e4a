/*
 * Gets the device position through the AMap location client, either once or repeatedly.
 * getCurrentPosition checks privacy consent and asks for fine and coarse location, plus background
 * location when watching on Android 10 or later. When permission is granted it calls
 * startLocation, which reuses or lazily creates the one shared client, configures it from the
 * request and starts it. Watching runs in background mode with a notification from
 * buildNotification. Every fix or error reaches the caller through LocationCallback, and stop
 * halts the shared client.
 */
package com.lt.plugin.amaploc;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.amap_loc.R;
import com.bravavik.android.amaploc.LocationRequest;
import com.bravavik.android.core.Callback;
import com.bravavik.android.core.Json;
import com.bravavik.android.core.Plugin;
import com.bravavik.android.core.RequestCallback;
import com.bravavik.android.core.Result;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AmapLoc implements Plugin {
    /**
     * Set once the SDK privacy calls have been made. It is set before the client constructor runs,
     * so if construction throws, a retry does not repeat those calls.
     */
    public boolean privacyUpdated = false;

    /**
     * The single client shared by startLocation and stop. It stays null until a startLocation call
     * constructs it successfully.
     */
    public AMapLocationClient client = null;

    public void getCurrentPosition(JSONObject args, ActivityBase activity, Callback callback) {
        LocationRequest request = Json.fromJson(args.toString(), LocationRequest.class);
        if (request == null) {
            // A request that cannot be parsed ends the call with no reply.
            return;
        }
        if (!Result.isPrivacyAgreed(activity)) {
            // Without privacy consent no permission is requested. The reply is code 0 with a
            // success:false body, and request.watch is passed along.
            Result.reply(0, "{\"success\": false}", callback, request.watch);
            return;
        }
        List<String> permissionArray = new ArrayList<>(2);
        permissionArray.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionArray.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Background location is added only for watch requests on API 29 (Q) and up, so a one-shot
        // fix asks for two permissions and a watch asks for three.
        if (request.watch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionArray.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        // requestPermissionSimple takes an array, so the list is copied into one sized to its 2 or
        // 3 entries.
        String[] permissions = new String[permissionArray.size()];
        permissionArray.toArray(permissions);

        activity.requestPermissionSimple(new RequestCallback<Boolean, Boolean>() {
            @Override
            public void onResult(Boolean granted, Boolean grantedBefore) {
                // Whether the permissions were granted before the request is not used here.
                if (granted) {
                    startLocation(request, activity, callback);
                } else {
                    // Denial replies code 1, and no client is created or touched.
                    Result.reply(1, "没有地理定位权限", callback);
                }
            }
        }, permissions);

    }

    public void stop(JSONObject args, ActivityBase activity, Callback callback) {
        if (client != null) {
            // Only the shared client is stopped and taken out of background mode. The client and
            // its listener remain, so a later startLocation reuses them.
            client.stopLocation();
            client.disableBackgroundLocation(true);
        }
        // Code 0 is replied even when no client was ever created.
        Result.reply(0, "", callback);
    }


    public final void startLocation(LocationRequest request, ActivityBase activity, Callback callback) {
        // When reusing the client, it is stopped and the old listener is detached first, so the
        // previous call's callback gets no more fixes once the new listener is attached.
        if (client != null) {
            client.stopLocation();
            client.setLocationListener(null);
        } else {
            try {
                if (!privacyUpdated) {
                    // The privacy calls come before the constructor, which declares a checked
                    // exception.
                    AMapLocationClient.updatePrivacyShow(activity, true, true);
                    AMapLocationClient.updatePrivacyAgree(activity, true);
                    privacyUpdated = true;
                }
                client = new AMapLocationClient(activity.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                // If the client cannot be created, the error is only printed and the callback gets
                // no reply.
                return;
            }
        }
        AMapLocationClientOption option = new AMapLocationClientOption();

        if (request.watch) {
            // Watch mode delivers repeated fixes and keeps running in background mode under the
            // notification built below.
            option.setOnceLocation(false);
            client.enableBackgroundLocation(2001, buildNotification(request, activity));
            int watchInterval = request.watchInterval;
            // watchInterval is in seconds, and values of zero or less become 1. For example, 0
            // gives 1000 ms and 5 gives 5000 ms; multiplying by 1000L keeps the product in long.
            if (watchInterval <= 0) {
                watchInterval = 1;
            }
            option.setInterval(watchInterval * 1000L);
        } else {
            // A one-shot request turns off any background mode that an earlier watch left on the
            // reused client.
            client.disableBackgroundLocation(true);
            option.setOnceLocation(true);
        }

        // Mode 2 selects device sensors and 3 selects battery saving. Any other value, including
        // an unset 0, selects high accuracy.
        switch (request.locationMode) {
            case 2:
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                break;
            case 3:
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                break;
            default:
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                break;
        }
        int timeOut = request.timeOut;
        // The timeout is in seconds and must fall within 1 to 60, otherwise it becomes 30. For
        // example, 0 gives 30000 ms and 45 gives 45000 ms.
        if (timeOut < 1 || timeOut > 60) {
            timeOut = 30;
        }
        option.setHttpTimeOut(timeOut * 1000);

        option.setSensorEnable(true);
        // An address lookup is requested unless notAddress is set.
        option.setNeedAddress(!request.notAddress);

        option.setMockEnable(true);

        client.setLocationOption(option);
        // A fresh listener is bound to this call's callback, so only the latest caller receives
        // fixes.
        client.setLocationListener(new LocationCallback(callback));

        client.startLocation();
    }

    /**
     * Builds the notification shown while watching. On API 26 and up it first creates the
     * low-importance "AMAP_LOC" channel; creating an existing channel again does not add a
     * duplicate. Tapping the notification opens the app's launch intent, and an empty title or
     * content falls back to string resources.
     */
    public final Notification buildNotification(LocationRequest request, Context context) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("AMAP_LOC", "定位", NotificationManager.IMPORTANCE_LOW);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);

            builder = new Notification.Builder(context, channel.getId());
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = Json.launchIntent(context, (Uri) null);
        // FLAG_IMMUTABLE states the mutability explicitly, which newer Android versions require of
        // PendingIntents.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(TextUtils.isEmpty(request.notifyTitle) ? context.getString(R.string.app_name) : request.notifyTitle)
                .setContentText(TextUtils.isEmpty(request.notifyContent) ? context.getString(R.string.p_amaploc_notify_content) : request.notifyContent);
        return builder.build();
    }

    /**
     * Turns each AMap callback into a reply. A success becomes code 0 with a JSON object of
     * position, address and GPS fields, and an error becomes code 2. Both paths pass true as the
     * final reply argument.
     */
    public static class LocationCallback implements AMapLocationListener {
        public final Callback callback;

        public LocationCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Null updates are ignored and produce no reply.
            if (amapLocation == null) {
                return;
            }

            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // The capacity of 24 matches the number of keys put below.
                Json.MapBuilder builder = Json.createMapBuilder(24);
                builder.put("success", true);
                builder.put("latitude", amapLocation.getLatitude());
                builder.put("longitude", amapLocation.getLongitude());
                builder.put("accuracy", amapLocation.getAccuracy());
                builder.put("altitude", amapLocation.getAltitude());
                builder.put("speed", amapLocation.getSpeed());
                builder.put("bearing", amapLocation.getBearing());
                builder.put("buildingId", amapLocation.getBuildingId());
                builder.put("floor", amapLocation.getFloor());
                builder.put("address", amapLocation.getAddress());
                builder.put("street", amapLocation.getStreet());
                builder.put("streetNumber", amapLocation.getStreetNum());
                builder.put("street", amapLocation.getStreet());
                builder.put("district", amapLocation.getDistrict());
                builder.put("city", amapLocation.getCity());
                builder.put("province", amapLocation.getProvince());
                builder.put("country", amapLocation.getCountry());
                builder.put("cityCode", amapLocation.getCityCode());
                builder.put("adCode", amapLocation.getAdCode());
                builder.put("poiName", amapLocation.getPoiName());
                builder.put("aoiName", amapLocation.getAoiName());
                builder.put("locationDetail", amapLocation.getLocationDetail());
                builder.put("locationType", amapLocation.getLocationType());

                String gpsStatus;
                // The numeric GPS accuracy status is sent as a name, and any value other than GOOD
                // or BAD is reported as UNKNOWN.
                switch (amapLocation.getGpsAccuracyStatus()) {
                    case AMapLocation.GPS_ACCURACY_GOOD:
                        gpsStatus = "GPS_ACCURACY_GOOD";
                        break;
                    case AMapLocation.GPS_ACCURACY_BAD:
                        gpsStatus = "GPS_ACCURACY_BAD";
                        break;
                    default: //GPS_ACCURACY_UNKNOWN
                        gpsStatus = "GPS_ACCURACY_UNKNOWN";
                        break;
                }
                builder.put("gpsAccuracyStatus", gpsStatus);
                Result.reply(0, Json.toJson(builder.build()), callback, true);
            } else {
                // The error text joins the code and the info, so code 12 with info "x" is sent as
                // "12:x".
                Result.reply(2, amapLocation.getErrorCode() + ":" + amapLocation.getErrorInfo(), callback, true);
            }
        }
    }

}

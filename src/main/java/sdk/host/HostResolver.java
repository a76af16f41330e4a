package sdk.host;

import android.content.res.AssetManager;

/**
 * The ad server's address for an app. It is a setting: the system property
 * {@value #HOST_PROPERTY} (for instance http://127.0.0.1:8080); without it there is no server and
 * the SDK works from its cached config.
 */
public class HostResolver {

    public static final String HOST_PROPERTY = "com.mob.adsdk.host";

    public static String resolveHost(String appId, AssetManager assets) {
        return System.getProperty(HOST_PROPERTY, "");
    }
}

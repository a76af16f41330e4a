package com.bravavik.android.ads;

import com.bravavik.android.log.Logger;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches a video through the proxy, so that the cache keeps it for the next play.
 */
public class PreloadTask implements Runnable {
    public String url;
    public int position;
    public ProxyCache proxy;
    public boolean submitted;

    @Override
    public void run() {
        if (proxy.isCached(url)) {
            return;
        }
        try (InputStream in = new URL(proxy.getProxyUrl(url)).openStream()) {
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
                // the proxy keeps what passes
            }
        } catch (Exception e) {
            Logger.error("PreloadTask", url + ": " + e);
        }
    }
}

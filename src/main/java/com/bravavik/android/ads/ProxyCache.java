/*
 * Serves videos for playback. getProxyUrl returns a file URI when the whole file is cached;
 * otherwise it starts a loopback server on first use and returns a URL whose path encodes the
 * origin URL. Each connection gets its own thread, which streams the origin's body to the player
 * while writing a partial file, then renames the file and records its length.
 */
package com.bravavik.android.ads;

import android.net.Uri;

import com.bravavik.android.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The local video cache: a video is played from its file when the cache has it whole, and
 * otherwise through a proxy on 127.0.0.1 that passes the video on and keeps it (first as
 * NAME.download, then NAME).
 */
public class ProxyCache {
    public final CacheDirs config;
    private ServerSocket server;

    public ProxyCache(CacheDirs config) {
        this.config = config;
    }

    public File getCacheFile(String url) {
        return new File(config.cacheRoot, config.fileNameGenerator.generate(url));
    }

    public boolean isCached(String url) {
        File file = getCacheFile(url);
        return file.exists() && file.length() == config.infoStore.getLength(url);
    }

    /** The URL to play url from: its cached file, or the proxy. */
    public synchronized String getProxyUrl(String url) {
        if (isCached(url)) {
            config.diskUsage.touch(getCacheFile(url));
            return Uri.fromFile(getCacheFile(url)).toString();
        }
        try {
            if (server == null) {
                server = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
                Thread thread = new Thread(this::accept, "ProxyCache");
                thread.setDaemon(true);
                thread.start();
            }
            return "http://127.0.0.1:" + server.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            Logger.error("ProxyCache", "no proxy: " + e);
            // Without a proxy the player gets the origin URL and nothing is cached.
            return url;
        }
    }

    private void accept() {
        while (true) {
            try {
                final Socket socket = server.accept();
                new Thread(() -> serve(socket)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Passes the origin's answer to the player and keeps it. */
    private void serve(Socket socket) {
        try (Socket client = socket) {
            String line = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8))
                    .readLine();
            // The request line reads METHOD PATH VERSION; the path after its leading slash is
            // decoded back to the origin URL.
            String url = URLDecoder.decode(line.split(" ")[1].substring(1), "UTF-8");
            HttpURLConnection origin = (HttpURLConnection) new URL(url).openConnection();
            OutputStream out = client.getOutputStream();
            // The headers copy the origin's content type and length, and getContentLength gives -1
            // when the length is unknown.
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + origin.getContentType() + "\r\nContent-Length: "
                    + origin.getContentLength() + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            config.cacheRoot.mkdirs();
            File partial = new File(config.cacheRoot, config.fileNameGenerator.generate(url) + ".download");
            long length = 0;
            // Each chunk goes to the player and to the partial file in the same loop, and length
            // counts the bytes kept.
            try (InputStream in = origin.getInputStream(); OutputStream file = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    file.write(buffer, 0, read);
                    length += read;
                }
            }
            out.flush();
            File whole = getCacheFile(url);
            // The length is recorded only after the rename succeeds, and isCached looks only at
            // the renamed name, so a partial download never counts as cached.
            if (partial.renameTo(whole)) {
                config.infoStore.putLength(url, length);
                config.diskUsage.touch(whole);
            }
        } catch (Exception e) {
            Logger.error("ProxyCache", "proxy: " + e);
        }
    }
}

package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the web cache library ren.yale.android:cachewebviewlib (not served): static resources (js,
 * css, images, fonts) over http(s) come from the cache folder when stored there, else are fetched with the
 * page's URL and user agent, stored and returned. Anything else returns null: the WebView loads it itself.
 */
public class WebViewCacheInterceptor {
    private static final Map<String, String> STATIC_TYPES = new HashMap<>();

    static {
        String[] types = {"js", "application/javascript", "css", "text/css", "png", "image/png", "jpg", "image/jpeg",
                "jpeg", "image/jpeg", "gif", "image/gif", "webp", "image/webp", "svg", "image/svg+xml",
                "ico", "image/x-icon", "woff", "font/woff", "woff2", "font/woff2", "ttf", "font/ttf", "otf", "font/otf"};
        for (int i = 0; i < types.length; i += 2) {
            STATIC_TYPES.put(types[i], types[i + 1]);
        }
    }

    private final Builder builder;
    private String pageUrl;
    private String userAgent;

    WebViewCacheInterceptor(Builder builder) {
        this.builder = builder;
    }

    void loadUrl(String url, String userAgent) {
        this.pageUrl = url;
        this.userAgent = userAgent;
    }

    WebResourceResponse interceptRequest(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String mimeType = path == null ? null : STATIC_TYPES.get(path.substring(path.lastIndexOf('.') + 1).toLowerCase());
        if (mimeType == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            return null;
        }
        try {
            File file = new File(builder.cachePath, md5(url));
            if (file.exists()) {
                log("from cache: " + url);
            } else if (!fetch(url, file)) {
                return null;
            }
            return new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(file));
        } catch (IOException e) {
            log("not cached: " + url + " " + e);
            return null;
        }
    }

    private boolean fetch(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout((int) (builder.connectTimeoutSecond * 1000));
        connection.setReadTimeout((int) (builder.readTimeoutSecond * 1000));
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        if (pageUrl != null) {
            connection.setRequestProperty("Referer", pageUrl);
        }
        // Here cacheSize caps one response by its declared length, so until setCacheSize is called
        // it stays 0, and any response declaring a positive length is not stored and is left for
        // the WebView to load; in the library the size is instead the capacity of its whole disk
        // cache, shared by all stored responses.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK
                || connection.getContentLengthLong() > builder.cacheSize) {
            return false;
        }
        builder.cachePath.mkdirs();
        File part = new File(builder.cachePath, file.getName() + ".part");
        try (InputStream in = connection.getInputStream()) {
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        log("fetched and stored: " + url);
        return true;
    }

    private void log(String msg) {
        if (builder.debug) {
            Log.d("CacheWebView", msg);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private File cachePath;
        private long cacheSize;
        private long connectTimeoutSecond;
        private long readTimeoutSecond;
        private boolean debug;

        public Builder(Context context) {
            cachePath = new File(context.getCacheDir(), "cacheWebView");
        }

        public Builder setCachePath(File cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        /** Accepted: this stand-in keeps every resource in the cache path. */
        public Builder setDynamicCachePath(File dynamicCachePath) {
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Builder setConnectTimeoutSecond(long connectTimeoutSecond) {
            this.connectTimeoutSecond = connectTimeoutSecond;
            return this;
        }

        public Builder setReadTimeoutSecond(long readTimeoutSecond) {
            this.readTimeoutSecond = readTimeoutSecond;
            return this;
        }

        /** Accepted: FORCE is the only way this stand-in caches. */
        public Builder setCacheType(CacheType cacheType) {
            return this;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }
    }
}

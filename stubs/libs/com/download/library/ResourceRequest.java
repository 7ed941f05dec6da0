// Stand-in for the download library's ResourceRequest: one download, set up by chained calls, run
// over HTTP on a background thread into the app's cache dir, with retries. It shows no notification
// and opens no finished file, so setEnableIndicator and autoOpenIgnoreMD5 change nothing.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class ResourceRequest {
    private final Context context;
    private final Extra extra = new Extra();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    ResourceRequest(Context context) {
        this.context = context;
    }

    public ResourceRequest url(String url) {
        extra.url = url;
        return this;
    }

    public ResourceRequest quickProgress() {
        extra.quickProgress = true;
        return this;
    }

    public ResourceRequest addHeader(String name, String value) {
        extra.headers.put(name, value);
        return this;
    }

    public ResourceRequest setEnableIndicator(boolean enable) {
        return this;
    }

    public ResourceRequest autoOpenIgnoreMD5() {
        return this;
    }

    public ResourceRequest setRetry(int retry) {
        extra.retry = retry;
        return this;
    }

    /** The longest wait for data before an attempt fails. */
    public ResourceRequest setBlockMaxTime(long millis) {
        extra.blockMaxTime = millis;
        return this;
    }

    public void enqueue(DownloadListenerAdapter listener) {
        new Thread(() -> run(listener), "download").start();
    }

    private void run(DownloadListenerAdapter listener) {
        long startedAt = SystemClock.elapsedRealtime();
        IOException failure = null;
        for (int attempt = 0; attempt <= extra.retry; attempt++) {
            try {
                File file = download(listener, startedAt);
                // The value onResult returns is ignored here, whereas the library skips its own
                // handling of the finished file when the listener returns true.
                mainHandler.post(() -> listener.onResult(null, Uri.fromFile(file), extra.url, extra));
                return;
            } catch (IOException e) {
                failure = e;
            }
        }
        IOException error = failure;
        mainHandler.post(() -> listener.onResult(error, null, extra.url, extra));
    }

    private File download(DownloadListenerAdapter listener, long startedAt) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(extra.url).openConnection();
        try {
            int timeout = extra.blockMaxTime > 0 ? (int) Math.min(extra.blockMaxTime, Integer.MAX_VALUE) : 0;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            String userAgent = extra.headers.containsKey("User-Agent")
                    ? extra.headers.get("User-Agent") : System.getProperty("http.agent");
            for (Map.Entry<String, String> header : extra.headers.entrySet()) {
                if (!TextUtils.isEmpty(header.getKey())) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + extra.url);
            }
            String disposition = connection.getHeaderField("Content-Disposition");
            String mimetype = connection.getContentType();
            long length = connection.getContentLengthLong();
            mainHandler.post(() -> listener.onStart(extra.url, userAgent, disposition, mimetype, length, extra));

            File dir = new File(context.getCacheDir(), "download");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot make " + dir);
            }
            File file = new File(dir, URLUtil.guessFileName(extra.url, disposition, mimetype));
            boolean onMain = progressOnMainThread(listener);
            long interval = extra.quickProgress ? 0 : 1000;
            long reportedAt = 0;
            long downloaded = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - reportedAt >= interval || downloaded == length) {
                        reportedAt = now;
                        long done = downloaded;
                        Runnable report = () -> listener.onProgress(extra.url, done, length, now - startedAt);
                        if (onMain) {
                            mainHandler.post(report);
                        } else {
                            report.run();
                        }
                    }
                }
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }

    private static boolean progressOnMainThread(DownloadListenerAdapter listener) {
        try {
            return listener.getClass().getMethod("onProgress", String.class, long.class, long.class, long.class)
                    .isAnnotationPresent(DownloadingListener.MainThread.class);
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}

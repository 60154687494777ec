// Stand-in for the download library's OkHttp downloader, written for this project.
package com.coolerfall.download;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpDownloader {
    private final OkHttpClient client;

    private OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpDownloader create(OkHttpClient client) {
        return new OkHttpDownloader(client);
    }

    /** One attempt; returns the HTTP status. The body is written only for 2xx. */
    int get(DownloadRequest r, int id, DownloadManager m) throws IOException {
        // The request has no Range header and the file is opened fresh, so each attempt restarts
        // at byte zero, while the library can resume a download from where it broke off.
        Request request = new Request.Builder().url(r.url).build();
        try (Response res = client.newCall(request).execute()) {
            if (!res.isSuccessful()) {
                return res.code();
            }
            long total = res.body().contentLength();
            m.emit("start " + id + " total " + total, () -> r.callback.onStart(id, total));
            byte[] buf = new byte[8192];
            long written = 0;
            long last = System.nanoTime();
            try (InputStream in = res.body().byteStream();
                 OutputStream out = new FileOutputStream(r.path)) {
                for (int len; (len = in.read(buf)) != -1; ) {
                    out.write(buf, 0, len);
                    written += len;
                    if (System.nanoTime() - last >= r.progressNanos) {
                        last = System.nanoTime();
                        long w = written;
                        m.emit("progress " + id + " " + w + "/" + total, () -> r.callback.onProgress(id, w, total));
                    }
                }
            }
            return res.code();
        }
    }
}

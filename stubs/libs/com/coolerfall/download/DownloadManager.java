// Stand-in for the download library's manager, written for this project.
package com.coolerfall.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public class DownloadManager {
    private static final AtomicInteger ids = new AtomicInteger();

    private final Handler ui = new Handler(Looper.getMainLooper());
    private final OkHttpDownloader http;
    private final Consumer<String> log;
    private final ThreadPoolExecutor pool;

    private DownloadManager(Builder b) {
        http = b.http;
        log = b.log;
        pool = new ThreadPoolExecutor(b.threads, b.threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Callers build a manager per download, so idle threads must not linger.
        pool.allowCoreThreadTimeOut(true);
    }

    public int add(DownloadRequest r) {
        int id = ids.incrementAndGet();
        log.accept("queued " + id + " " + r.url);
        pool.execute(() -> run(r, id));
        return id;
    }

    /** Logs the event and runs the callback on the main thread. */
    void emit(String line, Runnable callback) {
        log.accept(line);
        ui.post(callback);
    }

    private void run(DownloadRequest r, int id) {
        for (int attempt = 0; ; attempt++) {
            int status;
            String error;
            try {
                status = http.get(r, id, this);
                error = "HTTP " + status;
            } catch (IOException e) {
                status = -1;
                error = e.toString();
            }
            if (status / 100 == 2) {
                emit("done " + id + " " + r.path, () -> r.callback.onSuccess(id, r.path));
                return;
            }
            if (attempt >= r.retries) {
                int s = status;
                String m = error;
                emit("failed " + id + ": " + m, () -> r.callback.onFailure(id, s, m));
                return;
            }
            log.accept("error " + id + ": " + error);
            try {
                Thread.sleep(r.retryMillis);
            } catch (InterruptedException e) {
                return;
            }
            emit("retry " + id, () -> r.callback.onRetry(id));
        }
    }

    /**
     * Setters return void here, while the library's builder returns itself for chaining.
     */
    public static class Builder {
        private OkHttpDownloader http;
        private int threads;
        private Consumer<String> log;

        // Not needed: callbacks go through the main looper.
        public void context(Context context) {
        }

        public void downloader(OkHttpDownloader http) {
            this.http = http;
        }

        public void threadPoolSize(int threadCount) {
            threads = threadCount;
        }

        public void logger(Consumer<String> logger) {
            log = logger;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}

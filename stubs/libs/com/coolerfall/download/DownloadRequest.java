// Stand-in for the download library's request, written for this project.
package com.coolerfall.download;

import java.util.concurrent.TimeUnit;

public class DownloadRequest {
    String url;
    String path;
    int retries;
    long retryMillis;
    long progressNanos;
    DownloadCallback callback;

    /**
     * Setters return void here, unlike the library's chainable builder.
     */
    public static class Builder {
        private final DownloadRequest r = new DownloadRequest();

        public void url(String url) {
            r.url = url;
        }

        public void retryTime(int retries) {
            r.retries = retries;
        }

        public void retryInterval(long n, TimeUnit unit) {
            r.retryMillis = unit.toMillis(n);
        }

        public void progressInterval(long n, TimeUnit unit) {
            r.progressNanos = unit.toNanos(n);
        }

        // Priority and network types are accepted but not acted on.
        public void priority(Priority priority) {
        }

        public void allowedNetworkTypes(int allowedNetworkTypes) {
        }

        public void destinationFilePath(String destinationPath) {
            r.path = destinationPath;
        }

        public void downloadCallback(DownloadCallback callback) {
            r.callback = callback;
        }

        public DownloadRequest build() {
            return r;
        }
    }
}

// Stand-in for the download library's callback interface, written for this project.
package com.coolerfall.download;

public interface DownloadCallback {
    void onFailure(int id, int status, String error);

    void onStart(int id, long total);

    void onProgress(int id, long written, long total);

    void onSuccess(int id, String path);

    void onRetry(int id);
}

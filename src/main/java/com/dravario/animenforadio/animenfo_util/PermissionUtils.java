/*
 * Checks runtime permissions and asks for any that are missing. On top of that check it hands a
 * stream URL to the system download service, and it also shows the network error message.
 */
package com.dravario.animenforadio.animenfo_util;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.zaunz.animenforadio.R;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean hasStoragePermission(Activity activity) {
        return hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasReadContactsPermission(Activity activity) {
        return hasPermission(activity, Manifest.permission.READ_CONTACTS);
    }

    public static boolean hasWriteContactsPermission(Activity activity) {
        return hasPermission(activity, Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * True when granted; otherwise asks for it and returns false, so the user picks the action
     * again after granting.
     */
    private static boolean hasPermission(Activity activity, String permission) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) return true;
        // The request code is always 0. The user's answer goes to the activity's
        // onRequestPermissionsResult, not back to this method.
        activity.requestPermissions(new String[]{permission}, 0);
        return false;
    }

    /**
     * Saves the stream into the public downloads folder through the system's download service,
     * named after the current Unix time in seconds.
     */
    public static void download(Activity activity, String url) {
        // Without the permission this only triggers the request and returns, so nothing is queued.
        if (!hasStoragePermission(activity)) return;
        // The name is currentTimeMillis divided by 1000 in integer arithmetic, so 1234567890123
        // becomes 1234567890.mp3. The notification stays after the transfer completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis() / 1000 + ".mp3")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // enqueue returns at once, and the system performs the transfer.
        activity.getSystemService(DownloadManager.class).enqueue(request);
    }

    public static void showNetworkError(Activity activity) {
        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
    }
}

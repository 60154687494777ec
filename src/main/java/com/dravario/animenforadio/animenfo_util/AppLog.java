/*
 * Thin wrappers over android.util.Log at debug and warning level, taking the same tag and message.
 */
package com.dravario.animenforadio.animenfo_util;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}

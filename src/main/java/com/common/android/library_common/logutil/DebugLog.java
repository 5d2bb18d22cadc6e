/*
 * Debug logging to android.util.Log.
 */
package com.common.android.library_common.logutil;

import android.util.Log;

public class DebugLog {
    /**
     * Passes tag and message unchanged to Log.e, the error level.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

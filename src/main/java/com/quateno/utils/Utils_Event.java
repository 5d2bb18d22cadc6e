/*
 * Records analytics events. No analytics service is part of this app, so each event is logged.
 */
package com.quateno.utils;

import android.content.Context;

import com.common.android.library_common.logutil.DebugLog;

public class Utils_Event {
    public static void onEvent(Context context, String eventId) {
        DebugLog.e("Utils_Event", "event " + eventId);
    }
}

/*
 * Receives the results that an activity gets back from the activities it started.
 */
package com.common.android.library_common.util_ui;

import android.content.Intent;

public interface OnActivityForResultListener {
    void activityForResultHandler(int requestCode, int resultCode, Intent data);
}

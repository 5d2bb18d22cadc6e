/*
 * Error-logging entry points: each of the three overloads writes an error line under TAG to
 * android.util.Log.
 */
package com.http.base;

import android.util.Log;

public class ServerLog {
	private static final String TAG = "ServerLog";

	public static void error(Exception exception) {
		Log.e(TAG, "", exception);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}

	public static void error(String debugInfo, Throwable tr) {
		Log.e(TAG, debugInfo, tr);
	}
}

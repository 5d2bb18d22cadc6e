/*
 * Error-logging entry points whose three overloads all have empty bodies, so no call has any
 * effect.
 */
package com.http.base;

public class ServerLog {
	private static final String TAG = "ServerLog";

	public static void error(Exception exception) {
	}

	public static void error(String msg) {
	}

	public static void error(String debugInfo, Throwable tr) {
	}
}

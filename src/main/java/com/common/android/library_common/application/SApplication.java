/*
 * The app's Application; keeps its context for code that has no Context of its own.
 */
package com.common.android.library_common.application;

import android.app.Application;
import android.content.Context;

public class SApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}

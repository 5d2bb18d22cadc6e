/*
 * Base of the app's top-level activities.
 */
package com.common.android.library_common.util_ui;

import android.app.Activity;
import android.os.Bundle;

public abstract class AC_Base extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each subclass keeps the listener that receives results of activities it started; the base
     * class only declares the setter and adds nothing to onCreate.
     */
    public abstract void setOnActivityForResultListener(OnActivityForResultListener listener);
}

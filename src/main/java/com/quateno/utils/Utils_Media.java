/*
 * Device checks.
 */
package com.quateno.utils;

import android.os.Build;

public class Utils_Media {
    public static boolean isXiaomi() {
        // Compares the maker name ignoring case, so "Xiaomi" and "XIAOMI" both match.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}

/*
 * Stand-in for the MonSDK ad/monitoring SDK, which is not rebuilt here: it only keeps the
 * app-using reason that it was last given.
 */
package com.qb.mon;

public class MonSDK {
    private static String sAppUsingReason;

    public static void setAppUsingReason(String reason) {
        sAppUsingReason = reason;
    }

    public static String getAppUsingReason() {
        return sAppUsingReason;
    }
}

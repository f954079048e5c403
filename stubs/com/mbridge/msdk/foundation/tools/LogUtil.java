package com.mbridge.msdk.foundation.tools;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger, handing on to android.util.Log.
 */
public class LogUtil {

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

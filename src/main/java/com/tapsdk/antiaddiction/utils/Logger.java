/*
 * Logs under one tag: messages at debug level, throwables with their stack trace at warning level.
 */
package com.tapsdk.antiaddiction.utils;

import android.util.Log;

public class Logger {

    public static final String TAG = "AntiAddiction";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}

package com.quamevik.android.networking.commons;

import android.util.Log;

/**
 * Static log wrapper of the networking library; messages below the severity level set with
 * setSeverityLevel (android.util.Log priorities, VERBOSE = 2 … ERROR = 6) are dropped.
 */
public class Logger {

    /**
     * VERBOSE by default, so every message passes until a higher level is set.
     */
    private static int severityLevel = Log.VERBOSE;

    public static void setSeverityLevel(int level) {
        severityLevel = level;
    }

    public static void i(String tag, String message) {
        // Passes at level INFO or below: level 4 logs, level 5 (WARN) does not.
        if (severityLevel <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public static void e(String tag, Throwable throwable) {
        if (severityLevel <= Log.ERROR) {
            // String.valueOf turns a null message into the text "null".
            Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
        }
    }
}

package com.safedk.android.utils;

import android.util.Log;

/** Stand-in for an ad-safety SDK's logger: writes each line to android.util.Log. */
public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}

package com.dorvolin.sdk.util;

import android.util.Log;

/**
 * The SDK's log, under the tag "DorvolinSdk".
 */
public class Logger {
    public static final String TAG = "DorvolinSdk";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}

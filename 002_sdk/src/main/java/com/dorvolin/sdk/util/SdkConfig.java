package com.dorvolin.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class SdkConfig {

    /** Whether the app is debuggable. */
    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

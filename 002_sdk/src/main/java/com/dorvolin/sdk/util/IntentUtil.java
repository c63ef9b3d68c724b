package com.dorvolin.sdk.util;

import android.content.Context;
import android.content.Intent;

public class IntentUtil {

    /** The intent that starts the app of that package, or null when it is not installed. */
    public static Intent getLaunchIntent(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
}

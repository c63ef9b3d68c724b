package com.dorvolin.sdk.util;

import android.content.Context;

public class ResourceUtil {

    /** The app's string resource of that name. */
    public static String getString(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}

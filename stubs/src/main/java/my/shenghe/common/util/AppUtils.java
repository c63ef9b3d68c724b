package my.shenghe.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): the app's channel and the
 * URLs the shell requests. The shell's own start-up work is not rebuilt.
 */
public class AppUtils {

    public static void init(Context context) {
        DebugLog.log("AppUtils.init " + context.getPackageName());
    }

    /** The "channel" meta-data of the manifest's application, or null. */
    public static String getChannel(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The URL to request for a given one: it is requested as given. */
    public static String getUrl(String url) {
        return url;
    }
}

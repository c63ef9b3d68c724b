package my.shenghe.common.util;

import android.util.Log;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): the shell's debug log.
 */
public class DebugLog {
    public static boolean enabled = true;

    public static void log(String msg) {
        if (enabled) {
            Log.d("DebugLog", msg);
        }
    }
}

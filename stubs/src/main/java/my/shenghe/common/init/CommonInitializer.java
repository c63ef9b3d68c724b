package my.shenghe.common.init;

import my.shenghe.common.util.DebugLog;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): the shell's own start-up work
 * is not rebuilt.
 */
public class CommonInitializer {

    public static void init() {
        DebugLog.log("CommonInitializer.init");
    }
}

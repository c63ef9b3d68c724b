package my.shenghe.common.config;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): the running game's settings.
 */
public class GameConfig {
    public static String packageName;
    public static String VERSION_LOADING;
    public static String channel;
}

package my.shenghe.common.constant.version;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): the version of the game that
 * this build carries.
 */
public class VersionConstants {
    public static final String Version_Loading = "1.0.0";
}

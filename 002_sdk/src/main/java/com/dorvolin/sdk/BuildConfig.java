package com.dorvolin.sdk;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    /** Application ID */
    public static final String packageName = "com.dorvolin.sdk";

    /** Version name */
    public static final String VERSION_NAME = "v4.0.16";

    /** Version code */
    public static final int VERSION_CODE = 2;

    /** Build type */
    public static final String BUILD_TYPE = "release";

    /** Product flavor */
    public static final String FLAVOR = "ftJb";

    /** Flavor prefix */
    public static final String flavorPrefix = "ft";

    /** Flavor suffix */
    public static final String flavorSuffix = "jb";

}

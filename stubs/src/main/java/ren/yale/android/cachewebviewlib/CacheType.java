package ren.yale.android.cachewebviewlib;

/**
 * Stand-in for the web cache library ren.yale.android:cachewebviewlib (not served): how static resources
 * are cached. FORCE: once stored, a resource is served from the cache folder without asking the server.
 */
public enum CacheType {
    /**
     * This stub has only FORCE, while the library also has NORMAL, which follows the server's
     * cache headers.
     */
    FORCE
}

/*
 * Shared test helpers: serveConfig points ConfigServer at a fresh temp folder holding a config and
 * a patch, waitUntil polls while pumping the main looper, and logs reads ShadowLog messages by
 * tag.
 */
package com.dorvolin.wzcqgwb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubs.server.ConfigServer;

/** Helpers of the tests: the config server's folder, and waiting for what background threads post. */
final class Support {
    /**
     * Where the config file sits inside the served folder.
     */
    static final String CONFIG_PATH = "config_wz_android2019/android_7977zf_unity2019_encrypt.json";

    /** Serves a new folder whose config names the given version, with an update package of 40 KB. */
    static File serveConfig(String version, String desc) throws Exception {
        File root = Files.createTempDirectory("config").toFile();
        File config = new File(root, CONFIG_PATH);
        config.getParentFile().mkdirs();
        // 40 * 1024 = 40960 zero bytes; the update test checks this size after download.
        Files.write(new File(root, "patch.zip").toPath(), new byte[40 * 1024]);
        Files.writeString(config.toPath(), new JSONObject().put("version", version).put("desc", desc)
                .put("url", "https://config.game.example:83/patch.zip").toString());
        ConfigServer.start(root);
        return root;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each idle, so one that already holds returns at once;
        // the 10 ms sleep gives background threads time to run between idles.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static List<String> logs(String tag) {
        // Messages come back in logged order, so the last element is the newest.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}

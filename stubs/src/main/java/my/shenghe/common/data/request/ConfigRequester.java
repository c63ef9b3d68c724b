package my.shenghe.common.data.request;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import my.shenghe.common.update.UpdateManager;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): GETs the update config on a
 * background thread and posts its text, or the error (code and description), to UpdateManager's handler.
 */
public class ConfigRequester {
    public ConfigRequester(Context context) {
    }

    public void request(final String url) {
        UpdateManager.getInstance().retry = () -> request(url);
        new Thread(() -> {
            HttpURLConnection connection = open(url, "获取配置");
            if (connection == null) {
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                String config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                UpdateManager.updateHandler.obtainMessage(UpdateManager.MSG_CONFIG, config).sendToTarget();
            } catch (IOException e) {
                fail(-1, "获取配置失败：" + e.getMessage());
            }
        }).start();
    }

    /** Opens a GET; on failure posts the error (HTTP status, or -1 with no answer) and returns null. */
    public static HttpURLConnection open(String url, String what) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK) {
                return connection;
            }
            fail(status, what + "失败：HTTP " + status);
        } catch (IOException e) {
            fail(-1, what + "失败：" + e.getMessage());
        }
        return null;
    }

    public static void fail(int code, String description) {
        UpdateManager.updateHandler.obtainMessage(UpdateManager.MSG_ERROR, code, 0, description).sendToTarget();
    }
}

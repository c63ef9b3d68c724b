package my.shenghe.common.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import my.shenghe.common.config.GameConfig;
import my.shenghe.common.data.request.ConfigRequester;
import my.shenghe.common.ui.UpdateViewController;
import my.shenghe.common.util.SharedPrefUtil;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): the loading screen's update
 * flow. The config is plain JSON: "version" (the newest), "url" (its update package) and "desc". The
 * same version as the running or the downloaded one opens the game; another shows the update tip. The
 * package is downloaded into the files folder; loading the patch in it is not rebuilt.
 */
public class UpdateManager {
    public static final int MSG_CONFIG = 1;
    public static final int MSG_ERROR = 2;
    public static final int MSG_PROGRESS = 3;
    public static final int MSG_DOWNLOADED = 4;
    public static final int MSG_UPDATE = 5;
    public static final int MSG_RESTART = 6;
    public static final int MSG_ENTER_GAME = 7;
    public static final int MSG_RETRY = 8;
    static final String KEY_DOWNLOADED_VERSION = "downloaded_version";

    private static final UpdateManager instance = new UpdateManager();
    public static Activity currentActivity;
    public static Handler updateHandler;

    public Context context;
    public Class<?> MainActivityClass;
    public ConfigRequester configRequester;
    /** Repeats the step that failed last. */
    public Runnable retry;
    private String version;
    private String packageUrl;

    public static UpdateManager getInstance() {
        return instance;
    }

    void onConfig(String text, Runnable enterGame) {
        try {
            JSONObject config = new JSONObject(text);
            version = config.getString("version");
            packageUrl = config.getString("url");
            Object downloaded = SharedPrefUtil.get(context, SharedPrefUtil.PREF_NAME, KEY_DOWNLOADED_VERSION, "");
            if (version.equals(GameConfig.VERSION_LOADING) || version.equals(downloaded)) {
                enterGame.run();
            } else {
                UpdateViewController.getInstance().showUpdateTip(config.optString("desc"));
            }
        } catch (JSONException e) {
            ConfigRequester.fail(-2, "配置解析失败：" + e.getMessage());
        }
    }

    void download() {
        retry = this::download;
        final String url = packageUrl;
        final String newVersion = version;
        new Thread(() -> {
            HttpURLConnection connection = ConfigRequester.open(url, "下载更新包");
            if (connection == null) {
                return;
            }
            File file = new File(context.getFilesDir(), "update/" + Uri.parse(url).getLastPathSegment());
            file.getParentFile().mkdirs();
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    String text = "正在下载更新 " + done / 1024 + "KB/" + total / 1024 + "KB";
                    updateHandler.obtainMessage(MSG_PROGRESS, (int) (done * 100 / Math.max(total, done)), 0, text).sendToTarget();
                }
            } catch (IOException e) {
                ConfigRequester.fail(-1, "下载更新包失败：" + e.getMessage());
                return;
            }
            SharedPrefUtil.put(context, SharedPrefUtil.PREF_NAME, KEY_DOWNLOADED_VERSION, newVersion);
            updateHandler.sendEmptyMessage(MSG_DOWNLOADED);
        }).start();
    }

    /** Starts the app again, as a new start that runs the whole flow. */
    void restart() {
        Activity activity = (Activity) context;
        currentActivity = null;
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(launch);
        activity.finish();
    }
}

package com.dorvolin.template;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.dorvolin.sdk.BuildConfig;
import com.dorvolin.sdk.callback.WebViewCallback;
import com.dorvolin.sdk.config.SdkConstants.ApiUrls;
import com.dorvolin.sdk.config.SdkConstants.RequestParams;
import com.dorvolin.sdk.config.SdkConstants.ResponseKeys;
import com.dorvolin.sdk.core.entity.UserInfo;
import com.dorvolin.sdk.util.ApkDownloader;
import com.dorvolin.sdk.util.Logger;
import com.dorvolin.sdk.util.ResourceUtil;
import com.dorvolin.sdk.widget.x5.X5Initializer;
import com.dorvolin.sdk.widget.x5.X5WebView;
import com.dorvolin.template.bean.LoginResult;
import com.dorvolin.template.bean.PayParam;
import com.dorvolin.template.bean.RoleParam;
import com.dorvolin.template.callback.ISSWLCallback;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * The SDK's entry for the game: init, quick login, logout, exit, role reports and pay against the SDK
 * servers. Requests run in order on one background thread; the game's callbacks come on the main thread.
 */
public class SSWLSdkApi {
    private static final SSWLSdkApi instance = new SSWLSdkApi();
    private final ExecutorService requests = Executors.newSingleThreadExecutor();
    private ISSWLCallback callback;
    private UserInfo user;

    public static SSWLSdkApi getInstance() {
        return instance;
    }

    public void initApplication(Application application) {
        X5Initializer.init(application);
    }

    public void init(Activity activity, ISSWLCallback callback) {
        this.callback = callback;
        Map<String, String> params = new HashMap<>();
        params.put(RequestParams.deviceId, deviceId(activity));
        params.put(RequestParams.packageName, activity.getPackageName());
        params.put(RequestParams.sdkVersion, BuildConfig.VERSION_NAME);
        params.put(RequestParams.platform, "android");
        params.put(RequestParams.model, Build.MODEL);
        params.put(RequestParams.brand, Build.BRAND);
        params.put(RequestParams.systemVersion, Build.VERSION.RELEASE);
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            params.put(RequestParams.appVersion, info.versionName);
            params.put(RequestParams.versionCode, String.valueOf(info.getLongVersionCode()));
            params.put(RequestParams.appName, String.valueOf(info.applicationInfo.loadLabel(activity.getPackageManager())));
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("no package info: " + e);
        }
        post(ApiUrls.gameInitByAndroidUrl, params, response -> this.callback.onInitSuccess(),
                msg -> this.callback.onInitFail(msg));
    }

    /** Quick login with this device's id. */
    public void login(Activity activity) {
        Map<String, String> params = new HashMap<>();
        params.put(RequestParams.deviceId, deviceId(activity));
        params.put(RequestParams.packageName, activity.getPackageName());
        post(ApiUrls.guestLoginUrl, params, response -> {
            JSONObject data = response.optJSONObject(ResponseKeys.dataKey);
            user = new UserInfo(data.optString(RequestParams.userId), data.optString(ResponseKeys.usernameKey),
                    data.optString(ResponseKeys.tokenKey));
            callback.onLoginSuccess(new LoginResult(user.getToken(), user.getUserId(), user.getUserName()));
        }, msg -> callback.onLoginFail(msg));
    }

    public void logout(Activity activity) {
        user = null;
        if (callback != null) {
            callback.onLogout(true);
        }
    }

    /** This SDK has no exit screen of its own: the game shows its own. False before init. */
    public boolean exit(Activity activity) {
        if (callback == null) {
            return false;
        }
        callback.onGameExit();
        return true;
    }

    public void uploadUserData(Activity activity, RoleParam role) {
        Map<String, String> params = new HashMap<>();
        String url;
        switch (String.valueOf(role.getType())) {
            case "createRole":
                url = ApiUrls.CREATE_ROLE;
                break;
            case "enterServer":
                url = ApiUrls.roleOnlineUrl;
                params.put(RequestParams.onlineType, "1");
                break;
            case "exitServer":
                url = ApiUrls.roleOnlineUrl;
                params.put(RequestParams.onlineType, "0");
                break;
            case "levelUp":
                url = ApiUrls.roleLevelUrl;
                break;
            default:
                Logger.log("uploadUserData: unknown type " + role.getType());
                return;
        }
        params.put(RequestParams.token, user == null ? null : user.getToken());
        params.put(RequestParams.serverId, role.getServerId());
        params.put(RequestParams.serverName, role.getServerName());
        params.put(RequestParams.roleId, role.getRoleId());
        params.put(RequestParams.roleName, role.getRoleName());
        params.put(RequestParams.roleLevel, String.valueOf(role.getRoleLevel()));
        params.put(RequestParams.roleVipLevel, String.valueOf(role.getVipLevel()));
        post(url, params, response -> Logger.log("uploadUserData " + role.getType() + ": ok"),
                msg -> Logger.log("uploadUserData " + role.getType() + " refused: " + msg));
    }

    public void pay(final Activity activity, PayParam pay) {
        if (user == null) {
            callback.onPayFail("not logged in");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(RequestParams.token, user.getToken());
        params.put(RequestParams.userId, user.getUserId());
        params.put(RequestParams.money, String.valueOf(pay.getPrice()));
        params.put(RequestParams.cpTradeSn, pay.getCpOrderId());
        params.put(RequestParams.goodsId, pay.getProductId());
        params.put(RequestParams.goodsName, pay.getProductName());
        params.put(RequestParams.goodsDesc, pay.getProductDesc());
        params.put(RequestParams.roleId, pay.getRoleID());
        params.put(RequestParams.roleName, pay.getRoleName());
        params.put(RequestParams.serverId, pay.getServerID());
        params.put(RequestParams.serverName, pay.getServerName());
        params.put(RequestParams.extInfo, pay.getExtend());
        post(ApiUrls.payOrderUrl, params,
                response -> new Cashier(activity, response.optJSONObject(ResponseKeys.dataKey).optString(RequestParams.orderSn)),
                msg -> callback.onPayFail(msg));
    }

    /** Goes on with what the SDK started: installing the downloaded APK once installs from this app are allowed. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == ApkDownloader.REQUEST_INSTALL_PERMISSION
                && activity.getPackageManager().canRequestPackageInstalls()) {
            new ApkDownloader(activity).install();
        }
    }

    /** Goes on with the download that asked for the permission; without it, the download shows no notification. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == ApkDownloader.REQUEST_NOTIFICATION_PERMISSION && ApkDownloader.downloadUrl != null) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            new ApkDownloader(activity).download(ApkDownloader.downloadUrl, "",
                    ResourceUtil.getString(activity, "com_dorvolin_game_downloading"), granted);
        }
    }

    private static String deviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** POSTs the form on the request thread; code 1 gives the response to success, anything else its msg to failure. */
    private void post(final String url, final Map<String, String> params, final Consumer<JSONObject> success,
                      final Consumer<String> failure) {
        requests.execute(() -> {
            JSONObject response = null;
            String msg;
            try {
                JSONObject answer = new JSONObject(send(url, params));
                msg = answer.optString(ResponseKeys.msgKey);
                if (answer.optInt(ResponseKeys.codeKey) == ResponseKeys.successCode) {
                    response = answer;
                }
            } catch (IOException | JSONException e) {
                msg = e.toString();
            }
            Logger.log(url + " -> " + (response != null ? "ok" : msg));
            final JSONObject result = response;
            final String failMsg = msg;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result != null) {
                    success.accept(result);
                } else {
                    failure.accept(failMsg);
                }
            });
        });
    }

    private static String send(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        }
    }

    /** The cashier of one order: a dialog holding the web view; it ends the payment once. */
    private class Cashier implements WebViewCallback, X5WebView.ResultListener, DialogInterface.OnDismissListener {
        private final String orderSn;
        private final Dialog dialog;
        private boolean ended;

        Cashier(Activity activity, String orderSn) {
            this.orderSn = orderSn;
            dialog = new Dialog(activity);
            X5WebView webView = new X5WebView(activity, this);
            webView.setResultListener(this);
            dialog.setContentView(webView);
            dialog.setOnDismissListener(this);
            dialog.show();
            webView.loadUrl(ApiUrls.webUrl + "&" + RequestParams.orderSn + "=" + orderSn);
        }

        /** The page reached its result: the server tells whether the order is paid. */
        @Override
        public void onResult(String url) {
            Map<String, String> params = new HashMap<>();
            params.put(RequestParams.orderSn, orderSn);
            params.put(RequestParams.token, user == null ? null : user.getToken());
            post(ApiUrls.queryUrl, params, response -> {
                JSONObject data = response.optJSONObject(ResponseKeys.dataKey);
                end(data != null && data.optInt(ResponseKeys.stateKey) == 1, response.optString(ResponseKeys.msgKey));
            }, msg -> end(false, msg));
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            end(false, description);
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            end(false, "cashier closed");
        }

        private void end(boolean paid, String msg) {
            if (ended) {
                return;
            }
            ended = true;
            dialog.dismiss();
            if (paid) {
                callback.onPaySuccess();
            } else {
                callback.onPayFail(msg);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
        }
    }
}

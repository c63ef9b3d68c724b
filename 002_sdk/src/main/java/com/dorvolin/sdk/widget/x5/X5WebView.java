/*
 * Wraps the X5 WebView with fixed settings, a JavaScript bridge, cache-backed loading and custom
 * URL routing. Each constructor stores the context, then configures settings and installs a
 * WebViewClient and a WebChromeClient; both clients read webViewCallback at event time, so a
 * callback set later through setCallback still receives events. Page loads flow through loadUrl
 * and shouldInterceptRequest into the shared cache interceptor that X5Initializer sets up, while
 * shouldOverrideUrlLoading sends app schemes, downloads and result URLs elsewhere. The chrome
 * client keeps pageTitle, which getTitle returns, and release tears the view down as the last call
 * on it.
 */
package com.dorvolin.sdk.widget.x5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;

import com.dorvolin.sdk.bridge.JsBridge;
import com.dorvolin.sdk.callback.WebViewCallback;
import com.dorvolin.sdk.util.ApkDownloader;
import com.dorvolin.sdk.util.IntentUtil;
import com.dorvolin.sdk.util.Logger;
import com.dorvolin.sdk.util.ResourceUtil;
import com.dorvolin.sdk.util.ToastUtil;
import com.dorvolin.sdk.widget.dialog.LoadingDialog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * 对接入腾讯X5内核的WebView的简单封装
 */
public class X5WebView extends WebView {

    /**
     * Static and shared by every instance, it is read each time an SSL error arrives; being
     * protected, subclasses can change it.
     */
    protected static boolean cancelOnSslError = true;
    private WebViewCallback webViewCallback;
    /**
     * Read in onPageStarted; it defaults to false, so no loading dialog appears unless
     * setShowLoading(true) is called.
     */
    private boolean showLoading;
    private Context mContext;
    /**
     * Filled by the chrome client's onReceivedTitle and by setTitle; it stays null until either
     * runs.
     */
    private String pageTitle;
    private LoadingDialog loadingDialog;
    private ResultListener resultListener;

    /**
     * Only this constructor receives a callback; mContext must be assigned before
     * configureSettings runs.
     */
    public X5WebView(Context context, WebViewCallback callBack) {
        super(context);
        mContext = context;
        webViewCallback = callBack;
        configureSettings();
        setupWebViewClient();
        setupChromeClient();
    }

    /**
     * The layout constructors leave webViewCallback null until setCallback is called, and every
     * client method checks for null first.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        configureSettings();
        setupWebViewClient();
        setupChromeClient();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        configureSettings();
        setupWebViewClient();
        setupChromeClient();
    }

    public void setCallback(WebViewCallback callback) {
        this.webViewCallback = callback;
    }

    /**
     * 使用 WebViewCache缓存指定url
     */
    @Override
    public void loadUrl(String url) {
        // The engine starts the load first, then the shared cache interceptor is told about the
        // same URL with the current user agent. release and the final branch of
        // shouldOverrideUrlLoading also come through here, so about:blank and in-page navigations
        // reach the interceptor too.
        super.loadUrl(url);
        Logger.log("x5webview url = " + url);

        WebViewCacheInterceptorInst.getInstance().loadUrl(url, getSettings().getUserAgentString());
    }

    /**
     * 配置Cache
     */
    public void configureCache() {
        // Overrides what configureSettings set (app cache on, LOAD_DEFAULT); since the
        // constructors apply those defaults, this only takes effect when called after
        // construction, and nothing here restores them.
        WebSettings webSettings = getSettings();
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * 初始化设置
     */
    private void configureSettings() {
        // The Activity is found directly or one ContextThemeWrapper level down; any other context
        // returns early, skipping the bridge, all settings below and the transparent background.
        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        } else if (getContext() instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) getContext()).getBaseContext() instanceof Activity) {
            activity = (Activity) ((ContextThemeWrapper) getContext()).getBaseContext();
        } else return;
        // Page scripts reach JsBridge under the name bridge, and it is added only when an Activity
        // was found.
        addJavascriptInterface(new JsBridge(activity, this), "bridge");

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowContentAccess(true);
        // Long.MAX_VALUE sets no practical limit on the app cache size.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // getDir creates these app-private directories if they are missing.
        webSettings.setAppCachePath(getContext().getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getContext().getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getContext().getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The color is resolved through mContext, which is why each constructor assigns mContext
        // before this runs.
        setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        setBackgroundResource(android.R.color.transparent);
    }

    private void setupWebViewClient() {
        WebViewClient client = new WebViewClient() {

            //使用WebViewCache动态缓存
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // If the interceptor returns null, wrap keeps it null and the engine fetches the
                // resource itself.
                return WebResourceResponseWrapper.wrap(WebViewCacheInterceptorInst.getInstance().interceptRequest(url));
            }

            // 使用WebViewCache缓存资源
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The X5 request is wrapped as a platform request because the interceptor's
                // overload takes that type.
                return WebResourceResponseWrapper.wrap(WebViewCacheInterceptorInst.getInstance().interceptRequest(WebResourceRequestWrapper.wrap(request)));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Logger.log("webview url = " + url);
                // Every branch except the listed-host one reports the URL as handled, so the
                // engine never navigates on its own; the final else loads ordinary URLs explicitly
                // through loadUrl. Branch order decides overlaps: a URL containing /result/ that
                // also ends in .apk goes to the result listener.
                boolean handled = true;
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        // A failing startActivity, such as ActivityNotFoundException when no app
                        // handles the scheme, falls into the catch, which shows a dialog whose
                        // button opens the install page.
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(getContext())
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                } else if (url.startsWith("weixin:")) {
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(getContext())
                                .setMessage("未检测到微信客户端，请安装后重试。")
                                .setNegativeButton("确定", null).show();
                    }
                } else if (url.contains("/result/")) {
                    // Result URLs are handed to the listener and not loaded; with no listener set
                    // they are simply dropped.
                    if (resultListener != null) {
                        resultListener.onResult(url);
                    }
                } else if (url.startsWith("mqq://") || url.contains("wx.tenpay.com")
                        || url.contains("jq.qq.com") || url.contains("admin.qidian.qq.com")) { // 交由WebView自身处理
                    Logger.log("外部浏览器：" + url);
                    // This is the only branch returning false, so the engine loads these URLs
                    // itself.
                    handled = false;
                } else if (url.startsWith("mqqwpa://") || url.startsWith("mqqopensdkapi://")) { // 调起QQ
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A null from resolveActivity means no installed app handles the intent, so a
                    // toast is shown instead of starting it.
                    if (mContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_ALL) == null) {
                        ToastUtil.show(mContext, ResourceUtil.getString(mContext, "com_dorvolin_toast_not_install_qq"));
                    } else {
                        mContext.startActivity(intent);
                    }
                    // History steps back one page after the launch attempt, whether or not an app
                    // was found.
                    if (canGoBack()) {
                        goBack();
                    }
                } else if (url.endsWith(".apk")) {// 通过apk结尾的链接，下载apk到本地安装
                    ApkDownloader apkDownloader = new ApkDownloader(getContext());
                    // The static downloadUrl is set before the download starts.
                    ApkDownloader.downloadUrl = url;
                    apkDownloader.download(url, "", ResourceUtil.getString(getContext(), "com_dorvolin_game_downloading"), true);
                    ToastUtil.show(getContext(), ResourceUtil.getString(getContext(), "com_dorvolin_game_download_remind"));
                } else if (url.startsWith("sswl://")) {// 通过拉起外部打开链接
                    try {
                        Logger.log("自定义url:" + url);
                        String urlWithoutPrefix = url.substring(7);
                        String packageName = "";
                        if (urlWithoutPrefix.startsWith("package=")) {
                            packageName = urlWithoutPrefix.substring(8);
                        }

                        if (TextUtils.isEmpty(packageName)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlWithoutPrefix));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (mContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_ALL) != null) {
                                mContext.startActivity(intent);
                            }
                        } else {
                            // A null launch intent for that package is ignored without any
                            // message.
                            Intent intent = IntentUtil.getLaunchIntent(mContext, packageName);
                            if (intent != null) {
                                mContext.startActivity(intent);
                            }
                        }

                        // As in the branch above, history steps back one page; any throwable in
                        // this branch is printed and the URL is still reported as handled.
                        if (canGoBack()) {
                            goBack();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                } else {
                    webView.loadUrl(url);
                }
                return handled;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                if (webViewCallback != null) {
                    webViewCallback.onPageStarted(webView, url, bitmap);
                }

                // A new dialog is created only when none is showing, so repeated starts from
                // redirects do not stack dialogs; a non-Activity context shows none.
                if (showLoading) {
                    if (getContext() instanceof Activity && (loadingDialog == null || !loadingDialog.isShowing())) {
                        loadingDialog = new LoadingDialog((Activity) getContext());
                        loadingDialog.show();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (webViewCallback != null) {
                    webViewCallback.onPageFinished(webView, url);
                }

                // The dialog is dismissed whether or not showLoading is still set, since it may
                // have been shown before the flag was cleared.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                try {
                    if (webViewCallback != null) {
                        // webView is this view, whose getTitle returns pageTitle; if no title has
                        // arrived it is null and String.valueOf passes the text null, so the
                        // callback gets the title a second time after onReceivedTitle.
                        webViewCallback.onReceivedTitle(webView, String.valueOf(webView.getTitle()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any loading dialog is closed first, in both the cancel and the proceed case.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (cancelOnSslError) {  //为true时拒绝加载证书有误的页面，为false时继续加载
                    sslErrorHandler.cancel();
                } else {
                    sslErrorHandler.proceed();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only this four-argument error callback is forwarded to webViewCallback.
                if (webViewCallback != null) {
                    webViewCallback.onReceivedError(view, errorCode, description, failingUrl);
                }
            }
        };

        setWebViewClient(client);
    }

    private void setupChromeClient() {
        WebChromeClient client = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (webViewCallback != null) {
                    webViewCallback.onReceivedTitle(webView, title);
                }
                // Stored after forwarding; getTitle reads it, and setTitle can overwrite it until
                // the next title event.
                pageTitle = title;

                Logger.log("webview title = " + title);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (webViewCallback != null) {
                    webViewCallback.onProgressChanged(webView, newProgress);
                }
            }
        };
        setWebChromeClient(client);
    }

    public boolean getShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public String getTitle() {
        return pageTitle;
    }

    public void setTitle(String title) {
        this.pageTitle = title;
    }

    public ResultListener getResultListener() {
        return resultListener;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 监听系统返回按钮按下，若可返回，还原到上一页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean handled = false;
        // Back is consumed only when there is history to return to; otherwise the key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, keyEvent);
        }
        return handled;
    }


    public void release() {
        // Teardown order: history and cache (disk files included, per the true argument) are
        // cleared, the page is replaced with about:blank, timers are paused and loading stopped,
        // then destroy runs; the view must not be used afterwards. Nothing in this class calls
        // resumeTimers.
        clearHistory();
        clearCache(true);
        loadUrl("about:blank");
        pauseTimers();//小心这个！！！暂停整个 WebView 所有布局、解析、JS。
        stopLoading();   //停止加载
        destroy();
    }

    public interface ResultListener {
        /**
         * Receives the full URL of any navigation containing /result/.
         */
        void onResult(String result);
    }
}

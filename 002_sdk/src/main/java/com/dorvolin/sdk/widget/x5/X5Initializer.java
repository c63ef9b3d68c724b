/*
 * Prepares the X5 engine and the shared WebView cache interceptor, and records the engine's
 * outcome in two static flags. Engine settings go in before initX5Environment starts, and the
 * engine later reports through onViewInitFinished. Any throwable from either part is printed and
 * swallowed, so a failure leaves x5InitFinished false.
 */
package com.dorvolin.sdk.widget.x5;

import android.content.Context;
import android.util.Log;

import com.dorvolin.sdk.util.SdkConfig;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.HashMap;

import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * X5内核初始化
 */
public class X5Initializer {
    /**
     * Set only by the engine callback.
     */
    public static boolean x5InitFinished = false;
    /**
     * Meaningful only once x5InitFinished is true; false by default.
     */
    public static boolean x5InitSucceeded;

    /**
     * 使用X5内核之前，必须调用该方法初始化环境
     */
    public static void init(final Context context) {
        Log.e("devtag", " x5 init...");

        /* for x5webview */
        try {
            HashMap map = new HashMap();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);

            QbSdk.initX5Environment(context,  new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {

                }

                @Override
                public void onViewInitFinished(boolean success) {
                    Log.e("devtag", " x5 init finish: " + success);
                    x5InitFinished = true;
                    x5InitSucceeded = success;
                }
            });

            /* for cachewebview */
            //build设计模式
            WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(context);
            // Long.MAX_VALUE sets no practical size cap; connect and read each give up after 20
            // seconds.
            builder.setCachePath(new File(context.getCacheDir(), "cacheWebViewCache"))
                    .setDynamicCachePath(new File(context.getCacheDir(), "dynamicCacheWebViewCache"))//动态缓存的 Cache path
                    .setCacheSize(Long.MAX_VALUE) //缓存大小
                    .setConnectTimeoutSecond(20L) //连接超时时间
                    .setReadTimeoutSecond(20L)      //读取超时时间
                    .setCacheType(CacheType.FORCE); //使用强制缓存
            builder.setDebug(SdkConfig.isDebug(context));
            // X5WebView's loadUrl and shouldInterceptRequest use this shared instance, so init
            // should run before those views load pages.
            WebViewCacheInterceptorInst.getInstance().init(builder);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}

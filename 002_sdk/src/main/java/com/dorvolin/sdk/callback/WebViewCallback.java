package com.dorvolin.sdk.callback;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;

/**
 * The page events of an X5WebView.
 */
public interface WebViewCallback {
    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onPageFinished(WebView webView, String url);

    void onReceivedTitle(WebView webView, String title);

    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

    void onProgressChanged(WebView webView, int newProgress);
}

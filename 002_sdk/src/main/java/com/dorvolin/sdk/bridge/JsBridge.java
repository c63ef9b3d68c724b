package com.dorvolin.sdk.bridge;

import android.app.Activity;

import com.dorvolin.sdk.widget.x5.X5WebView;

/**
 * The object that X5WebView exposes to its pages as "bridge". The SDK's pages call no method of it.
 */
public class JsBridge {

    public JsBridge(Activity activity, X5WebView webView) {
    }
}

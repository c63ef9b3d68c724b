/*
 * Presents an X5 engine resource request as the platform android.webkit.WebResourceRequest, the
 * type the cache interceptor in X5WebView accepts; every getter forwards straight to the wrapped
 * request and the wrapper keeps no other state.
 */
package com.dorvolin.sdk.widget.x5;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;

import java.util.Map;

/**
 * The platform interface exists only from API 21.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class WebResourceRequestWrapper implements android.webkit.WebResourceRequest {

    private com.tencent.smtt.export.external.interfaces.WebResourceRequest wrappedRequest;

    private WebResourceRequestWrapper(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        this.wrappedRequest = request;
    }

    /**
     * There is no null check here, unlike the response wrapper; every getter dereferences the
     * wrapped request.
     */
    public static WebResourceRequestWrapper wrap(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        return new WebResourceRequestWrapper(request);
    }

    @Override
    public Uri getUrl() {
        return wrappedRequest.getUrl();
    }

    @Override
    public boolean isForMainFrame() {
        return wrappedRequest.isForMainFrame();
    }

    @Override
    public boolean isRedirect() {
        return wrappedRequest.isRedirect();
    }

    @Override
    public boolean hasGesture() {
        return wrappedRequest.hasGesture();
    }

    @Override
    public String getMethod() {
        return wrappedRequest.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return wrappedRequest.getRequestHeaders();
    }
}

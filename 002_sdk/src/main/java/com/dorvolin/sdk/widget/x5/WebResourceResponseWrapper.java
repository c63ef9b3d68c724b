/*
 * Presents a platform android.webkit.WebResourceResponse, as returned by the cache interceptor, as
 * the X5 engine's response type so X5WebView can return it from shouldInterceptRequest; every
 * getter delegates to the wrapped response.
 */
package com.dorvolin.sdk.widget.x5;

import android.annotation.TargetApi;
import android.os.Build;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

public class WebResourceResponseWrapper extends WebResourceResponse {

    private android.webkit.WebResourceResponse wrappedResponse;

    private WebResourceResponseWrapper(android.webkit.WebResourceResponse response) {
        this.wrappedResponse = response;
    }

    /**
     * Null stays null rather than becoming an empty wrapper, so when the interceptor returns
     * nothing the engine loads the resource itself.
     */
    public static WebResourceResponseWrapper wrap(android.webkit.WebResourceResponse response) {
        return response == null ? null : new WebResourceResponseWrapper(response);
    }

    @Override
    public String getMimeType() {
        return wrappedResponse.getMimeType();
    }

    @Override
    public InputStream getData() {
        return wrappedResponse.getData();
    }

    /**
     * The platform response has these three getters only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int getStatusCode() {
        return wrappedResponse.getStatusCode();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Map<String, String> getResponseHeaders() {
        return wrappedResponse.getResponseHeaders();
    }

    @Override
    public String getEncoding() {
        return wrappedResponse.getEncoding();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public String getReasonPhrase() {
        return wrappedResponse.getReasonPhrase();
    }
}

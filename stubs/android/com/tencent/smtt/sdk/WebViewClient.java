/*
 * Stand-in for the Tencent X5 (TBS) SDK's WebViewClient: page callbacks of the stand-in WebView,
 * which calls them from its system WebView's client. The defaults keep navigation inside the
 * WebView.
 */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    /**
     * @return true when the app handled the URL itself, false to let the WebView load it
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}

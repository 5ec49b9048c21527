/*
 * Stand-in for the Tencent X5 (TBS) SDK's WebChromeClient: progress and title of the stand-in
 * WebView's page, called from its system WebView's chrome client.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    /**
     * @param newProgress 0 to 100
     */
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}

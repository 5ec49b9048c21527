/*
 * Shows a web page in the imported SDK's WebView, either from a url or, for type 1, from HTML
 * content passed in. The two static starters pack the extras and getIntent reads them back.
 * initView sets the title and web settings, initListener hooks progress and page title, and
 * initData loads. Back steps through page history first, and the WebView follows the activity's
 * resume, pause and destroy.
 */
package com.dorvefen.reader.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import butterknife.BindView;

/**
 * 网页：打开url，标题栏显示传入的标题（为空时显示网页自己的标题）。
 * contentStartActivity以type 1打开时显示传入的HTML内容（以url为基地址），内容为空时仍打开url。
 */
public class X5WebActivity extends BaseActivity {

    /**
     * These keys are shared by the starters and getIntent; changing one must change both sides.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_TYPE = "type";
    /** contentStartActivity type that shows the given HTML content. */
    private static final int TYPE_CONTENT = 1;

    @BindView(R.id.x5_web_progress)
    ProgressBar progressBar;
    @BindView(R.id.x5_web_view)
    WebView webView;

    private String url;
    private String title;
    private String content;
    private int type;

    /**
     * type and content are not sent, so getIntent reads type as 0 and initData always loads the
     * url.
     */
    public static void startActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, X5WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    public static void contentStartActivity(Activity activity, String url, String content, String title, int type) {
        Intent intent = new Intent(activity, X5WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_web;
    }

    @Override
    protected void getIntent(Intent intent) {
        url = intent.getStringExtra(EXTRA_URL);
        title = intent.getStringExtra(EXTRA_TITLE);
        content = intent.getStringExtra(EXTRA_CONTENT);
        // 0 when the extra is absent, which never matches TYPE_CONTENT.
        type = intent.getIntExtra(EXTRA_TYPE, 0);
    }

    @Override
    protected void initView() {
        // A null title shows empty until onReceivedTitle can fill it.
        setToolBarTitle(title == null ? "" : title);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on, and pages are laid out on a wide viewport zoomed out
        // to fit the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    protected void initListener() {
        // Links open inside this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar shows while loading and hides once progress reaches 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page's title is used only when no title was passed in. Because title never
                // changes after getIntent, a passed-in title is never replaced.
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    setToolBarTitle(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The content is loaded with url as its base, so relative links in the HTML resolve
        // against it. Empty content falls back to the url. With both empty, nothing is loaded.
        if (type == TYPE_CONTENT && !TextUtils.isEmpty(content)) {
            webView.loadDataWithBaseURL(url, content, "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the WebView's own history first, and closes the screen only when there
        // is none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        // The WebView is paused and destroyed before the activity's own super calls, and resumed
        // after super.onResume.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}

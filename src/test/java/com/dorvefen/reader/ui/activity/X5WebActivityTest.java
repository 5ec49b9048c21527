/*
 * Robolectric checks of X5WebActivity. Each test replays the intent that
 * X5WebActivity.startActivity queued on a plain host activity, then reads the toolbar title and
 * the URL its web view loaded.
 */
package com.dorvefen.reader.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorvefen.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class X5WebActivityTest {

    /**
     * The WebView is the first child of the container with id x5_web_view, so a different child
     * order there breaks the cast.
     */
    private static WebView page(X5WebActivity web) {
        return (WebView) ((ViewGroup) web.findViewById(R.id.x5_web_view)).getChildAt(0);
    }

    @Test
    public void opensThePageWithItsTitle() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        X5WebActivity.startActivity(from, "http://h5.service.example/agreement.html", "用户协议");
        Intent intent = shadowOf(from).getNextStartedActivity();
        X5WebActivity web = Robolectric.buildActivity(X5WebActivity.class, intent).setup().get();
        assertEquals("用户协议", web.getToolbarTitle().getText().toString());
        assertEquals("http://h5.service.example/agreement.html", shadowOf(page(web)).getLastLoadedUrl());
    }

    @Test
    public void withoutATitleShowsThePageTitle() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        X5WebActivity.startActivity(from, "http://h5.service.example/p", "");
        X5WebActivity web = Robolectric.buildActivity(X5WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Firing the chrome client's onReceivedTitle stands in for the page reporting its title;
        // because the launch passed an empty title, the toolbar is expected to take this one.
        shadowOf(page(web)).getWebChromeClient().onReceivedTitle(page(web), "页面标题");
        assertEquals("页面标题", web.getToolbarTitle().getText().toString());
    }
}

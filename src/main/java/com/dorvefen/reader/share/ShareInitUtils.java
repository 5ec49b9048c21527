/*
 * Builds ShareSDK share parameters for four kinds of content: a local image path, an image URL, a
 * Bitmap, and a web page with a title and link. Every builder passes its parameters, an int
 * platform code and the caller's listener to onPlatFormShare. onPlatFormShare turns the code into
 * a ShareSDK platform name, attaches the listener and starts the share. The listener is what
 * reports the result back to the caller.
 */
package com.dorvefen.reader.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorvefen.reader.R;
import com.dorvefen.reader.app.App;

/**
 * 分享初始化
 */
public class ShareInitUtils {
    /**
     * Codes as mapped in onPlatFormShare: 1 is Sina Weibo, 3 Wechat, 4 Wechat Moments and 5 QQ.
     * Code 2 leaves the platform name empty, the same as any unlisted value.
     */
    public static final int SHARE_PLATFORM_CODE_ONE = 1;
    public static final int SHARE_PLATFORM_CODE_TWO = 2;
    public static final int SHARE_PLATFORM_CODE_THREE = 3;
    public static final int SHARE_PLATFORM_CODE_FOUR = 4;
    public static final int SHARE_PLATFORM_CODE_FIVE = 5;

    /**
     * 分享图片
     *
     * @param platform
     * @param url
     * @param desc
     */
    public static void onSharePic(int platform, String url, String desc,PlatformActionListener shareListener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(desc);
        // This is treated as a local file path; onShareUrlPic is the variant for remote image
        // URLs.
        sp.setImagePath(url);
        sp.setShareType(Platform.SHARE_IMAGE);
        onPlatFormShare(sp, platform, shareListener);
    }

    /**
     * 分享图片 Url
     *
     * @param platform
     * @param url
     * @param desc
     */
    public static void onShareUrlPic(int platform, String url, String desc,PlatformActionListener shareListener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(desc);
        sp.setImageUrl(url);
        sp.setShareType(Platform.SHARE_IMAGE);
        onPlatFormShare(sp, platform, shareListener);
    }

    /**
     * 分享 bitmap
     *
     * @param platform
     * @param imageData
     * @param desc
     */
    public static void onShareBitmapPic(int platform, Bitmap imageData, String desc,PlatformActionListener shareListener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(desc);
        // The image is handed over as in-memory Bitmap data instead of a path or URL.
        sp.setImageData(imageData);
        sp.setShareType(Platform.SHARE_IMAGE);
        onPlatFormShare(sp, platform, shareListener);
    }


    /**
     * 网页分享
     *
     * @param platform
     * @param content
     * @param title
     * @param url
     * @param logo
     */
    public static void onShareContent(int platform, String content, String title, String url, String logo,PlatformActionListener shareListener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(content);
        sp.setUrl(url);
        // logo must not be null, because equals is called on it. An empty string falls back to the
        // app launcher icon, which is decoded into a Bitmap.
        if(!logo.equals("")) {
            sp.setImageUrl(logo);
        }else {
            sp.setImageData(BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_launcher));
        }
        // The web page type makes the title, text and URL set above the main content of the share,
        // with the image used as its thumbnail.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        onPlatFormShare(sp, platform, shareListener);
    }


    /**
     * 平台分享
     *
     * @param sp
     * @param platform
     */
    public static void onPlatFormShare(Platform.ShareParams sp, int platform,PlatformActionListener shareListener) {
        // The name starts empty and is overwritten only for codes 1, 3, 4 and 5.
        String platFormName = "";
        if (platform == SHARE_PLATFORM_CODE_ONE) {
            platFormName = SinaWeibo.NAME;
        }else if (platform == SHARE_PLATFORM_CODE_TWO) {
            platFormName = "";
        } else if (platform == SHARE_PLATFORM_CODE_THREE) {
            platFormName = Wechat.NAME;
        } else if (platform == SHARE_PLATFORM_CODE_FOUR) {
            platFormName = WechatMoments.NAME;
        } else if (platform == SHARE_PLATFORM_CODE_FIVE) {
            platFormName = QQ.NAME;
        }

        Platform pf = ShareSDK.getPlatform(platFormName);
        // The listener is attached before share is called, so the result of this share reaches it.
        pf.setPlatformActionListener(shareListener);
        pf.share(sp);
    }

}

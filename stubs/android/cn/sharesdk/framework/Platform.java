/*
 * Stand-in for ShareSDK's Platform: no social network or client app here. Showing the user
 * signs in with a local test identity, and sharing sends nothing; both report onComplete to the
 * listener on the main thread.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Locale;

public abstract class Platform {

    /** Share type: an image. */
    public static final int SHARE_IMAGE = 2;
    /** Share type: a web page with title, text, url and image. */
    public static final int SHARE_WEBPAGE = 4;

    /** Action code passed to the listener for showUser. */
    private static final int ACTION_USER_INFO = 8;
    /** Action code passed to the listener for share. */
    private static final int ACTION_SHARE = 9;

    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.db = new PlatformDb(name);
    }

    /**
     * @return true once the user has signed in and the account was not removed since
     */
    public boolean isAuthValid() {
        return db.isValid();
    }

    /**
     * Signs the user out. There are no cookies here, so the flag changes nothing.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Signs in with the local test identity if needed, then reports the user's openid, nickname
     * and icon through onComplete on the main thread. The account argument is not used.
     */
    public void showUser(String account) {
        if (!db.isValid()) {
            String name = db.getPlatformNname();
            db.signIn("local_" + name.toLowerCase(Locale.US) + "_openid", "Local Test User", "");
        }
        final HashMap<String, Object> user = new HashMap<>();
        user.put("openid", db.getUserId());
        user.put("nickname", db.getUserName());
        user.put("icon", db.getUserIcon());
        final PlatformActionListener target = listener;
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onComplete(Platform.this, ACTION_USER_INFO, user);
                }
            }
        });
    }

    /**
     * Sends nothing; reports onComplete with an empty result on the main thread.
     */
    public void share(ShareParams params) {
        final PlatformActionListener target = listener;
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Every listener call runs on the main thread here; ShareSDK calls its listener from a worker
     * thread, so listener code that touches views directly works here but not with the SDK.
     */
    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The content of one share.
     */
    public static class ShareParams {
        private String text;
        private String title;
        private String url;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;
        private int shareType;
        private String wxUserName;
        private String wxPath;
        private int wxMiniProgramType;

        public ShareParams() {
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            this.wxMiniProgramType = wxMiniProgramType;
        }
    }
}

/*
 * Runs third-party login through ShareSDK as a single shared instance. authorize either reports
 * success at once for an already authorized platform, or registers this object as the platform
 * listener and calls showUser. Each outcome is packed into a ShareMessage whose arg1 is 1, 0 or -1
 * and sent through an Android Handler. On that handler's thread, sendShareMessage shows toasts and
 * calls the registered AuthLoginCallBack. The callback and the context are shared fields: the
 * context comes from the latest authorize call, and the cancel and error branches call the
 * callback without a null check, so it must be set before those results arrive.
 */
package com.dorvefen.reader.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.dorvefen.reader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthLogin implements PlatformActionListener {
    /**
     * This is the only what value that sendShareMessage handles; messages with any other what are
     * dropped.
     */
    private static final int AUTO_LOGIN_CALL_BACK = 0xFF9B;
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still get one
     * instance.
     */
    private static AuthLogin instance;
    private AuthLoginCallBack callBack;
    private Context context;

    public static synchronized AuthLogin getInstance() {
        if (instance == null) {
            instance = new AuthLogin();
        }
        return instance;
    }

    /**
     * @param platfomName
     * @return true 表示已经授权
     */
    public static boolean isAuthValid(String platfomName) {
        // A null or empty name returns false without asking ShareSDK.
        return TextUtils.isEmpty(platfomName) ? false : ShareSDK.getPlatform(platfomName).isAuthValid();
    }

    /**
     * 授权
     *
     * @param platfomName
     */
    public void authorize(Context context, String platfomName) {
        if (platfomName == null) {
            return;
        }
        if(context == null) {
            return;
        }
        // Kept for the toasts in sendShareMessage; each authorize call replaces it.
        this.context =context;
        Platform plat = ShareSDK.getPlatform(platfomName);
        // An already valid authorization skips showUser and posts the same success message
        // onComplete would, with the platform as obj.
        if (plat.isAuthValid()) {
            ShareMessage shareMessage = new ShareMessage();
            shareMessage.what = AUTO_LOGIN_CALL_BACK;
            shareMessage.arg1 = 1;
            shareMessage.obj = plat;
            onHanderMessage(shareMessage);
            return;
        }
        // The listener is set before showUser, so onComplete, onError and onCancel for this
        // request reach this object.
        plat.setPlatformActionListener(this);
        plat.showUser(null);
    }

    /**
     * 移除授权
     *
     * @param platfomName
     */
    public void removeAuthorize(String platfomName) {
        if (platfomName == null) {
            return;
        }
        Platform plat = ShareSDK.getPlatform(platfomName);
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
    }

    public interface AuthLoginCallBack {
        public void authLoginSuccess(PlatformDb platformDb);

        public void authLoginCancel();

        public void authLoginFail(Throwable t);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Every field returned by the platform is logged at error level before success is posted.
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            Log.e("onComplete", entry.getKey() + "---->" + entry.getValue());
        }
        ShareMessage shareMessage = new ShareMessage();
        shareMessage.what = AUTO_LOGIN_CALL_BACK;
        shareMessage.arg1 = 1;
        shareMessage.obj = platform;
        onHanderMessage(shareMessage);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ShareMessage shareMessage = new ShareMessage();
        shareMessage.what = AUTO_LOGIN_CALL_BACK;
        shareMessage.arg1 = -1;
        List<Object> objects = new ArrayList<Object>();
        // The error payload is a list read by position in sendShareMessage: index 0 is the
        // platform name, index 1 the throwable.
        objects.add(platform.getDb().getPlatformNname());
        objects.add(throwable);
        shareMessage.obj = objects;
        onHanderMessage(shareMessage);
        // The account is removed after an error, so the next authorize call cannot take the
        // already-authorized shortcut.
        platform.removeAccount(true);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ShareMessage shareMessage = new ShareMessage();
        shareMessage.what = AUTO_LOGIN_CALL_BACK;
        // A cancel message carries no obj, only arg1 = 0.
        shareMessage.arg1 = 0;
        onHanderMessage(shareMessage);
    }

    public void setAuthLoginCallBack(AuthLoginCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The fields are copied into an Android Message so that the result is handled on the handler's
     * looper thread, not on the caller's thread.
     */
    public void onHanderMessage(ShareMessage msg) {
        Message message = handler.obtainMessage();
        message.what = msg.what;
        message.arg1 = msg.arg1;
        message.obj = msg.obj;
        handler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShareMessage shareMessage = new ShareMessage();
            shareMessage.arg1 = msg.arg1;
            shareMessage.obj = msg.obj;
            shareMessage.what = msg.what;
            sendShareMessage(shareMessage);
        }
    };


    public void sendShareMessage(ShareMessage msg) {
        switch (msg.what) {
            case AUTO_LOGIN_CALL_BACK:
                switch (msg.arg1) {
                    case 1:
                        // Success is the only branch that checks callBack for null.
                        if (callBack != null) {
                            Platform platform = (Platform) msg.obj;
                            callBack.authLoginSuccess(platform.getDb());
                        }
                        break;
                    case 0:
                        Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show();
                        callBack.authLoginCancel();
                        break;
                    case -1:
                        List<Object> objects = (List<Object>) msg.obj;
                        String platName = (String) objects.get(0);
                        Throwable t = (Throwable) objects.get(1);
                        // Exceptions are matched by simple class name. For example, a
                        // WechatClientNotExistException shows the Wechat-client-unavailable string
                        // instead of the generic failure text.
                        String expName = t.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(expName)
                                || "WechatTimelineNotSupportedException"
                                .equals(expName)) {
                            Toast.makeText(context, R.string.ssdk_wechat_client_inavailable, Toast.LENGTH_SHORT).show();
                        } else if ("GooglePlusClientNotExistException".equals(expName)) {
                            Toast.makeText(context, R.string.ssdk_google_plus_client_inavailable, Toast.LENGTH_SHORT).show();
                        } else if ("QQClientNotExistException".equals(expName)) {
                            Toast.makeText(context, R.string.ssdk_qq_client_inavailable, Toast.LENGTH_SHORT).show();
                        } else {
                            // The generic failure toast shows Chinese names for Wechat and Sina
                            // Weibo and the raw platform name for any other platform.
                            if (Wechat.NAME.equals(platName)) {
                                platName = "微信";
                            } else if (SinaWeibo.NAME.equals(platName)) {
                                platName = "微博";
                            }
                            Toast.makeText(context, platName + "授权失败", Toast.LENGTH_SHORT).show();
                        }
                        // The callback gets the throwable whichever toast was shown.
                        callBack.authLoginFail((Throwable) objects.get(1));
                        break;
                }
                break;
        }

    }
}

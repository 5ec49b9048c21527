/*
 * Wraps the JPush client for stopping and resuming push, reading the registration id and binding a
 * user alias. An alias request is never sent directly: setAlias posts a message to the shared
 * static handler, and the handler calls setAliasAndTags with the shared static callback. When the
 * callback gets code 6002 it posts the same alias back to the handler after a delay, so the retry
 * goes through the same path as the first attempt. The handler and callback are process-wide
 * statics, shared by every caller.
 */
package com.dorvefen.reader.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorvefen.reader.app.App;

import java.util.Set;

/**
 * 推送 工具类
 */

public class JPushUtils {
    private static final String TAG = "JPushUtils";
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Only code 0 counts as success and only 6002 is retried; every other code is just logged at
     * error level and the alias stays unset.
     */
    private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 1000 * 60 = 60000 ms. The alias that came back in the result is re-queued,
                    // and each further 6002 queues it again, with no count kept between tries.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS,alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private static final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // Tags are passed as null, so only the alias from the message is sent.
                    JPushInterface.setAliasAndTags(App.getContext(), (String)msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }

        ;
    };


    public static void resumePush(){
        // Resume is requested only when JPush reports push as stopped.
        if(JPushInterface.isPushStopped(App.getContext())) {
            JPushInterface.resumePush(App.getContext());
        }
    }

    public static void stopJPush() {
        JPushInterface.stopPush(App.getContext());
    }

    public static void uploadRegId(Context context){
        String regId = JPushInterface.getRegistrationID(context);
        if (TextUtils.isEmpty(regId)) {
            return;
        }
    }

    /**
     * A null or empty registration id is turned into "", so callers always get a non-null string.
     */
    public static String getRegistrationID() {
        String regId = JPushInterface.getRegistrationID(App.getContext());
        if (TextUtils.isEmpty(regId)) {
            regId = "";
        }
        return regId;
    }

    public static void setAlias(String userId){
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS,userId));
    }

}

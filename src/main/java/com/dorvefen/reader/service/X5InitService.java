/*
 * An IntentService that starts Tencent X5 WebView initialization from its worker thread each time
 * it receives an intent, and logs the view-init result through the callback field.
 */
package com.dorvefen.reader.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.galsatra.baselibs.utils.LogUtils;
import com.tencent.smtt.sdk.QbSdk;

public class X5InitService extends IntentService {

    private static final String TAG = "X5InitService";

    public X5InitService() {
        super("X5InitService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        QbSdk.initX5Environment(getApplicationContext(), callback);
    }

    /**
     * Only onViewInitFinished does anything, logging its boolean result; core-init completion is
     * ignored.
     */
    QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {

        @Override
        public void onViewInitFinished(boolean arg0) {
            // x5内核初始化完成回调
            LogUtils.d(" onViewInitFinished is " + arg0);
        }

        @Override
        public void onCoreInitFinished() {

        }
    };
}

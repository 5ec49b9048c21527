/*
 * Stand-in for the Tencent X5 (TBS) SDK's QbSdk: no X5 kernel here, so initialisation finishes
 * at once and reports that the system WebView is used.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    /**
     * Answers the callback on the calling thread: the core init finishes, then the view init
     * reports false because no X5 kernel is loaded.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    public interface PreInitCallback {

        void onCoreInitFinished();

        /**
         * @param isX5Core true when the X5 kernel is in use, false when the system WebView is
         */
        void onViewInitFinished(boolean isX5Core);
    }
}

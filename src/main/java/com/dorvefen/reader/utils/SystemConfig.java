/*
 * Configures the Logger once per process, tagging output with the package name and gating every
 * line on AppConfig.DEBUG.
 */
package com.dorvefen.reader.utils;

import android.content.Context;

import com.dorvefen.reader.app.AppConfig;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * Process-wide setup run once from App.onCreate.
 */
public class SystemConfig {

    private static boolean initialized;

    /**
     * Sets up the Logger used by the dialogs; it prints only in the dev environment
     * (AppConfig.DEBUG). Later calls do nothing.
     */
    public static synchronized void init(Context context) {
        // The flag, checked under the class lock, adds the adapter only once, so log lines are not
        // printed twice.
        if (initialized) {
            return;
        }
        initialized = true;
        PrettyFormatStrategy strategy = PrettyFormatStrategy.newBuilder()
                .tag(context.getPackageName())
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(strategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Read on each log call, ignoring priority and tag, so every level prints while
                // DEBUG is true and nothing prints otherwise.
                return AppConfig.DEBUG;
            }
        });
    }
}

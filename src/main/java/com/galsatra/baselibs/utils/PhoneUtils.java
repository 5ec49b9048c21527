/*
 * Produces a device identifier string, preferring the system ANDROID_ID and never throwing.
 */
package com.galsatra.baselibs.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.galsatra.baselibs.app.BaseApplication;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * description: 设备信息
 */
public class PhoneUtils {

    /**
     * 设备标识：有Application时为ANDROID_ID；没有（例如在Application创建前被调用）或读取失败时，
     * 用设备型号信息生成一个稳定的UUID。不会抛出异常。
     */
    public static String getDeviceId() {
        Context context = BaseApplication.getContext();
        if (context != null) {
            try {
                // Settings access can throw at runtime; any such error falls back to the
                // build-based id.
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(androidId)) {
                    return androidId;
                }
            } catch (RuntimeException e) {
                // fall through to the build based id
            }
        }
        // These fields are the same on every unit of one model, so the fallback id is shared by
        // identical devices and stays stable across calls.
        String build = Build.BRAND + Build.MODEL + Build.DEVICE + Build.BOARD + Build.HARDWARE + Build.PRODUCT;
        // nameUUIDFromBytes gives a name-based type 3 UUID, so equal input always yields the same
        // string.
        return UUID.nameUUIDFromBytes(build.getBytes(Charset.forName("UTF-8"))).toString();
    }
}

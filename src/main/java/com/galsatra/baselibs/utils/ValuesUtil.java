/*
 * Reads colors, dimensions and strings from resources, and whole asset files as text.
 */
package com.galsatra.baselibs.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * description: 读取资源与assets
 */
public class ValuesUtil {

    public static int getColorResources(Context context, int colorRes) {
        // ContextCompat picks the right color lookup for the running API level.
        return ContextCompat.getColor(context, colorRes);
    }

    public static float getDimensResources(Context context, int dimenRes) {
        // Returns pixels as a float for the current density, not the raw dp value.
        return context.getResources().getDimension(dimenRes);
    }

    public static String getStringResources(Context context, int stringRes) {
        return context.getResources().getString(stringRes);
    }

    /**
     * 以UTF-8读取assets中的文件；读取失败时返回""
     */
    public static String readAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            // The whole file is buffered in memory, read in 8 KB chunks until read returns -1.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // UTF-8 decoding happens once at the end, so multi-byte characters split across chunks
            // still decode correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Any IOException, including a missing file, gives an empty string.
            return "";
        } finally {
            // Closing in finally runs on both success and failure; close errors are ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

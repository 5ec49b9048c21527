/*
 * Deletes named cache subfolders recursively, and derives MIME types and extensions from file
 * names. Both extension helpers share extensionOf, which looks only at the last path segment.
 */
package com.galsatra.baselibs.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * description: 文件工具
 */
public class FileUtils {

    /**
     * 删除缓存目录（内部和外部缓存）下名为dirName的目录
     */
    public static void cleanCache(Context context, String dirName) {
        // The directory itself is removed, not only its contents.
        deleteFile(new File(context.getCacheDir(), dirName));
        // The external cache can be null when external storage is unavailable, hence the check.
        File externalCache = context.getExternalCacheDir();
        if (externalCache != null) {
            deleteFile(new File(externalCache, dirName));
        }
    }

    /**
     * 根据路径的扩展名得到MIME类型，例如 "a.mp4" 为 "video/mp4"；无法识别时按图片 "image/jpeg" 处理
     */
    public static String fileToType(String path) {
        String extension = extensionOf(path);
        // The extension is lowercased first, so a.MP4 maps the same as a.mp4.
        String mime = extension.isEmpty() ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mime == null ? "image/jpeg" : mime;
    }

    /**
     * 文件后缀（含点），例如 ".jpg"；没有后缀时为""
     */
    public static String getFileType(File file) {
        String extension = extensionOf(file == null ? null : file.getName());
        return extension.isEmpty() ? "" : "." + extension;
    }

    private static String extensionOf(String path) {
        if (path == null) {
            return "";
        }
        // Only the last segment counts, so a dot in a folder name such as dir.v2/file gives no
        // extension.
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // A trailing dot yields no extension; for archive.tar.gz only gz is returned.
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.US);
    }

    private static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are deleted first because File.delete only removes empty
                    // directories.
                    deleteFile(child);
                }
            }
        }
        // The boolean result is ignored, so a file that cannot be deleted stays without any error.
        file.delete();
    }
}

/*
 * Stand-in for the PictureSelector library's PictureMimeType: the media kinds a picker is opened
 * for, and the kind of a file told from its name.
 */
package com.luck.picture.lib.config;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /**
     * The MIME type of a file from its extension, e.g. "image/jpeg"; null when unknown.
     */
    public static String fileToType(String path) {
        String name = path == null ? "" : path;
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return null;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.US);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * {@link #ofImage()} or {@link #ofVideo()} for a MIME type such as "video/mp4", else
     * {@link #ofAll()}.
     */
    public static int mimeTypeOf(String pictureType) {
        if (pictureType == null) {
            return ofAll();
        }
        if (pictureType.startsWith("image")) {
            return ofImage();
        }
        if (pictureType.startsWith("video")) {
            return ofVideo();
        }
        return ofAll();
    }
}

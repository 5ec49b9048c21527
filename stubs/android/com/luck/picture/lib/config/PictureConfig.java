/*
 * Stand-in for the PictureSelector library's PictureConfig: the request code and the Intent extras
 * its activities exchange.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** The request code pickers are usually started with. */
    public static final int CHOOSE_REQUEST = 188;

    /** ArrayList of LocalMedia: what the picker returns. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    /** ArrayList of LocalMedia: what a preview shows. */
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";
    /** String: the video a player plays. */
    public static final String EXTRA_VIDEO_PATH = "video_path";
    /** int: one of the PictureMimeType kinds. */
    public static final String EXTRA_MIME_TYPE = "mimeType";
    public static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    /** boolean: opened for the camera (one capture) instead of the gallery. */
    public static final String EXTRA_CAMERA = "camera";
    /** int: style resource the activities are themed with; 0 for their own theme. */
    public static final String EXTRA_THEME_STYLE = "themeStyle";
    /** String: folder the stand-in picker lists instead of the app's external Pictures folder. */
    public static final String EXTRA_DIRECTORY = "directory";

    private PictureConfig() {
    }
}

/*
 * Stand-in for the PictureSelector library's entry point. There is no device gallery or camera
 * here: a picker opened with openGallery/openCamera is PictureSelectorActivity of this stand-in,
 * which lists the picture and video files of a folder and returns the chosen ones.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final WeakReference<Activity> activity;

    private PictureSelector(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * @param mimeType PictureMimeType.ofImage(), ofVideo() or ofAll()
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    /**
     * No camera here: the picker stands in for the capture and returns one existing file.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * A model for a preview, themed with the given style.
     */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, PictureMimeType.ofAll(), false).themeStyle(themeStyleId);
    }

    /**
     * Plays one video (a file path or URL) in PictureVideoPlayActivity.
     */
    public void externalPictureVideo(String path) {
        Activity host = getActivity();
        if (host == null) {
            return;
        }
        Intent intent = new Intent(host, PictureVideoPlayActivity.class);
        intent.putExtra(PictureConfig.EXTRA_VIDEO_PATH, path);
        host.startActivity(intent);
    }

    /**
     * The media a picker returned; empty when there is none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            ArrayList<LocalMedia> list = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (list != null) {
                result.addAll(list);
            }
        }
        return result;
    }

    /**
     * The result Intent a picker answers with, holding the given media.
     */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION,
                new ArrayList<>(data));
    }

    Activity getActivity() {
        return activity.get();
    }
}

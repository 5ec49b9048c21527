/*
 * Stand-in for the PictureSelector library's PictureSelectionModel: the options of one picker or
 * preview, and starting it.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    private int themeStyleId;
    private int maxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /**
     * The most files the gallery lets the user choose (9 unless set); the camera returns one.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Starts the picker; its answer comes to the activity's onActivityResult with this request
     * code and, when the user chose something, RESULT_OK and data for
     * {@link PictureSelector#obtainMultipleResult(Intent)}.
     */
    public void forResult(int requestCode) {
        Activity host = selector.getActivity();
        if (host == null) {
            return;
        }
        Intent intent = new Intent(host, PictureSelectorActivity.class);
        intent.putExtra(PictureConfig.EXTRA_MIME_TYPE, mimeType);
        intent.putExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, camera ? 1 : Math.max(1, maxSelectNum));
        intent.putExtra(PictureConfig.EXTRA_CAMERA, camera);
        intent.putExtra(PictureConfig.EXTRA_THEME_STYLE, themeStyleId);
        host.startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the pictures (paths or URLs) one page each, starting at position.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Activity host = selector.getActivity();
        if (host == null || medias == null || medias.isEmpty()) {
            return;
        }
        Intent intent = new Intent(host, PictureExternalPreviewActivity.class);
        intent.putParcelableArrayListExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST, new ArrayList<>(medias));
        intent.putExtra(PictureConfig.EXTRA_POSITION, position);
        intent.putExtra(PictureConfig.EXTRA_THEME_STYLE, themeStyleId);
        host.startActivity(intent);
    }
}

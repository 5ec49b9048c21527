/*
 * Lets a screen pick pictures, or record a video, and upload them. A sheet offers gallery and
 * camera, PictureSelector returns the chosen files through onActivityResult, one request fetches
 * the upload token and file address, and the files then upload one at a time. The view, lifecycle
 * provider and listener of the last sheet are kept in fields, because the picker's result arrives
 * only later. The token and address are stored in AppConfig and read back by each upload and by
 * fileUrl.
 */
package com.dorvefen.reader.ui.base;

import android.content.Intent;

import com.dorvefen.reader.app.AppConfig;
import com.dorvefen.reader.call.UploadPicListener;
import com.dorvefen.reader.data.entity.main.QiniuTokenBean;
import com.dorvefen.reader.data.repository.RetrofitUtils;
import com.dorvefen.reader.dialog.ActionSheetDialog;
import com.dorvefen.reader.utils.qiniu.OnQiNiuUploadListener;
import com.dorvefen.reader.utils.qiniu.QiNiuManager;
import com.galsatra.baselibs.mvp.BasePresenter;
import com.galsatra.baselibs.mvp.IView;
import com.galsatra.baselibs.net.BaseHttpResult;
import com.galsatra.baselibs.net.BaseObserver;
import com.galsatra.baselibs.rx.RxSchedulers;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * description: 选图（或视频）并上传到七牛的Activity基类。
 * 底部菜单选相册或拍照（视频菜单另有拍视频），选中的文件在取到七牛token后逐个上传，
 * 每个文件的进度和结果交给UploadPicListener：onUploadInfo(key, 是否成功, 文件地址)，失败时key为""、第三个参数为错误信息。
 */
public abstract class BasePhotoMvpActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    /** At most this many videos in one set of media. */
    private static final int MAX_VIDEO_COUNT = 1;
    /** QiNiuManager upload types. */
    private static final int UPLOAD_IMAGE = 1;
    /**
     * Types passed to QiNiuManager.startUpload: a video gets UPLOAD_VIDEO, anything else gets
     * UPLOAD_IMAGE.
     */
    private static final int UPLOAD_VIDEO = 2;

    /**
     * Set by each showSheet call and read in onActivityResult; a second sheet replaces the first
     * one's targets.
     */
    private IView uploadView;
    private LifecycleProvider uploadProvider;
    private UploadPicListener uploadListener;

    /**
     * Picks one picture (gallery or camera) and uploads it.
     */
    public void showActionSheetDialog(IView view, LifecycleProvider provider, UploadPicListener listener) {
        showMoreLitActSheetDialog(view, provider, listener, 1);
    }

    /**
     * Picks up to maxCount pictures from the gallery (or one from the camera) and uploads them.
     */
    public void showMoreLitActSheetDialog(IView view, LifecycleProvider provider, UploadPicListener listener, int maxCount) {
        // maxCount limits only the gallery; the camera always returns a single shot.
        showSheet(view, provider, listener, maxCount, false);
    }

    /**
     * As showMoreLitActSheetDialog; the sheet also offers a video while the media hold fewer than
     * one video (videoCount is how many they hold).
     */
    public void showMoreLitActSheetVideoDialog(int videoCount, IView view, LifecycleProvider provider, UploadPicListener listener, int maxCount) {
        // With MAX_VIDEO_COUNT at 1, the video entry appears only when videoCount is 0 or less.
        showSheet(view, provider, listener, maxCount, videoCount < MAX_VIDEO_COUNT);
    }

    private void showSheet(IView view, LifecycleProvider provider, UploadPicListener listener, int maxCount, boolean withVideo) {
        uploadView = view;
        uploadProvider = provider;
        uploadListener = listener;
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.setActionListener(new ActionSheetDialog.ActionListener() {
            @Override
            public void gallery() {
                // All three choices use the same request code, so onActivityResult handles them
                // alike.
                PictureSelector.create(BasePhotoMvpActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxCount)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void camera() {
                PictureSelector.create(BasePhotoMvpActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        if (withVideo) {
            // The video entry stays hidden unless it is turned on here.
            dialog.setVideoVisible();
            dialog.setActionVideoListener(() -> PictureSelector.create(BasePhotoMvpActivity.this)
                    .openCamera(PictureMimeType.ofVideo())
                    .forResult(PictureConfig.CHOOSE_REQUEST));
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: the picker's request code, a confirmed result, and a
        // listener from an earlier sheet; a cancelled pick does nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && uploadListener != null) {
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            // An empty selection makes no token request.
            if (!media.isEmpty()) {
                upload(media, uploadView, uploadProvider, uploadListener);
            }
        }
    }

    /**
     * Gets an upload token (and the address the files are served from), then uploads the files one
     * after another.
     */
    private void upload(final List<LocalMedia> media, IView view, LifecycleProvider provider, final UploadPicListener listener) {
        // A fresh token is requested for each batch, bound to the given provider's lifecycle.
        RetrofitUtils.getHttpService().uploadHead()
                .compose(RxSchedulers.applySchedulers(provider))
                .subscribe(new BaseObserver<QiniuTokenBean>(view) {
                    @Override
                    public void onSuccess(BaseHttpResult<QiniuTokenBean> result) {
                        QiniuTokenBean bean = result.getData();
                        // Without token data the user sees a toast and the listener is never
                        // called.
                        if (bean == null) {
                            showToast("上传失败");
                            return;
                        }
                        // Kept in shared statics that uploadFrom and fileUrl read for the whole
                        // batch.
                        AppConfig.QiNiuToken = bean.getToken();
                        AppConfig.QiNiuUrl = bean.getUrl();
                        uploadFrom(media, 0, listener);
                    }

                    @Override
                    public void onFailure(String message, boolean netWorkError, int code) {
                        showToast(message);
                    }
                });
    }

    private void uploadFrom(final List<LocalMedia> media, final int index, final UploadPicListener listener) {
        // Past the last file the chain simply stops; there is no separate call for the end of the
        // batch.
        if (index >= media.size()) {
            return;
        }
        LocalMedia item = media.get(index);
        // Compared against PictureSelector's video type; for example, a gallery photo goes up as
        // UPLOAD_IMAGE.
        int type = item.getMimeType() == PictureMimeType.ofVideo() ? UPLOAD_VIDEO : UPLOAD_IMAGE;
        // A new listener is set for each file before its upload starts.
        QiNiuManager.init().setOnUploadListener(new OnQiNiuUploadListener() {
            @Override
            public void onUploadProgress(String key, int percent) {
                listener.onUploadProgress(key, percent);
            }

            @Override
            public void onUploadInfo(String key, ResponseInfo info, JSONObject response) {
                if (info != null && info.isOK()) {
                    listener.onUploadInfo(key, true, fileUrl(key));
                } else {
                    // On failure the key is empty and the message is the text of info, which is
                    // "null" when info itself is null.
                    listener.onUploadInfo("", false, String.valueOf(info));
                }
                // The next file starts only from this callback, so uploads never overlap and keep
                // the picker's order; a failed file moves on as well.
                uploadFrom(media, index + 1, listener);
            }
        }).startUpload(AppConfig.QiNiuToken, new File(item.getPath()), type);
    }

    /**
     * Where an uploaded file is served from: AppConfig.QiNiuUrl followed by its key.
     */
    private static String fileUrl(String key) {
        // Examples: base "cdn" with key "k1" gives "cdn/k1"; base "cdn/" also gives "cdn/k1"; a
        // null or empty base gives just "k1".
        String base = AppConfig.QiNiuUrl == null ? "" : AppConfig.QiNiuUrl;
        if (base.isEmpty() || base.endsWith("/")) {
            return base + key;
        }
        return base + "/" + key;
    }
}

/*
 * Wraps a single Qiniu UploadManager, built once with fixed chunking and timeout settings, to
 * upload an image or video file under a generated key. Callers get the shared instance from
 * init(), may register a listener with setOnUploadListener, and then call startUpload with an
 * upload token, the file and a type code. The SDK's progress and completion callbacks go to inner
 * handler classes, which forward them to whichever listener is registered when they fire. All
 * uploads share that one listener field, so registering a new listener also redirects callbacks
 * from uploads still in progress.
 */
package com.dorvefen.reader.utils.qiniu;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.galsatra.baselibs.utils.FileUtils;

import java.io.File;

import org.json.JSONObject;

public class QiNiuManager {
    private UploadManager uploadManager;
    /**
     * Lazily created shared instance; every public method returns it so calls can be chained.
     */
    private static QiNiuManager instance;
    /**
     * Key prefixes for images and videos; getKey and getVideoKey add a "/" only if the prefix
     * lacks one.
     */
    private String fileDir = "image/";
    private String fileVedioDir = "vedio/";
    private OnQiNiuUploadListener listener;

    private QiNiuManager(){
        // 262144 bytes is 256 KiB per chunk, and 524288 bytes (512 KiB) is the size above which
        // the SDK uploads in chunks instead of a single request.
        final int chunkSize = 262144;
        final int putThreshhold = 524288;

        Configuration config = new Configuration.Builder()
                .chunkSize(chunkSize)
                .putThreshhold(putThreshhold)
                .connectTimeout(10)
                .responseTimeout(60)
                .build();
        uploadManager = new UploadManager(config);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static QiNiuManager init(){
        if(instance == null){
            instance = new QiNiuManager();
        }
        return instance;
    }

    /**
     * type 1 uploads under an image key and type 2 under a video key; any other value starts no
     * upload, so no callback ever fires. For example, if getFileType returned ".jpg" for type 1,
     * the key would be "image/img_<millis>.jpg".
     */
    public QiNiuManager startUpload(String qiniutoken,File filePath,int type){
        String type_ = FileUtils.getFileType(filePath);
        if(type==1){
            // The options carry no extra params or MIME type and disable the CRC check; they
            // supply the progress handler and a cancellation signal that never cancels.
            uploadManager.put(filePath, getKey(type_),qiniutoken, new UploadInfoListener(), new UploadOptions(
                    null, null, false, new UploadProgressListener(), new UploadCancelListener()));
        }else if(type==2){
            uploadManager.put(filePath, getVideoKey(type_),qiniutoken, new UploadInfoListener(), new UploadOptions(
                    null, null, false, new UploadProgressListener(), new UploadCancelListener()));
        }
        return instance;
    }

    private String getKey(String type) {
        // The key is the prefix, the current epoch millisecond and the extension joined together,
        // so uniqueness depends on the timestamp alone.
        String name = "img_"+System.currentTimeMillis()+type;
        if(!TextUtils.isEmpty(fileDir)) {
            if (fileDir.endsWith("/")) {
                name = fileDir + name;
            } else {
                name = fileDir + "/" + name;
            }
        }
        return name;
    }

    private String getVideoKey(String type) {
        String name = "ved_"+System.currentTimeMillis()+type;
        if(!TextUtils.isEmpty(fileVedioDir)) {
            if (fileVedioDir.endsWith("/")) {
                name = fileVedioDir + name;
            } else {
                name = fileVedioDir + "/" + name;
            }
        }
        return name;
    }

    /**
     * Replaces any previously registered listener; passing null silences all further callbacks.
     */
    public QiNiuManager setOnUploadListener(OnQiNiuUploadListener listener){
        this.listener = listener;
        return instance;
    }

    class UploadCancelListener implements UpCancellationSignal {
        @Override
        public boolean isCancelled() {
            return false;
        }
    }

    class UploadProgressListener implements UpProgressHandler {
        @Override
        public void progress(String key, double percent) {
            if(listener != null){
                listener.onUploadProgress(key,(int)(percent * 100));
            }
        }
    }

    class UploadInfoListener implements UpCompletionHandler {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if(listener != null){
                listener.onUploadInfo(key,info,response);
            }
        }
    }
}

package com.dorvefen.reader.call;

/**
 * Results are matched to uploads by key; percent is a 0-100 value.
 */
public interface UploadPicListener {
    /**
     * 上传进度回调
     * key
     * percent 上传百分比
     */
     void onUploadProgress(String key,int percent);
    /**
     * 上传结果回调
     * key
     * isSuccess true 上传成功
     * info 上传情况信息
     */
     void onUploadInfo(String key,boolean isSuccess,String info);
}

/*
 * Callback contract through which upload progress percentages and the final upload result are
 * reported, each tagged with the object key.
 */
package com.dorvefen.reader.utils.qiniu;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface OnQiNiuUploadListener {
    void onUploadProgress(String key, int percent);

    void onUploadInfo(String key, ResponseInfo info, JSONObject response);
}

/*
 * Stand-in for the Qiniu SDK's UpCompletionHandler: no Qiniu service here; the stand-in
 * UploadManager calls it on the main thread once the local copy is done or has failed.
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    /**
     * @param response {"key":..., "hash":...} on success, null on failure
     */
    void complete(String key, ResponseInfo info, JSONObject response);
}

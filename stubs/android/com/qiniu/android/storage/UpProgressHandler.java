/*
 * Stand-in for the Qiniu SDK's UpProgressHandler: no Qiniu service here; the stand-in
 * UploadManager reports 1.0 once the local copy is done.
 */
package com.qiniu.android.storage;

public interface UpProgressHandler {

    /**
     * @param percent 0.0 to 1.0
     */
    void progress(String key, double percent);
}

/*
 * Stand-in for the Qiniu SDK's UpCancellationSignal: no Qiniu service here; the stand-in
 * UploadManager asks it once, before copying.
 */
package com.qiniu.android.storage;

public interface UpCancellationSignal {

    boolean isCancelled();
}

/*
 * Stand-in for the Qiniu SDK's ResponseInfo: no Qiniu service here; it describes the outcome
 * of the stand-in UploadManager's local copy.
 */
package com.qiniu.android.http;

public final class ResponseInfo {

    /** The file was stored. */
    public static final int OK = 200;
    /** The cancellation signal said cancelled before the copy began. */
    public static final int CANCELLED = -2;
    /** The file could not be read or stored. */
    public static final int FILE_ERROR = -3;

    public final int statusCode;
    /** Null on success. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == OK && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo statusCode:" + statusCode + ", error:" + error + "}";
    }
}

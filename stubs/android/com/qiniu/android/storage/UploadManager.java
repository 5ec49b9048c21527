/*
 * Stand-in for the Qiniu SDK's UploadManager: no Qiniu service here. put copies the file into
 * the app's files dir (a temp dir when there is no app) under qiniu/<key>, then reports progress
 * 1.0 and completes with {"key":..., "hash":<SHA-1 hex>} on the main thread. The token is not
 * checked.
 */
package com.qiniu.android.storage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Unlike Qiniu's UploadManager, whose put returns at once and uploads in the background, put here
 * blocks until the copy ends.
 */
public final class UploadManager {

    private static final String STORE_DIR = "qiniu";

    /**
     * Never read here; in Qiniu's SDK it sets the chunking and the timeouts.
     */
    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /**
     * Copies the file on the calling thread; the callbacks are posted to the main thread.
     *
     * @param key the stored name, may contain '/'
     */
    public void put(File file, String key, String token, UpCompletionHandler completionHandler,
                    UploadOptions options) {
        UpProgressHandler progressHandler = options != null ? options.progressHandler : null;
        UpCancellationSignal cancellationSignal = options != null ? options.cancellationSignal : null;

        // The signal is asked only here; Qiniu's SDK also checks it during the upload, so a later
        // cancel stops the upload there but has no effect here.
        if (cancellationSignal != null && cancellationSignal.isCancelled()) {
            finish(key, progressHandler, completionHandler,
                    new ResponseInfo(ResponseInfo.CANCELLED, "cancelled by user"), null);
            return;
        }
        try {
            String hash = copyAndHash(file, new File(storeDir(), key));
            JSONObject response = new JSONObject();
            response.put("key", key);
            // A lower-case SHA-1 hex digest, not the etag-style hash that the Qiniu service
            // returns.
            response.put("hash", hash);
            finish(key, progressHandler, completionHandler, new ResponseInfo(ResponseInfo.OK, null), response);
        } catch (IOException | JSONException e) {
            finish(key, progressHandler, completionHandler,
                    new ResponseInfo(ResponseInfo.FILE_ERROR, e.toString()), null);
        }
    }

    private static void finish(final String key, final UpProgressHandler progressHandler,
                               final UpCompletionHandler completionHandler, final ResponseInfo info,
                               final JSONObject response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (info.isOK() && progressHandler != null) {
                    progressHandler.progress(key, 1.0);
                }
                if (completionHandler != null) {
                    completionHandler.complete(key, info, response);
                }
            }
        });
    }

    /**
     * The running application's files dir, found through ActivityThread because no Context is
     * passed in; the temp dir when there is none.
     */
    private static File storeDir() {
        File base = null;
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                base = ((Context) app).getFilesDir();
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            base = null;
        }
        if (base == null) {
            base = new File(System.getProperty("java.io.tmpdir"));
        }
        return new File(base, STORE_DIR);
    }

    /**
     * @return the SHA-1 of the copied bytes, in lower-case hex
     */
    private static String copyAndHash(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
                out.write(buffer, 0, n);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}

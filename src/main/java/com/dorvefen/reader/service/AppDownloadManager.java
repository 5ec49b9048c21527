/*
 * Drives an APK update through the system DownloadManager. downloadApk enqueues the file into the
 * app's external Downloads folder and keeps its id. register hooks a content observer for progress
 * and a receiver for completion, and onDownPause undoes both. The observer re-reads the byte
 * counts on every change and hands them to the listener on the main thread. The receiver acts only
 * on the id this instance enqueued, and then asks installApk to open the installer.
 */
package com.dorvefen.reader.service;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Downloads the new APK with the system DownloadManager, reports its progress while registered,
 * and starts the installer when the download completes. On Android 8+ without the install
 * permission it opens the permission screen for result {@link #INSTALL_PERMISSION_REQUEST_CODE}
 * on the activity, which calls installApk again when it comes back with RESULT_OK.
 */
public class AppDownloadManager {

    public static final int INSTALL_PERMISSION_REQUEST_CODE = 1;
    private static final String APK_NAME = "update.apk";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    /**
     * Download progress in bytes; totalByte is -1 or 0 until the size is known.
     */
    public interface OnUpdateListener {
        void update(int currentByte, int totalByte);
    }

    /**
     * Held weakly so this manager does not keep a finished activity from being collected; it is
     * only needed to open the permission screen for a result.
     */
    private final WeakReference<Activity> weakActivity;
    /**
     * Observer and receiver are registered on the application context, so they do not depend on
     * the activity's own registrations.
     */
    private final Context appContext;
    private final DownloadManager downloadManager;
    private final DownloadChangeObserver downloadObserver;
    private final DownloadReceiver downloadReceiver;
    private OnUpdateListener updateListener;
    /**
     * -1 means nothing was enqueued yet; installApk, updateProgress and the receiver all check it.
     * A second downloadApk call replaces it, so only the latest download is followed.
     */
    private long downloadId = -1;
    /**
     * Guards against double registration. unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered, so onDownPause must not run twice unguarded.
     */
    private boolean registered;

    public AppDownloadManager(Activity activity) {
        weakActivity = new WeakReference<>(activity);
        appContext = activity.getApplicationContext();
        downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // A main-looper handler makes onChange, and so the listener's update calls, run on the
        // main thread.
        downloadObserver = new DownloadChangeObserver(new Handler(Looper.getMainLooper()));
        downloadReceiver = new DownloadReceiver();
    }

    public void setUpdateListener(OnUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Starts the download; a previously downloaded APK is deleted first.
     */
    public void downloadApk(String apkUrl, String title, String description) {
        // The old file is removed first so the download writes to update.apk itself rather than
        // finding a leftover file at that path.
        File apkFile = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        if (apkFile.exists()) {
            apkFile.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType(APK_MIME);
        // The notification shows during the download and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        // The returned id is what the completion broadcast and the progress query are matched
        // against.
        downloadId = downloadManager.enqueue(request);
    }

    /**
     * Starts listening for progress and completion.
     */
    public void register() {
        if (registered) {
            return;
        }
        // notifyForDescendants is true, so any change under this app's download rows fires
        // onChange, and each one re-queries progress by id.
        appContext.getContentResolver().registerContentObserver(
                Uri.parse("content://downloads/my_downloads"), true, downloadObserver);
        appContext.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        registered = true;
    }

    /**
     * Stops listening; the download itself goes on in the system.
     */
    public void onDownPause() {
        if (!registered) {
            return;
        }
        appContext.getContentResolver().unregisterContentObserver(downloadObserver);
        appContext.unregisterReceiver(downloadReceiver);
        registered = false;
    }

    /**
     * Opens the installer for the downloaded APK; does nothing while there is none.
     */
    public void installApk(Context context) {
        // Called before any download, for example from the permission result, it returns without
        // doing anything.
        if (downloadId == -1) {
            return;
        }
        // The URI stays null until the download has finished successfully, so an early or failed
        // call returns here.
        Uri apkUri = downloadManager.getUriForDownloadedFile(downloadId);
        if (apkUri == null) {
            return;
        }
        // From Android 8 the user must allow this app to install packages. Without that, the
        // settings screen opens and no installer starts; if the activity is gone, nothing opens at
        // all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !context.getPackageManager().canRequestPackageInstalls()) {
            Activity activity = weakActivity.get();
            if (activity != null) {
                Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + context.getPackageName()));
                activity.startActivityForResult(settings, INSTALL_PERMISSION_REQUEST_CODE);
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, APK_MIME);
        // NEW_TASK is needed because context may be the receiver's or the application's rather
        // than an activity; the read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private void updateProgress() {
        if (downloadId == -1 || updateListener == null) {
            return;
        }
        // Progress is read by querying this download's row rather than from the observer's change
        // event, which carries no counts.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                int current = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // The total can be -1 until the server reports a size, and the listener receives
                // it as is.
                int total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                updateListener.update(current, total);
            }
        } finally {
            // The cursor is closed in finally, even when a column is missing and
            // getColumnIndexOrThrow throws.
            cursor.close();
        }
    }

    private class DownloadChangeObserver extends ContentObserver {

        DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            updateProgress();
        }
    }

    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without an id yields -1 and is dropped, as are completions of other
            // downloads.
            long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (completedId != -1 && completedId == downloadId) {
                // The final byte counts are reported before the installer opens, so the listener
                // sees the finished size.
                updateProgress();
                installApk(context);
            }
        }
    }
}

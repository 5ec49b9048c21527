/*
 * Stand-in for NiceVideoPlayer's NiceVideoPlayerManager: the app-wide holder of the player that
 * is playing. The app uses no player view of this library, so no player is ever registered
 * here: release has nothing to stop and back is never consumed.
 */
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    /**
     * Stops and releases the current player; there is none here, so nothing happens.
     */
    public void releaseNiceVideoPlayer() {
    }

    /**
     * @return true if a player used the back press to leave full screen or a small window; with
     * no player here, always false
     */
    public boolean onBackPressd() {
        return false;
    }
}

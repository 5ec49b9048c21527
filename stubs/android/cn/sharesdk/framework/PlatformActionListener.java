/*
 * Stand-in for ShareSDK's PlatformActionListener: no social network here; the stand-in
 * Platform only ever calls onComplete, on the main thread.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}

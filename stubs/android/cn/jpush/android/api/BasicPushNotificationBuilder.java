/*
 * Stand-in for the JPush SDK's BasicPushNotificationBuilder: no push service here; it only
 * holds the notification settings the app assigns.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    /** Drawable resource id of the status bar icon. */
    public int statusBarDrawable;
    /** android.app.Notification FLAG_* bits. */
    public int notificationFlags;
    /** android.app.Notification DEFAULT_* bits. */
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}

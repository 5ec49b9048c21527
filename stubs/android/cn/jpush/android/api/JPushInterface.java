/*
 * Stand-in for the JPush SDK's JPushInterface: no push service here; nothing is sent to or
 * received from a server. Alias and tag requests succeed at once, the stopped state is a flag
 * in this process, and the registration id is a random local id kept in shared preferences.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    private static final String PREFS_NAME = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static final Map<Integer, BasicPushNotificationBuilder> BUILDERS = new HashMap<>();
    /**
     * Back to false in each new process; JPush keeps push stopped across restarts until
     * resumePush.
     */
    private static volatile boolean pushStopped;

    /**
     * Nothing to connect to, so this does nothing and never throws.
     */
    public static void init(Context context) {
    }

    /**
     * Keeps the builder under its id; notifications never arrive here, so it is never used.
     */
    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        synchronized (BUILDERS) {
            BUILDERS.put(builderId, builder);
        }
    }

    /**
     * Answers the callback at once with code 0 (success) and the given alias and tags.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        // Calls back before returning, on the caller's thread, and checks nothing; JPush answers
        // later from its own thread and may report failure.
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    /**
     * Returns this install's local id, created on first use and then kept in shared preferences.
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }
}

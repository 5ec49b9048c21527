/*
 * Stand-in for the JPush SDK's TagAliasCallback: no push service here; JPushInterface answers
 * it at once, with code 0 for success.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}

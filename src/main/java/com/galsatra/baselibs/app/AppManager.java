/*
 * Keeps every registered Activity in one process-wide stack so that screens can be closed in
 * groups. Activities join through addActivity and leave through removeActivity. The finish methods
 * drop entries and call finish on them, and finishAllActivity finishes the newest first.
 */
package com.galsatra.baselibs.app;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * description: Activity栈管理，BaseActivity在创建时加入、销毁时移除
 */
public class AppManager {

    /**
     * volatile, so the double-checked locking in getInstance never exposes a partly built
     * instance.
     */
    private static volatile AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity（不结束它）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Matches the exact class, so subclasses of cls stay open. iterator.remove lets the
            // stack shrink mid-loop without a ConcurrentModificationException.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 结束属于所给类名的所有Activity
     */
    public void removeListActivity(Class<?>... classes) {
        for (Class<?> cls : classes) {
            finishActivity(cls);
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}

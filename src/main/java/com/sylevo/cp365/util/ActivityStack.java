/*
 * A static registry that holds at most one activity per class key, so other code can fetch a
 * registered activity by class and check whether it is still alive.
 */
package com.sylevo.cp365.util;

import android.annotation.TargetApi;
import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Activity栈式管理器
 */
public class ActivityStack {

    /**
     * Shared by the whole process and unsynchronized; a second put under the same class replaces
     * the first activity.
     */
    private static HashMap<Class<?>, Activity> activities = new LinkedHashMap<>();

    /**
     * Removal keys on the activity's runtime class, so an entry added under a different class
     * stays.
     */
    public static void removeActivity(Activity activity) {
        if (activities.containsValue(activity)) {
            activities.remove(activity.getClass());
        }
    }

    public static void addActivity(Activity activity, Class<?> clazz) {
        activities.put(clazz, activity);
    }

    @TargetApi(17)
    public static <T extends Activity> boolean isActivityAlive(Class<T> clzz) {
        Activity activity = getActivity(clzz);
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return true;
        }
        return false;
    }


    public static <T extends Activity> T getActivity(Class<T> clzz) {
        if (activities.containsKey(clzz)) {
            return (T) activities.get(clzz);
        }
        return null;
    }

}

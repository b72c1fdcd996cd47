/*
 * Holds one activity in a static weak reference, which does not keep that activity alive;
 * setActivity replaces any earlier one.
 */
package com.lannolix.wtw.base.acitivity;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityHolder {
    private static WeakReference<Activity> activityRef;

    public static void setActivity(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    public static void clearActivity() {
        if (activityRef != null) {
            // Clears the referent before dropping the reference; calling this again when nothing
            // is held does nothing.
            activityRef.clear();
            activityRef = null;
        }
    }
}

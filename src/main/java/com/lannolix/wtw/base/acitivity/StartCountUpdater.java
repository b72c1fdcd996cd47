package com.lannolix.wtw.base.acitivity;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * Increments the stored start counter, stores the start time and grants the first start coins.
 */
class StartCountUpdater implements Runnable {
    final Activity activity;
    final SharedPreferences preferences;
    final AppStartup owner;

    StartCountUpdater(AppStartup appstartup, SharedPreferences sharedpreferences, Activity activity1) {
        owner = appstartup;
        preferences = sharedpreferences;
        activity = activity1;
    }

    public void run() {
        // The default of 1 marks the first start; that value is what triggers the first start
        // coins.
        int i = preferences.getInt("app_start", 1);
        // commit() writes synchronously; this runs on its own thread.
        preferences.edit().putInt("app_start", i + 1).commit();
        preferences.edit().putLong("app_start_timestamp", System.currentTimeMillis()).commit();
        owner.grantFirstStartCoins(activity, i);
    }
}

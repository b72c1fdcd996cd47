/*
 * Started on its own thread by AppStartup.initialize, so the preference writes and the first-start
 * check run off the calling thread.
 */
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

    StartCountUpdater(AppStartup owner, SharedPreferences preferences, Activity activity) {
        this.owner = owner;
        this.preferences = preferences;
        this.activity = activity;
    }

    public void run() {
        // The default of 1 means the first launch reads 1 and stores 2; launch n reads n and
        // stores n + 1.
        int startCount = preferences.getInt("app_start", 1);
        preferences.edit().putInt("app_start", startCount + 1).commit();
        preferences.edit().putLong("app_start_timestamp", System.currentTimeMillis()).commit();
        // Passes the value read before the increment, so grantFirstStartCoins sees 1 only when no
        // count had been stored.
        owner.grantFirstStartCoins(activity, startCount);
    }
}

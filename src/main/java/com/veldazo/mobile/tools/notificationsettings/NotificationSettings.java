/*
 * Keeps one on/off notification switch in the notification_service preferences, defaulting to on
 * when never set. The constructor is package-private, so instances come from
 * NotificationSettingsProvider.
 */
package com.veldazo.mobile.tools.notificationsettings;

import android.content.Context;
import android.content.SharedPreferences;

public class NotificationSettings {

    private final SharedPreferences preferences;
    private final String notificationKey = "notificationOn";

    NotificationSettings(Context context) {
        this.preferences = context.getSharedPreferences("notification_service", Context.MODE_PRIVATE);
    }

    public boolean isNotificationOn() {
        return preferences.getBoolean(notificationKey, true);
    }

    public void enableNotification() {
        final SharedPreferences.Editor editor = this.preferences.edit();

        editor.putBoolean(notificationKey, true);
        editor.apply();
    }

    public void disableNotification() {
        final SharedPreferences.Editor editor = this.preferences.edit();

        editor.putBoolean(notificationKey, false);
        editor.apply();
    }

    /**
     * It reads and then writes in two steps. apply saves asynchronously, but the in-memory value
     * updates at once, so a following read sees the change.
     */
    public void toggleNotification() {
        if(isNotificationOn()) {
            disableNotification();
        } else {
            enableNotification();
        }
    }


}

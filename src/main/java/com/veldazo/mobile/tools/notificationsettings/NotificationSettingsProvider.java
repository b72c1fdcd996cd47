/*
 * Lazily creates one NotificationSettings from the application context, so holding it keeps no
 * activity alive, and contexts passed on later calls are ignored.
 */
package com.veldazo.mobile.tools.notificationsettings;

import android.content.Context;

public class NotificationSettingsProvider {
    private static NotificationSettings instance;

    public static NotificationSettings getInstance(Context context) {
        if(instance == null) {
            instance = new NotificationSettings(context.getApplicationContext());
        }
        return instance;
    }
}

/*
 * Dialog button listener for the main menu. It uses the activity's sound manager, notification
 * settings and icon refresh. The dialog and which arguments are not read, so every button that has
 * this listener does the same thing.
 */
package com.lannolix.wtw.base.acitivity;

import android.content.DialogInterface;

import com.lannolix.wtw.base.ResourceIds;

/**
 * Plays the click sound, toggles the notification setting and refreshes its icon.
 */
class NotificationToggleClickListener implements DialogInterface.OnClickListener {
    final MainMenuActivity activity;

    NotificationToggleClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.soundManager.play(ResourceIds.RawIds.pop);
        activity.notificationSettings.toggleNotification();
        // Refreshed after the toggle so the icon shows the new notification setting, not the old
        // one.
        activity.refreshNotificationIcon();
    }
}
